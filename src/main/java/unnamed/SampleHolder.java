/*
 * Keeps the given caption outputs array, though the field is typed only as Object.
 */
package unnamed;

/** A reader of SEI caption messages and its caption outputs. */
public final class SampleHolder {
    public final Object samples;

    public SampleHolder(SampleFrame[] samples) {
        this.samples = samples;
    }
}
