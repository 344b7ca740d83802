package unnamed;

/** Reads the visible text of the web pages an ad shows. */
public final class WebViewTextReader {
}
