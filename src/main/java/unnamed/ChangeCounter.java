/*
 * Reads SQLite's changes() for a database through a compiled statement and returns that count.
 */
package unnamed;

/** Counts the rows that the last INSERT, UPDATE or DELETE on a database changed. */
public final class ChangeCounter {
    public static int countChanges(Database db) {
        Statement query = db.compileStatement("SELECT changes()");
        try {
            // A statement that yields no row gives 0, and the long result is narrowed to int. The
            // finally closes the statement on every path.
            return query.step() ? (int) query.getLong(0) : 0;
        } finally {
            query.close();
        }
    }
}
