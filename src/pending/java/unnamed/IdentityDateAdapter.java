package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends com.google.gson.internal.bind.a
{
    public IdentityDateAdapter(final Class clazz) {
        super(clazz);
    }
    
    @Override
    public final Date a(final Date date) {
        return date;
    }
}
