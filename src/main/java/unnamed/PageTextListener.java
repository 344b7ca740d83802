/*
 * Called with the text of the page, which may be empty.
 */
package unnamed;

/** Receives the visible text of a web page. */
public interface PageTextListener {
    void onPageText(String text);
}
