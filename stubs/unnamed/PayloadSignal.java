// Stand-in for a Google Mobile Ads payload signal (of a kind).
package unnamed;

public final class PayloadSignal {
    public final SignalPayload payload;
    public final int kind;

    public PayloadSignal(SignalPayload payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
