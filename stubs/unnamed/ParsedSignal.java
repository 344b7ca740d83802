// Stand-in for Google Mobile Ads' app-signature result: the text the signal method gave is the hash;
// the other parts stay unknown until set.
package unnamed;

public final class ParsedSignal {
    public String hash;
    public long timestamp = -1L;
    public String version;
    public String origin;
    public String details;

    public ParsedSignal(String text) {
        this.hash = text;
    }
}
