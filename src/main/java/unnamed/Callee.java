/*
 * Wraps a stored callee entry, splitting off its display part and comparing entries by their full
 * string.
 */
package unnamed;

/**
 * One entry of a callee list: the "type:number" string it is stored as.
 */
public final class Callee {
    public final String entry;

    public Callee(String entry) {
        this.entry = entry;
    }

    /** The number or name after the record type. */
    public String getName() {
        int separator = entry.indexOf(':');
        // Splits at the first colon: "phone:555" gives "555" and "a:b:c" gives "b:c". Text with no
        // colon comes back whole.
        return separator < 0 ? entry : entry.substring(separator + 1);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use the whole entry, so the same number stored under another type
        // counts as a different callee.
        return other instanceof Callee && ((Callee) other).entry.equals(entry);
    }

    @Override
    public int hashCode() {
        return entry.hashCode();
    }
}
