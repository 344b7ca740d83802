/*
 * Supplies the LocalizedFormat that matches a given Locale.
 */
package unnamed;

import java.util.Locale;

public interface LocalizedFormatProvider {
    LocalizedFormat forLocale(Locale locale);
}
