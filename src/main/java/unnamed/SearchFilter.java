/*
 * prepare normalizes the mutable query in place; for example, "  calls " becomes "calls".
 */
package unnamed;

/**
 * A search put into the records screen's search field by the app (RecordsFragment.applySearchQuery).
 */
public final class SearchFilter {
    public String query;

    public SearchFilter(String query) {
        this.query = query;
    }

    /** Trims the query; null becomes empty. */
    public void prepare() {
        query = query == null ? "" : query.trim();
    }
}
