// Stand-in for Microsoft Graph's OneDrive endpoints (graph.microsoft.com/v1.0): a loopback server that keeps
// one drive in memory (the app folder's tree of folders and files with their content and descriptions, and
// the drive list's columns) and answers the requests the app's Graph client makes: list columns, children
// listings ($select, $expand, pages linked by @odata.nextLink), items by id or by path below the app folder,
// content upload (@name.conflictBehavior fail / replace / rename) and download, upload sessions and their
// chunks, description updates. start() points the app's Graph client at it (system property
// "standin.graph.serviceRoot", used as the client's service root). Requests need a bearer token; any will
// do, as the MSAL stand-in issues them locally.
package standin.graph;

import standin.LoopbackServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every request passes through the synchronized handle method. Items are kept by id in creation
 * order and form a tree only through their parent links, so children and find rescan all items on
 * every call. Unlike Graph, content downloads return the bytes directly, PATCH changes only the
 * description, and listing pages ignore $top.
 */
public final class LocalGraphServer extends LoopbackServer {
    public static final String ROOT_PROPERTY = "standin.graph.serviceRoot";
    /** Children per listing page. */
    public static final int PAGE_SIZE = 10;

    public static final class Item {
        public String id;
        public String name;
        public Item parent;
        public boolean folder;
        public byte[] data;
        public String description;
    }

    public final Map<String, Item> items = new LinkedHashMap<>();
    public final Set<String> columns = new HashSet<>();
    public final Item appFolder;
    private final Map<String, Object[]> sessions = new HashMap<>();
    private int counter = 0;

    private LocalGraphServer() throws Exception {
        super(null);
        this.appFolder = create(null, "Apps", true);
    }

    /** Starts a server with an empty app folder and points the app at it. */
    public static LocalGraphServer start() throws Exception {
        LocalGraphServer server = new LocalGraphServer();
        System.setProperty(ROOT_PROPERTY, server.url() + "/v1.0");
        return server;
    }

    @Override
    public void stop() {
        System.clearProperty(ROOT_PROPERTY);
        super.stop();
    }

    private String url() {
        return "http://localhost:" + getPort();
    }

    public synchronized List<Item> children(Item parent) {
        ArrayList<Item> children = new ArrayList<>();
        for (Item item : this.items.values()) {
            if (item.parent == parent) {
                children.add(item);
            }
        }
        return children;
    }

    /** The item at the "/"-separated path below parent, or null. */
    public synchronized Item find(Item parent, String path) {
        Item item = parent;
        for (String name : path.split("/")) {
            Item next = null;
            for (Item child : children(item)) {
                next = child.name.equalsIgnoreCase(name) ? child : next;
            }
            if (next == null) {
                return null;
            }
            item = next;
        }
        return item;
    }

    private Item create(Item parent, String name, boolean folder) {
        Item item = new Item();
        item.id = "01ITEM" + (++this.counter);
        item.parent = parent;
        item.name = name;
        item.folder = folder;
        this.items.put(item.id, item);
        return item;
    }

    @Override
    protected synchronized Response handle(Request request) throws Exception {
        if (request.path.startsWith("/upload/")) {
            return chunk(request);
        }
        String authorization = request.headers.get("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() <= 7) {
            return error(401, "InvalidAuthenticationToken", "Access token is empty.");
        }
        String rest = request.path.substring("/v1.0".length());
        if (rest.equals("/me/drive/list/columns") && "POST".equals(request.method)) {
            JSONObject column = new JSONObject(request.bodyText());
            if (!this.columns.add(column.getString("name"))) {
                return error(409, "nameAlreadyExists", "A column with this name already exists.");
            }
            return Response.json(201, column.put("id", "col" + (++this.counter)));
        }
        Item item;
        if (rest.startsWith("/me/drive/special/approot")) {
            item = this.appFolder;
            rest = rest.substring("/me/drive/special/approot".length());
        } else if (rest.startsWith("/me/drive/items/")) {
            int end = rest.indexOf('/', "/me/drive/items/".length());
            end = end < 0 ? rest.length() : end;
            item = this.items.get(rest.substring("/me/drive/items/".length(), end));
            rest = rest.substring(end);
        } else {
            return error(400, "invalidRequest", "Invalid request");
        }
        String path = null;
        if (rest.startsWith(":/")) {
            int end = rest.indexOf(':', 2);
            path = rest.substring(2, end);
            rest = rest.substring(end + 1);
        }
        Item target = item == null || path == null ? item : find(item, path);
        String conflict = request.query.getOrDefault("@name.conflictBehavior", "fail");
        switch (request.method + " " + rest) {
            case "PUT /content":
                return path == null ? save(target, request.body) : put(item, path, request.body, conflict);
            case "POST /microsoft.graph.createUploadSession": {
                String id = "s" + (++this.counter);
                // The request body is ignored, so an "@microsoft.graph.conflictBehavior" given in
                // its item has no effect here. The final chunk takes the behavior from its own
                // query, which defaults to "fail". Sessions never expire despite the fixed
                // expirationDateTime.
                this.sessions.put(id, new Object[] {item, path, new ByteArrayOutputStream()});
                return Response.json(200, new JSONObject().put("uploadUrl", url() + "/upload/" + id)
                        .put("expirationDateTime", "2099-01-01T00:00:00Z").put("nextExpectedRanges", new JSONArray().put("0-")));
            }
        }
        if (target == null) {
            return error(404, "itemNotFound", "The resource could not be found.");
        }
        switch (request.method + " " + rest) {
            case "GET ":
                return Response.json(200, json(target, request.query));
            case "PATCH ": {
                JSONObject changes = new JSONObject(request.bodyText());
                // Only the description is applied; a new name or parentReference in the body is
                // ignored, while Graph renames or moves the item.
                target.description = changes.optString("description", target.description);
                return Response.json(200, json(target, request.query));
            }
            case "GET /content":
                // Graph answers this with a 302 redirect to a preauthenticated download URL; this
                // stub returns the bytes in the response itself.
                return new Response(200, "application/octet-stream", target.data);
            case "GET /children": {
                List<Item> children = children(target);
                int skip = Integer.parseInt(request.query.getOrDefault("$skiptoken", "0"));
                JSONArray value = new JSONArray();
                // Pages always hold PAGE_SIZE children and $top is ignored, while Graph honours
                // $top.
                for (Item child : children.subList(skip, Math.min(children.size(), skip + PAGE_SIZE))) {
                    value.put(json(child, request.query));
                }
                JSONObject page = new JSONObject().put("value", value);
                if (skip + PAGE_SIZE < children.size()) {
                    StringBuilder next = new StringBuilder(url() + "/v1.0/me/drive/items/" + target.id + "/children?$skiptoken=" + (skip + PAGE_SIZE));
                    for (Map.Entry<String, String> option : request.query.entrySet()) {
                        if (!option.getKey().equals("$skiptoken")) {
                            next.append('&').append(option.getKey()).append('=').append(URLEncoder.encode(option.getValue(), "UTF-8"));
                        }
                    }
                    page.put("@odata.nextLink", next.toString());
                }
                return Response.json(200, page);
            }
        }
        return error(400, "invalidRequest", "Invalid request");
    }

    /** Creates or replaces the file at path below parent, making the folders on the way. */
    private Response put(Item parent, String path, byte[] data, String conflict) throws Exception {
        String[] names = path.split("/");
        for (String name : Arrays.copyOf(names, names.length - 1)) {
            Item folder = find(parent, name);
            parent = folder != null ? folder : create(parent, name, true);
        }
        String name = names[names.length - 1];
        Item existing = find(parent, name);
        if (existing != null && (existing.folder || conflict.equals("fail"))) {
            return error(409, "nameAlreadyExists", "The specified item name already exists.");
        }
        if (existing != null && conflict.equals("rename")) {
            int dot = name.lastIndexOf('.');
            for (int i = 1; find(parent, name) != null; i++) {
                name = dot > 0 ? names[names.length - 1].substring(0, dot) + " " + i + names[names.length - 1].substring(dot)
                        : names[names.length - 1] + " " + i;
            }
            existing = null;
        }
        Item item = existing != null ? existing : create(parent, name, false);
        item.data = data;
        return Response.json(existing != null ? 200 : 201, json(item, new HashMap<>()));
    }

    private Response save(Item item, byte[] data) throws Exception {
        if (item == null || item.folder) {
            return error(404, "itemNotFound", "The resource could not be found.");
        }
        item.data = data;
        return Response.json(200, json(item, new HashMap<>()));
    }

    /** One chunk of an upload session ("Content-Range: bytes first-last/total"); the last one makes the file. */
    private Response chunk(Request request) throws Exception {
        Object[] session = this.sessions.get(request.path.substring("/upload/".length()));
        String[] range = request.headers.getOrDefault("Content-Range", "bytes 0-0/0").substring(6).split("[-/]");
        ByteArrayOutputStream data = session == null ? null : (ByteArrayOutputStream) session[2];
        if (data == null || Long.parseLong(range[0]) != data.size()) {
            return error(416, "invalidRange", "The uploaded fragment does not fit the session.");
        }
        data.write(request.body);
        if (data.size() < Long.parseLong(range[2])) {
            return Response.json(202, new JSONObject().put("expirationDateTime", "2099-01-01T00:00:00Z")
                    .put("nextExpectedRanges", new JSONArray().put(data.size() + "-")));
        }
        this.sessions.remove(request.path.substring("/upload/".length()));
        return put((Item) session[0], (String) session[1], data.toByteArray(), request.query.getOrDefault("@name.conflictBehavior", "fail"));
    }

    /** The item's properties, only those named in $select when it is given; listItem only with $expand. */
    private JSONObject json(Item item, Map<String, String> query) throws Exception {
        JSONObject json = new JSONObject().put("id", item.id).put("name", item.name).put("description", item.description)
                .put("parentReference", new JSONObject().put("id", item.parent != null ? item.parent.id : null));
        if (item.folder) {
            json.put("folder", new JSONObject().put("childCount", children(item).size()));
        } else {
            json.put("file", new JSONObject().put("mimeType", "application/octet-stream")).put("size", item.data.length);
        }
        if (query.getOrDefault("$expand", "").contains("listItem")) {
            // The listItem's fields are always empty here, so no column values are ever returned.
            json.put("listItem", new JSONObject().put("id", item.id).put("fields", new JSONObject()));
        }
        if (query.containsKey("$select")) {
            List<String> selected = Arrays.asList(query.get("$select").split(","));
            for (String key : toList(json.names())) {
                if (!selected.contains(key)) {
                    json.remove(key);
                }
            }
        }
        return json;
    }

    private static List<String> toList(JSONArray names) throws Exception {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; names != null && i < names.length(); i++) {
            list.add(names.getString(i));
        }
        return list;
    }

    private static Response error(int code, String name, String message) throws Exception {
        return Response.json(code, new JSONObject().put("error", new JSONObject().put("code", name).put("message", message)));
    }
}
