// Stand-in for Dropbox's servers (www.dropbox.com sign-in page, api.dropboxapi.com, content.dropboxapi.com):
// a loopback server that keeps accounts, tokens, property templates and files in memory and answers the
// requests the app's Dropbox client makes (OAuth code + PKCE token, current account, token revoke, property
// templates and search, list_folder, upload, download, delete_v2). start() points the app at it: the system
// property "standin.dropbox.proxy" makes the app's Dropbox requestor tunnel through it as an HTTPS proxy, so
// the host names stay as they are; its certificate comes from the test resources, which also hold the
// trusted-certs.raw the Dropbox client checks against. The sign-in page signs in the account named by the
// system property "standin.dropbox.account" (created on first use with the given quota), or cancels.
package standin.dropbox;

import standin.LoopbackServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every request passes through the synchronized handle method. The sign-in page and the token
 * endpoint answer without a token; all other paths need a bearer token from tokens, and each call
 * then works only on that account's maps. Unlike Dropbox, this stub never checks the app key or
 * client_id, and an access token stays valid until it is revoked.
 */
public final class LocalDropboxServer extends LoopbackServer {
    public static final String PROXY_PROPERTY = "standin.dropbox.proxy";
    public static final String ACCOUNT_PROPERTY = "standin.dropbox.account";

    public static final class Account {
        public final String email;
        public final String id;
        public final String uid;
        public final long quota;
        public final Map<String, JSONObject> templates = new LinkedHashMap<>();
        /** By lower-case path. */
        public final TreeMap<String, RemoteFile> files = new TreeMap<>();
        public final TreeMap<String, String> folders = new TreeMap<>();

        Account(String email, long quota, int number) {
            this.email = email;
            this.quota = quota;
            this.uid = String.valueOf(1000 + number);
            String hex = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            this.id = "dbid:" + hex.substring(0, 32) + "AAA";
        }
    }

    public static final class RemoteFile {
        public String path;
        public String id;
        public String rev;
        public byte[] data;
        public JSONArray groups;
        public Date modified;
    }

    public final long quota;
    public final Map<String, Account> accounts = new HashMap<>();
    public final Map<String, Account> tokens = new HashMap<>();
    public final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>();
    private int counter = 0;

    private LocalDropboxServer(SSLContext tls, long quota) throws Exception {
        super(tls);
        this.quota = quota;
    }

    /** Starts a server whose new accounts get quota bytes, and points the app at it. */
    public static LocalDropboxServer start(long quota) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = LocalDropboxServer.class.getResourceAsStream("/standin/dropbox/dropbox-standin.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        LocalDropboxServer server = new LocalDropboxServer(tls, quota);
        System.setProperty(PROXY_PROPERTY, "localhost:" + server.getPort());
        return server;
    }

    @Override
    public void stop() {
        System.clearProperty(PROXY_PROPERTY);
        super.stop();
    }

    public synchronized Account account(String email) {
        Account account = this.accounts.get(email);
        if (account == null) {
            account = new Account(email, this.quota, this.accounts.size());
            this.accounts.put(email, account);
        }
        return account;
    }

    @Override
    protected synchronized Response handle(Request request) throws Exception {
        switch (request.path) {
            case "/1/connect":
                return authorize(request);
            case "/oauth2/token":
                return token(parseForm(request.bodyText()));
        }
        String authorization = request.headers.get("Authorization");
        Account account = authorization == null ? null : this.tokens.get(authorization.replace("Bearer ", ""));
        if (account == null) {
            return Response.json(401, new JSONObject().put("error_summary", "invalid_access_token/")
                    .put("error", tag("invalid_access_token")));
        }
        boolean content = request.headers.containsKey("Dropbox-API-Arg");
        JSONObject arg = content ? new JSONObject(request.headers.get("Dropbox-API-Arg"))
                : request.body.length == 0 || "null".equals(request.bodyText()) ? new JSONObject() : new JSONObject(request.bodyText());
        switch (request.path) {
            case "/2/users/get_current_account":
                return Response.json(200, fullAccount(account));
            case "/2/auth/token/revoke":
                this.tokens.remove(authorization.replace("Bearer ", ""));
                return Response.json(200, "null");
            case "/2/file_properties/templates/list_for_user":
                return Response.json(200, new JSONObject().put("template_ids", new JSONArray(account.templates.keySet())));
            case "/2/file_properties/templates/get_for_user": {
                JSONObject template = account.templates.get(arg.getString("template_id"));
                return template != null ? Response.json(200, template)
                        : error("template_not_found/", new JSONObject().put(".tag", "template_not_found").put("template_not_found", arg.getString("template_id")));
            }
            case "/2/file_properties/templates/add_for_user": {
                String id = "ptid:" + (++this.counter) + "AbCdEf";
                account.templates.put(id, new JSONObject().put("name", arg.getString("name"))
                        .put("description", arg.getString("description")).put("fields", arg.getJSONArray("fields")));
                return Response.json(200, new JSONObject().put("template_id", id));
            }
            case "/2/file_properties/properties/search":
                return search(account, arg.getJSONArray("queries"));
            case "/2/files/list_folder":
                return listFolder(account, arg);
            case "/2/files/upload":
                return upload(account, arg, request.body);
            case "/2/files/download": {
                RemoteFile file = account.files.get(arg.getString("path").toLowerCase(Locale.ROOT));
                if (file == null) {
                    return error("path/not_found/", new JSONObject().put(".tag", "path").put("path", tag("not_found")));
                }
                Response response = new Response(200, "application/octet-stream", file.data);
                response.headers.put("Dropbox-API-Result", ascii(metadata(file, null).toString()));
                return response;
            }
            case "/2/files/delete_v2": {
                String path = arg.getString("path").toLowerCase(Locale.ROOT);
                // Only files are deleted here, so a folder path gives not_found and the folder
                // stays in folders, while Dropbox deletes a folder with its contents.
                RemoteFile file = account.files.remove(path);
                if (file == null) {
                    return error("path_lookup/not_found/", new JSONObject().put(".tag", "path_lookup").put("path_lookup", tag("not_found")));
                }
                return Response.json(200, new JSONObject().put("metadata", metadata(file, null)));
            }
        }
        return Response.json(400, "Unknown API function: \"" + request.path + "\"");
    }

    /** The sign-in page: answers with the redirect back into the app that the browser follows. */
    private Response authorize(Request request) throws Exception {
        String state = URLEncoder.encode(request.query.get("state"), "UTF-8");
        String redirect = "db-" + request.query.get("k") + "://1/connect?state=" + state;
        String email = System.getProperty(ACCOUNT_PROPERTY);
        if (email != null && !email.isEmpty()) {
            Account account = account(email);
            String code = UUID.randomUUID().toString();
            Map<String, String> extra = parseForm(request.query.get("extra_query_params"));
            this.codes.put(code, new Object[] {account, extra.get("code_challenge")});
            redirect += "&oauth_token=oauth2code:&oauth_token_secret=" + code + "&uid=" + account.uid;
        }
        Response response = new Response(302, null, new byte[0]);
        response.headers.put("Location", redirect);
        return response;
    }

    private Response token(Map<String, String> form) throws Exception {
        Account account;
        if ("refresh_token".equals(form.get("grant_type"))) {
            account = this.refreshTokens.get(form.get("refresh_token"));
        } else {
            // Codes are single-use because they are removed on first try, and only the PKCE
            // verifier is checked here, while Dropbox also requires the client_id the code was
            // issued to.
            Object[] code = this.codes.remove(form.get("code"));
            String verifier = form.get("code_verifier");
            account = code != null && verifier != null && code[1].equals(Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII))))
                    ? (Account) code[0] : null;
        }
        if (account == null) {
            return Response.json(400, new JSONObject().put("error", "invalid_grant"));
        }
        String token = UUID.randomUUID().toString();
        this.tokens.put(token, account);
        // The reply says expires_in 14400, but this stub never expires a token, while Dropbox
        // answers an expired token with 401 expired_access_token.
        JSONObject result = new JSONObject().put("access_token", token).put("token_type", "bearer")
                .put("expires_in", 14400).put("uid", account.uid).put("account_id", account.id);
        if (!"refresh_token".equals(form.get("grant_type"))) {
            String refresh = UUID.randomUUID().toString();
            this.refreshTokens.put(refresh, account);
            result.put("refresh_token", refresh).put("scope", "files.content.write files.content.read");
        }
        return Response.json(200, result);
    }

    private Response upload(Account account, JSONObject arg, byte[] data) throws Exception {
        String path = arg.getString("path");
        String lower = path.toLowerCase(Locale.ROOT);
        // Only "add" counts as a conflict. Any other mode overwrites the file without comparing
        // the rev that Dropbox's "update" mode checks, and "autorename" is ignored, so "add" onto
        // an existing file always fails instead of renaming.
        String mode = arg.opt("mode") instanceof JSONObject ? arg.getJSONObject("mode").getString(".tag") : arg.optString("mode", "add");
        RemoteFile file = account.files.get(lower);
        if (account.folders.containsKey(lower) || (file != null && "add".equals(mode))) {
            // The conflict reason is always "file", even when the path is a folder, where Dropbox
            // reports "folder".
            return uploadFailed("conflict", tag("file"));
        }
        long used = data.length - (file != null ? file.data.length : 0);
        for (RemoteFile other : account.files.values()) {
            used += other.data.length;
        }
        if (used > account.quota) {
            return uploadFailed("insufficient_space", null);
        }
        JSONArray groups = arg.optJSONArray("property_groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            String template = groups.getJSONObject(i).getString("template_id");
            if (!account.templates.containsKey(template)) {
                return error("properties_error/template_not_found/", new JSONObject().put(".tag", "properties_error")
                        .put("properties_error", new JSONObject().put(".tag", "template_not_found").put("template_not_found", template)));
            }
        }
        if (file == null) {
            file = new RemoteFile();
            file.id = "id:" + (++this.counter) + "AbCdEfGhIj";
            account.files.put(lower, file);
        }
        file.path = path;
        file.data = data;
        file.groups = groups != null ? groups : new JSONArray();
        file.rev = String.format(Locale.ROOT, "%09x", ++this.counter);
        file.modified = new Date();
        for (int slash = path.lastIndexOf('/'); slash > 0; slash = path.lastIndexOf('/', slash - 1)) {
            account.folders.put(path.substring(0, slash).toLowerCase(Locale.ROOT), path.substring(0, slash));
        }
        return Response.json(200, metadata(file, null));
    }

    private Response search(Account account, JSONArray queries) throws Exception {
        JSONArray matches = new JSONArray();
        for (RemoteFile file : account.files.values()) {
            boolean match = false;
            for (int q = 0; q < queries.length(); q++) {
                JSONObject query = queries.getJSONObject(q);
                Object mode = query.get("mode");
                String field = mode instanceof JSONObject ? ((JSONObject) mode).optString("field_name", null) : null;
                for (int g = 0; g < file.groups.length(); g++) {
                    JSONArray fields = file.groups.getJSONObject(g).getJSONArray("fields");
                    for (int f = 0; f < fields.length(); f++) {
                        JSONObject value = fields.getJSONObject(f);
                        match |= (field == null || field.equals(value.getString("name"))) && query.getString("query").equals(value.getString("value"));
                    }
                }
            }
            if (match) {
                matches.put(new JSONObject().put("id", file.id).put("path", file.path).put("is_deleted", false)
                        .put("property_groups", file.groups));
            }
        }
        return Response.json(200, new JSONObject().put("matches", matches));
    }

    private Response listFolder(Account account, JSONObject arg) throws Exception {
        String root = arg.getString("path").toLowerCase(Locale.ROOT);
        if (!root.isEmpty() && !account.folders.containsKey(root)) {
            return error("path/not_found/", new JSONObject().put(".tag", "path").put("path", tag("not_found")));
        }
        boolean recursive = arg.optBoolean("recursive", false);
        ArrayList<String> templates = new ArrayList<>();
        Object filter = arg.opt("include_property_groups");
        if (filter instanceof JSONObject && ((JSONObject) filter).has("filter_some")) {
            JSONArray some = ((JSONObject) filter).getJSONArray("filter_some");
            for (int i = 0; i < some.length(); i++) {
                templates.add(some.getString(i));
            }
        }
        JSONArray entries = new JSONArray();
        for (Map.Entry<String, String> folder : account.folders.entrySet()) {
            if (inside(folder.getKey(), root, recursive)) {
                String path = folder.getValue();
                entries.put(new JSONObject().put(".tag", "folder").put("name", path.substring(path.lastIndexOf('/') + 1))
                        .put("id", "id:" + Math.abs(folder.getKey().hashCode()) + "Folder").put("path_lower", folder.getKey()).put("path_display", path));
            }
        }
        for (Map.Entry<String, RemoteFile> file : account.files.entrySet()) {
            if (inside(file.getKey(), root, recursive)) {
                entries.put(metadata(file.getValue(), filter != null ? templates : null));
            }
        }
        // The whole listing comes back in one reply with has_more always false, and this stub
        // serves no list_folder/continue for the cursor.
        return Response.json(200, new JSONObject().put("entries", entries).put("cursor", "c" + this.counter).put("has_more", false));
    }

    private static boolean inside(String path, String root, boolean recursive) {
        return path.startsWith(root + "/") && (recursive || path.indexOf('/', root.length() + 1) < 0);
    }

    /** A file's metadata; with templates, only the property groups of those templates. */
    private static JSONObject metadata(RemoteFile file, ArrayList<String> templates) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject metadata = new JSONObject().put(".tag", "file").put("name", file.path.substring(file.path.lastIndexOf('/') + 1))
                .put("id", file.id).put("client_modified", format.format(file.modified)).put("server_modified", format.format(file.modified))
                .put("rev", file.rev).put("size", file.data.length).put("path_lower", file.path.toLowerCase(Locale.ROOT))
                .put("path_display", file.path).put("is_downloadable", true);
        if (templates != null) {
            JSONArray groups = new JSONArray();
            for (int i = 0; i < file.groups.length(); i++) {
                if (templates.contains(file.groups.getJSONObject(i).getString("template_id"))) {
                    groups.put(file.groups.getJSONObject(i));
                }
            }
            metadata.put("property_groups", groups);
        }
        return metadata;
    }

    private static JSONObject fullAccount(Account account) throws Exception {
        String name = account.email.substring(0, account.email.indexOf('@'));
        return new JSONObject().put("account_id", account.id)
                .put("name", new JSONObject().put("given_name", name).put("surname", "").put("familiar_name", name)
                        .put("display_name", name).put("abbreviated_name", name.substring(0, 1).toUpperCase(Locale.ROOT)))
                .put("email", account.email).put("email_verified", true).put("disabled", false).put("locale", "en")
                .put("referral_link", "https://www.dropbox.com/referrals/" + account.uid).put("is_paired", false)
                .put("account_type", tag("basic"))
                .put("root_info", new JSONObject().put(".tag", "user").put("root_namespace_id", account.uid).put("home_namespace_id", account.uid));
    }

    private static Response uploadFailed(String reason, JSONObject detail) throws Exception {
        JSONObject why = new JSONObject().put(".tag", reason);
        if (detail != null) {
            why.put(reason, detail);
        }
        return error("path/" + reason + "/", new JSONObject().put(".tag", "path").put("reason", why).put("upload_session_id", "none"));
    }

    private static Response error(String summary, JSONObject error) throws Exception {
        return Response.json(409, new JSONObject().put("error_summary", summary).put("error", error));
    }

    private static JSONObject tag(String tag) throws Exception {
        return new JSONObject().put(".tag", tag);
    }

    private static String ascii(String json) {
        StringBuilder text = new StringBuilder();
        for (char c : json.toCharArray()) {
            text.append(c < 128 ? String.valueOf(c) : String.format(Locale.ROOT, "\\u%04x", (int) c));
        }
        return text.toString();
    }
}
