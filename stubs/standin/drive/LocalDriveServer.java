// Stand-in for the Google Drive v3 REST service (www.googleapis.com/drive/v3 and its upload endpoint),
// for the real google-api-services-drive client. A loopback HTTP server keeping real state (files and
// folders with their parents, properties, appProperties and contents) for the requests the app makes:
// files.list with its q queries, files.create (metadata, or resumable media upload), files.update
// (resumable media upload), files.get with alt=media, files.delete. start() sets the system property
// "standin.drive.rootUrl", which the app's Drive client takes as its root URL. It runs on LoopbackServer.
package standin.drive;

import standin.LoopbackServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public final class LocalDriveServer extends LoopbackServer {
    public static final String ROOT_URL_PROPERTY = "standin.drive.rootUrl";

    /** One Drive file or folder. */
    public static final class Item {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public String name;
        public String mimeType;
        public List<String> parents = new ArrayList<>();
        public Map<String, String> properties = new HashMap<>();
        public Map<String, String> appProperties = new HashMap<>();
        public byte[] content = new byte[0];
        public boolean trashed;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("kind", "drive#file").put("id", id).put("name", name).put("mimeType", mimeType)
                    .put("parents", new JSONArray(parents)).put("properties", new JSONObject(properties))
                    .put("appProperties", new JSONObject(appProperties)).put("trashed", trashed)
                    .put("size", String.valueOf(content.length));
        }
    }

    /** Every item by id, in creation order. */
    public final LinkedHashMap<String, Item> items = new LinkedHashMap<>();
    private final HashMap<String, Item> uploads = new HashMap<>();

    private LocalDriveServer() throws IOException {
        super(null);
    }

    public static LocalDriveServer start() throws IOException {
        LocalDriveServer drive = new LocalDriveServer();
        System.setProperty(ROOT_URL_PROPERTY, drive.rootUrl());
        return drive;
    }

    public String rootUrl() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + getPort() + "/";
    }

    @Override
    public void stop() {
        System.clearProperty(ROOT_URL_PROPERTY);
        super.stop();
    }

    /** The live (not trashed) items named name. */
    public synchronized List<Item> named(String name) {
        List<Item> found = new ArrayList<>();
        for (Item item : items.values()) {
            if (!item.trashed && item.name.equals(name)) {
                found.add(item);
            }
        }
        return found;
    }

    @Override
    protected Response handle(Request request) throws IOException {
        try {
            String method = request.method;
            String override = request.headers.get("X-HTTP-Method-Override");
            if (override != null) {
                method = override;
            }
            byte[] body = "gzip".equals(request.headers.get("Content-Encoding"))
                    ? new GZIPInputStream(new ByteArrayInputStream(request.body)).readAllBytes() : request.body;
            Map<String, String> query = request.query;
            // Media downloads come to the download endpoint.
            String path = request.path.replaceFirst("^/download/drive/", "/drive/");
            // Any Authorization header lets a request in, where Drive checks the token and answers
            // 401 for a bad one.
            if (request.headers.get("Authorization") == null) {
                return send(401, error(401, "Login Required"));
            }
            synchronized (this) {
                if (path.startsWith("/upload/drive/v3/files")) {
                    return upload(request, method, path.substring("/upload/drive/v3/files".length()), query, body);
                } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                    return list(query);
                } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                    Item item = new Item();
                    applyMetadata(item, new JSONObject(new String(body, StandardCharsets.UTF_8)), true);
                    items.put(item.id, item);
                    return send(200, item.toJson().toString());
                } else if (path.startsWith("/drive/v3/files/")) {
                    Item item = items.get(path.substring("/drive/v3/files/".length()));
                    if (item == null) {
                        return send(404, error(404, "File not found"));
                    } else if (method.equals("DELETE")) {
                        removeTree(item);
                        return send(204, null);
                    } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                        return new Response(200, item.mimeType, item.content);
                    } else {
                        // A metadata get (no alt=media) or a PATCH of metadata alone ends here
                        // with 405, where Drive answers both.
                        return send(405, error(405, "Method not allowed"));
                    }
                } else {
                    return send(404, error(404, "Not found"));
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            return send(400, error(400, String.valueOf(e.getMessage())));
        }
    }

    /** Resumable upload: a POST/PATCH with the metadata opens a session, a PUT sends the content. */
    private Response upload(Request request, String method, String rest, Map<String, String> query, byte[] body) throws IOException, JSONException {
        String uploadId = query.get("upload_id");
        if (uploadId != null && method.equals("PUT")) {
            Item item = uploads.get(uploadId);
            if (item == null) {
                return send(404, error(404, "No upload session"));
            }
            String range = request.headers.get("Content-Range");
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            long start = 0;
            long total = body.length;
            if (range != null && range.startsWith("bytes ") && !range.startsWith("bytes */")) {
                String[] parts = range.substring(6).split("[-/]");
                start = Long.parseLong(parts[0]);
                total = parts[2].equals("*") ? -1 : Long.parseLong(parts[2]);
            }
            if (start > 0) {
                content.write(item.content, 0, (int) start);
            }
            content.write(body);
            if (total < 0 || content.size() < total) {
                item.content = content.toByteArray();
                Response incomplete = send(308, null);
                incomplete.headers.put("Range", "bytes=0-" + (content.size() - 1));
                return incomplete;
            }
            item.content = content.toByteArray();
            uploads.remove(uploadId);
            items.put(item.id, item);
            return send(200, item.toJson().toString());
        }
        // Only resumable uploads are taken, where Drive also accepts uploadType=media and
        // multipart.
        if (!"resumable".equals(query.get("uploadType"))) {
            return send(400, error(400, "Unsupported uploadType"));
        }
        JSONObject metadata = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
        Item item;
        if (method.equals("POST") && rest.isEmpty()) {
            item = new Item();
            applyMetadata(item, metadata, true);
        } else if (method.equals("PATCH") && rest.startsWith("/") && items.containsKey(rest.substring(1))) {
            item = items.get(rest.substring(1));
            applyMetadata(item, metadata, false);
        } else {
            return send(404, error(404, "File not found"));
        }
        String id = UUID.randomUUID().toString();
        uploads.put(id, item);
        Response session = send(200, null);
        session.headers.put("Location", rootUrl() + "upload/drive/v3/files" + rest + "?uploadType=resumable&upload_id=" + id);
        return session;
    }

    private void applyMetadata(Item item, JSONObject metadata, boolean create) throws JSONException {
        if (metadata.has("name")) {
            item.name = metadata.getString("name");
        } else if (create) {
            item.name = "Untitled";
        }
        if (metadata.has("mimeType")) {
            item.mimeType = metadata.getString("mimeType");
        } else if (create) {
            item.mimeType = "application/octet-stream";
        }
        if (create && metadata.has("parents")) {
            JSONArray parents = metadata.getJSONArray("parents");
            for (int i = 0; i < parents.length(); i++) {
                item.parents.add(parents.getString(i));
            }
        }
        if (create && item.parents.isEmpty()) {
            // An item given no parents keeps the alias root itself, where Drive stores and reports
            // the root folder's real id.
            item.parents.add("root");
        }
        if (metadata.has("trashed")) {
            item.trashed = metadata.getBoolean("trashed");
        }
        mergeMap(item.properties, metadata.optJSONObject("properties"));
        mergeMap(item.appProperties, metadata.optJSONObject("appProperties"));
    }

    /** Drive's rule: a key set to null is removed, others are set. */
    private static void mergeMap(Map<String, String> target, JSONObject values) throws JSONException {
        if (values == null) {
            return;
        }
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (values.isNull(key)) {
                target.remove(key);
            } else {
                target.put(key, values.getString(key));
            }
        }
    }

    private void removeTree(Item item) {
        items.remove(item.id);
        for (Item child : new ArrayList<>(items.values())) {
            if (child.parents.contains(item.id)) {
                removeTree(child);
            }
        }
    }

    /**
     * Every match comes in one page with no nextPageToken and with all its fields, where Drive
     * pages results (100 by default) and, without a fields parameter, gives only kind, id, name
     * and mimeType.
     */
    private Response list(Map<String, String> query) throws JSONException {
        String q = query.get("q");
        List<String> terms = q == null ? new ArrayList<>() : splitTerms(q);
        JSONArray files = new JSONArray();
        for (Item item : items.values()) {
            boolean matches = true;
            for (String term : terms) {
                matches &= matches(item, term);
            }
            if (matches) {
                files.put(item.toJson());
            }
        }
        return send(200, new JSONObject().put("kind", "drive#fileList").put("files", files).toString());
    }

    /** The top-level "and" terms of a query (outside quotes and braces). */
    private static List<String> splitTerms(String q) {
        List<String> terms = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < q.length(); i++) {
            char c = q.charAt(i);
            if (quoted) {
                if (c == '\\') {
                    i++;
                } else if (c == '\'') {
                    quoted = false;
                }
            } else if (c == '\'') {
                quoted = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (depth == 0 && q.startsWith(" and ", i)) {
                terms.add(q.substring(start, i).trim());
                start = i + 5;
                i += 4;
            }
        }
        terms.add(q.substring(start).trim());
        return terms;
    }

    /** The string literal at the start of s ('...' with \ escapes). */
    private static String literal(String s) {
        s = s.trim();
        if (!s.startsWith("'")) {
            throw new IllegalArgumentException("Invalid Value: " + s);
        }
        StringBuilder value = new StringBuilder();
        for (int i = 1; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                value.append(s.charAt(++i));
            } else if (c == '\'') {
                return value.toString();
            } else {
                value.append(c);
            }
        }
        throw new IllegalArgumentException("Invalid Value: " + s);
    }

    private static boolean matches(Item item, String term) {
        // Terms are understood only as trashed=false, in parents, properties has, and name or
        // mimeType with = or !=; anything else, such as contains, trashed = true or appProperties
        // has, fails as an invalid query, where Drive accepts it.
        if (term.equals("trashed=false") || term.equals("trashed = false")) {
            return !item.trashed;
        }
        if (term.endsWith(" in parents")) {
            return item.parents.contains(literal(term.substring(0, term.length() - " in parents".length())));
        }
        if (term.startsWith("properties has")) {
            String inner = term.substring(term.indexOf('{') + 1, term.lastIndexOf('}'));
            List<String> parts = splitTerms(inner);
            if (parts.size() != 2 || !parts.get(0).startsWith("key") || !parts.get(1).startsWith("value")) {
                throw new IllegalArgumentException("Invalid Value: " + term);
            }
            String key = literal(parts.get(0).substring(parts.get(0).indexOf('=') + 1));
            String value = literal(parts.get(1).substring(parts.get(1).indexOf('=') + 1));
            return value.equals(item.properties.get(key));
        }
        for (String field : new String[] { "mimeType", "name" }) {
            if (term.startsWith(field)) {
                String rest = term.substring(field.length()).trim();
                boolean negate = rest.startsWith("!=");
                String value = literal(rest.substring(negate ? 2 : 1));
                String actual = field.equals("name") ? item.name : item.mimeType;
                return negate != value.equals(actual);
            }
        }
        throw new IllegalArgumentException("Invalid Value: " + term);
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}}";
    }

    private static Response send(int code, String json) {
        return new Response(code, "application/json; charset=UTF-8", json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
    }
}
