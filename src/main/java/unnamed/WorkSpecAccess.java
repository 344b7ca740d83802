/*
 * Fills lists keyed by work spec id from the tag and progress tables. collect builds an IN query
 * with one placeholder per key and binds the keys. It then adds each row's value to the list of
 * the id that row names, decoding progress blobs as Data.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;
import java.util.Map;

/** The work spec table's access: its worker writes Step7 rows; it reads the tags and progress of work spec ids. */
public final class WorkSpecAccess {
    public final EntityWriter worker;

    public WorkSpecAccess(EntityWriter worker) {
        this.worker = worker;
    }

    /** Adds to the list of each work spec id in the map the tags of that work. */
    public void collectTags(Database db, SmallMap tagsById) {
        collect(db, "SELECT tag, work_spec_id FROM worktag WHERE work_spec_id IN (", tagsById, false);
    }

    /** Adds to the list of each work spec id in the map the progress Data of that work. */
    public void collectProgress(Database db, SmallMap progressById) {
        collect(db, "SELECT progress, work_spec_id FROM workprogress WHERE work_spec_id IN (", progressById, true);
    }

    private static void collect(Database db, String select, Map listsById, boolean data) {
        // An empty map returns at once, without compiling a query.
        if (listsById.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder(select);
        for (int i = 0; i < listsById.size(); i++) {
            // For example, three ids give "IN (?,?,?)".
            sql.append(i == 0 ? "?" : ",?");
        }
        Statement query = db.compileStatement(sql.append(')').toString());
        try {
            int index = 1;
            // Bind indexes start at 1 and follow the key iteration order, so every placeholder
            // gets one id.
            for (Object id : listsById.keySet()) {
                query.bindText(index++, (String) id);
            }
            while (query.step()) {
                // Column 1 holds the id. A row whose id has no list in the map is skipped.
                List list = (List) listsById.get(query.getText(1));
                if (list != null) {
                    list.add(data ? Data.fromByteArray(query.getBlob(0)) : query.getText(0));
                }
            }
        } finally {
            // The statement is closed even when a step or a decode throws.
            query.close();
        }
    }
}
