// Stand-in for a Google Mobile Ads signal source: the future of its signal, and its kind.
package unnamed;

public interface SignalSource {
    FutureResult fetch();

    int getKind();
}
