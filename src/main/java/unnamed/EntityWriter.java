/*
 * Compiles its SQL against the database on every run, binds the row's values by position and
 * executes the statement once.
 */
package unnamed;

/** Writes Rows with its SQL (an INSERT, UPDATE or DELETE with one ? per column value). */
public final class EntityWriter {
    public final String sql;

    public EntityWriter(String sql) {
        this.sql = sql;
    }

    public void run(Database db, Row row) {
        // Placeholders are 1-based, so values[0] fills the first ?, and three values bind 1 to 3.
        // The statement is closed even if binding or step throws.
        Statement statement = db.compileStatement(this.sql);
        try {
            for (int i = 0; i < row.values.length; i++) {
                statement.bind(i + 1, row.values[i]);
            }
            statement.step();
        } finally {
            statement.close();
        }
    }
}
