/*
 * Keeps the caption outputs array it is given, typed as SampleFrame and final.
 */
package unnamed;

/** A reader of user-data caption messages and its caption outputs. */
public final class SampleSource {
    public final SampleFrame[] samples;

    public SampleSource(SampleFrame[] samples) {
        this.samples = samples;
    }
}
