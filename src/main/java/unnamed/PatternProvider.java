/*
 * Supplies duration unit patterns and list patterns for one locale. They come from the first
 * UnitPatternProvider that time4j's ResourceLoader finds, or are built in English when there is
 * none. The static service is looked up once when the class loads; primary and fallback are
 * locale-less instances that do and do not use it. A locale-bound instance fills listPatterns for
 * counts 2 to 7 in its constructor and falls back to the English builder when the service lacks a
 * resource. getPattern and listPattern then read from the service or compose English text with
 * "{n}" placeholders.
 */
package unnamed;

import net.time4j.CalendarUnit;
import net.time4j.ClockUnit;
import net.time4j.IsoUnit;
import net.time4j.base.ResourceLoader;
import net.time4j.format.PluralCategory;
import net.time4j.format.TextWidth;
import net.time4j.format.UnitPatternProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * Unit and list patterns of one locale for DurationFormatter (time4j keeps its own UnitPatterns
 * package-private): the UnitPatternProvider registered with time4j, else English.
 */
public final class PatternProvider {
    /**
     * Declared before primary and fallback, so it is already set when their constructors read it;
     * null when no provider is registered.
     */
    public static final UnitPatternProvider service = findService();
    public static final PatternProvider primary = new PatternProvider(null, true);
    public static final PatternProvider fallback = new PatternProvider(null, false);

    public final Locale locale;
    /**
     * Maps an item count to its patterns by width. Only WIDE is stored, and only for counts 2 to
     * 7; it stays empty for locale-less instances.
     */
    public final Map<Integer, Map<TextWidth, String>> listPatterns = new HashMap<>();
    /**
     * True only when asked for and a service exists, so a missing service quietly selects the
     * English builder.
     */
    public final boolean useService;

    public static UnitPatternProvider findService() {
        // Returns the first provider the loader yields, so iteration order decides which one wins
        // when several are registered.
        for (UnitPatternProvider provider : ResourceLoader.getInstance().services(UnitPatternProvider.class)) {
            return provider;
        }
        return null;
    }

    public PatternProvider(Locale locale, boolean useService) {
        this.locale = locale;
        this.useService = useService && service != null;
        if (locale != null) {
            for (int count = 2; count <= 7; count++) {
                String pattern;
                try {
                    pattern = listPattern(locale, TextWidth.WIDE, count);
                } catch (MissingResourceException e) {
                    // fallback never uses the service, so this always gives the English pattern;
                    // count 3 gives "{0}, {1} and {2}".
                    pattern = fallback.listPattern(locale, TextWidth.WIDE, count);
                }
                this.listPatterns.put(count, Collections.singletonMap(TextWidth.WIDE, pattern));
            }
        }
    }

    public static PatternProvider forLocale(Locale locale) {
        return new PatternProvider(locale, true);
    }

    /** The wide pattern with a "{0}" placeholder for an amount of the unit in the plural category. */
    public String getPattern(PluralCategory category, IsoUnit unit) {
        TextWidth w = TextWidth.WIDE;
        if (this.useService) {
            if (unit.equals(CalendarUnit.YEARS)) return service.getYearPattern(locale, w, category);
            if (unit.equals(CalendarUnit.MONTHS)) return service.getMonthPattern(locale, w, category);
            if (unit.equals(CalendarUnit.WEEKS)) return service.getWeekPattern(locale, w, category);
            if (unit.equals(CalendarUnit.DAYS)) return service.getDayPattern(locale, w, category);
            if (unit.equals(ClockUnit.HOURS)) return service.getHourPattern(locale, w, category);
            if (unit.equals(ClockUnit.MINUTES)) return service.getMinutePattern(locale, w, category);
            if (unit.equals(ClockUnit.SECONDS)) return service.getSecondPattern(locale, w, category);
            if (unit.equals(ClockUnit.MILLIS)) return service.getMilliPattern(locale, w, category);
            if (unit.equals(ClockUnit.MICROS)) return service.getMicroPattern(locale, w, category);
            // Any unit not matched above, NANOS included, is served by the nano pattern.
            return service.getNanoPattern(locale, w, category);
        }
        // Sub-second units are spelled out. Any other unit takes its toString in lower case, and a
        // trailing "s" is dropped below, so a toString of "HOURS" gives "hour".
        String name = unit.equals(ClockUnit.MILLIS) ? "millisecond" : unit.equals(ClockUnit.MICROS) ? "microsecond"
                : unit.equals(ClockUnit.NANOS) ? "nanosecond" : unit.toString().toLowerCase(Locale.ROOT);
        if (name.endsWith("s")) {
            name = name.substring(0, name.length() - 1);
        }
        // Only PluralCategory.ONE takes the singular: ONE gives "{0} hour", any other category
        // "{0} hours".
        return "{0} " + name + (category == PluralCategory.ONE ? "" : "s");
    }

    /** A list pattern joining "{0}" to "{count - 1}". */
    public String listPattern(Locale locale, TextWidth width, int count) {
        // The service gets the method's locale argument, not this instance's field, which matters
        // when the locale-less primary or fallback is called.
        if (this.useService) {
            return service.getListPattern(locale, width, count);
        }
        StringBuilder pattern = new StringBuilder();
        // Count 2 gives "{0} and {1}", count 1 gives "{0}", and zero or a negative count gives an
        // empty string.
        for (int i = 0; i < count; i++) {
            pattern.append(i == 0 ? "" : i == count - 1 ? " and " : ", ").append('{').append(i).append('}');
        }
        return pattern.toString();
    }
}
