/*
 * Each compileStatement call builds a new Statement over the same database and SQL text; nothing
 * is cached.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An open SQLite database that compiles Statements. */
public final class Database {
    public final SupportSQLiteDatabase db;

    public Database(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public Statement compileStatement(String sql) {
        return new Statement(this.db, sql);
    }
}
