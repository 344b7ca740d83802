/*
 * Combines two listeners behind one object. Each first event goes unchanged to firstListener and
 * each second event to secondListener, so a caller that needs both interfaces can register a
 * single instance.
 */
package unnamed;

public final class DelegatingListener implements FirstEventListener, SecondEventListener {

    public final FirstEventListener firstListener;
    public final SecondEventListener secondListener;

    public DelegatingListener(FirstEventListener firstListener, SecondEventListener secondListener) {
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public final void onFirstEvent(FirstEvent params) {
        firstListener.onFirstEvent(params);
    }

    @Override
    public final void onSecondEvent(SecondEvent params) {
        secondListener.onSecondEvent(params);
    }
}
