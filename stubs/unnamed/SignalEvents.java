// Stand-in for Google Mobile Ads' signals builder: the signals message the signal tasks write into.
package unnamed;

public final class SignalEvents extends MessageBuilder {
    public SignalEvents() {
        super(SignalsMessage.DEFAULT);
    }
}
