/*
 * Pairs a server with the list that shows it; list and server are fixed at construction, while the
 * two mark views start null and are set afterwards.
 */
package unnamed;

import android.view.View;

/** One server in a list of choices, with its checked and unchecked marks. */
public final class LabelServerRow {
    public final ListRef list;
    public final Server server;
    public View uncheckedView;
    public View checkedView;

    public LabelServerRow(ListRef list, Server server) {
        this.list = list;
        this.server = server;
    }

    public static final class ListRef {
        public Object container;
    }

    public static final class Server {
        public String name;
    }
}
