/*
 * Gives Gson's default date adapter a date type whose deserialize returns the parsed Date
 * unchanged.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Date>
{
    public IdentityDateAdapter(final Class clazz) {
        super(clazz);
    }
    
    @Override
    public final Date deserialize(final Date date) {
        return date;
    }
}
