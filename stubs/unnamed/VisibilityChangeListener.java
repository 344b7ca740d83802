// Stand-in for Google Mobile Ads' view visibility listener: told each change of an ad view's visibility.
package unnamed;

public interface VisibilityChangeListener {
    void onVisibilityChanged(VisibilityEvent event);
}
