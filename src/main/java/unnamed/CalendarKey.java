/*
 * Wraps a Calendar with a long id built from its time and hash.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarKey implements StableIdItem {
    public final Calendar calendar;
    public final long id;

    public CalendarKey(Calendar calendar) {
        this.calendar = calendar;
        // The upper 32 bits take the time's low 32 bits; the lower 32 bits take the hash code.
        this.id = (calendar.getTimeInMillis() << 32) | (calendar.hashCode() & 0xFFFFFFFFL);
    }

    @Override
    public final long getId() {
        return this.id;
    }
}
