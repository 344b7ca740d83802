/*
 * Runs SQL through a SupportSQLiteDatabase with the positional arguments gathered by bind. step()
 * chooses by statement type: non-SELECT SQL goes to execSQL and yields no rows, while SELECT opens
 * a cursor that later step() calls advance. The get methods read the current row of that cursor.
 * reset() and close() both drop the cursor, so the next step() queries again with the same args.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;

/** A compiled SQL statement: values bound by index (from 1), step() runs it and walks its result rows. */
public final class Statement {
    public final SupportSQLiteDatabase db;
    public final String sql;
    public Object[] args = new Object[0];
    public Cursor cursor;

    public Statement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bind(int index, Object value) {
        // Grows args to exactly index slots. For example, binding index 3 into an empty array
        // gives length 3, with slots for indexes 1 and 2 left null. index must be at least 1; 0
        // throws ArrayIndexOutOfBoundsException.
        if (index > this.args.length) {
            this.args = Arrays.copyOf(this.args, index);
        }
        this.args[index - 1] = value;
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    /** Runs the statement if it has not run since the last reset; true while a result row is current. */
    public boolean step() {
        if (this.cursor == null) {
            if (DatabaseUtils.getSqlStatementType(this.sql) != DatabaseUtils.STATEMENT_SELECT) {
                // No cursor is kept for such a statement, so every step() call executes it again.
                this.db.execSQL(this.sql, this.args);
                return false;
            }
            this.cursor = this.db.query(this.sql, this.args);
        }
        // Each call moves one row forward; after the last row it returns false, and it keeps
        // returning false until reset().
        return this.cursor.moveToNext();
    }

    public String getText(int column) {
        return this.cursor.getString(column);
    }

    public long getLong(int column) {
        return this.cursor.getLong(column);
    }

    public byte[] getBlob(int column) {
        return this.cursor.getBlob(column);
    }

    /** The next step() runs the statement again with the same bound values. */
    public void reset() {
        close();
    }

    public void close() {
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
    }
}
