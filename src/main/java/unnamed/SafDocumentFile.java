/*
 * Presents documents reached through the Storage Access Framework as DocumentFile objects. An
 * instance is either bound to an existing document or pending, held as a parent directory plus a
 * name. A pending instance stays that way until mkdir or openOutputStream creates the document,
 * after which parent and name are cleared. The static cache maps a directory URI to its children
 * by display name: findChild and listFiles fill it from the provider on first use, and the create,
 * delete and rename paths edit it in step. fromTreeUri and the tree helpers locate a fixed main
 * folder inside a granted tree and create missing folders beneath it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import com.galsatro.callrecorder.uafs.CreateFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;

public final class SafDocumentFile extends DocumentFile {
    /**
     * Shared by every instance and guarded by synchronizing on itself. A stored listing is used as
     * is, so a child changed outside these methods is not seen until clearCache runs.
     */
    public static final HashMap<Uri, HashMap<String, DocumentInfo>> cache = new HashMap<>();

    public final Context context;

    /**
     * Set only while the instance is pending; document stays null until creation succeeds.
     */
    public DocumentInfo parent;
    public String name;
    public DocumentInfo document;

    public SafDocumentFile(Context context, DocumentInfo doc) {
        this.document = doc;
        this.context = context;
    }

    public SafDocumentFile(Context context, DocumentInfo dir, String name) {
        this.parent = dir;
        this.name = name;
        this.context = context;
    }

    /**
     * Each step stops quietly when its folder cannot be found or made. The steps are the main
     * folder (the tree root itself when it carries that name, else a child of it), then its All
     * folder, then a .nomedia file inside All, created with a null mime type only if absent.
     */
    public static void addNoMediaFile(Context context, Uri treeUri) {
        context = context.getApplicationContext();

        final Uri treeDocUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        final DocumentInfo treeDoc = new DocumentInfo(null, context, treeDocUri, null, null, null);

        DocumentInfo mainDirDoc = null;
        if("CubeCallRecorder".equals(treeDoc.getName()))
            mainDirDoc = treeDoc;
        else
            mainDirDoc = findChild(treeDoc, "CubeCallRecorder");

        if(mainDirDoc == null) {
            mainDirDoc = createDirectory(treeDoc, "CubeCallRecorder");
        }

        if(mainDirDoc != null) {
            DocumentInfo allDoc = findChild(mainDirDoc, "All");
            if(allDoc == null) {
                allDoc = createDirectory(mainDirDoc, "All");
            }
            if(allDoc != null) {
                if(findChild(allDoc, ".nomedia") == null)
                    createChildFile(allDoc, null, ".nomedia");
            }
        }
    }

    /**
     * Example: for a tree whose root is not the main folder and a childName of a/b.txt, the path
     * becomes main folder/a/b.txt; the folders main and a are found or created, and b.txt is
     * looked up. An empty childName under such a tree leaves the main folder as the last part, so
     * it is looked up but never created here.
     */
    public static SafDocumentFile fromTreeUri(Context context, Uri treeUri, String childName)
            throws CreateFileException {
        context = context.getApplicationContext();
        final Uri treeDocUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        final DocumentInfo treeDoc = new DocumentInfo(null, context, treeDocUri, null, null, null);

        String[] pathParts;
        if("CubeCallRecorder".equals(treeDoc.getName())) {
            pathParts = childName.isEmpty() ? new String[0] : childName.split(File.separator);
        } else {
            childName = "CubeCallRecorder" + (childName.isEmpty() ? "" : (File.separator + childName));
            pathParts = childName.split(File.separator);
        }

        // Only reached when the root is the main folder and childName is empty; the instance then
        // stands for the root.
        if(pathParts.length == 0)
            return new SafDocumentFile(context, treeDoc);

        DocumentInfo parentDir = treeDoc;
        // Every part but the last must be a directory. A missing one is created and given a
        // .nomedia file, whose creation result is ignored, and a failed directory creation throws.
        for(int i=0; i < pathParts.length - 1; i++) {
            DocumentInfo child = findChild(parentDir, pathParts[i]);
            if(child == null) {
                child = createDirectory(parentDir, pathParts[i]);
                if(child == null)
                    throw new CreateFileException("Cannot create file " + (parentDir.uri.toString() + File.separator + pathParts[i]));

                createChildFile(child, null, ".nomedia");
            }
            parentDir = child;
        }

        // The last part is never created here; when it is absent, a pending instance is returned
        // so the caller chooses between mkdir and openOutputStream.
        final String lastPath = pathParts[pathParts.length - 1];
        DocumentInfo doc = findChild(parentDir, lastPath);
        if(doc == null)
            return new SafDocumentFile(context, parentDir, lastPath);
        else
            return new SafDocumentFile(context, doc);
    }

    /**
     * Returns null when the provider refuses or throws. A created document is stored in the
     * parent's cached listing if one exists; a failed one leaves the listing as it was.
     */
    public static DocumentInfo createDirectory(DocumentInfo parent, String name) {
        DocumentInfo result = null;
        // The lock is held across the provider call, so no cache reader sees the listing between
        // the creation and the new entry being added.
        synchronized (cache) {
            final Uri uri = parent.uri;
            final Context context = parent.context;
            Uri resultUri = null;
            try {
                resultUri = DocumentsContract.createDocument(context.getContentResolver(), uri, DocumentsContract.Document.MIME_TYPE_DIR, name);
            } catch (Exception e) {
            }
            if(resultUri != null) {
                result = new DocumentInfo(parent, parent.context, resultUri, name, DocumentsContract.Document.MIME_TYPE_DIR, null);
            }
            // The entry is keyed by the requested name rather than by a name read back from the
            // provider.
            final HashMap<String, DocumentInfo> children = cache.get(uri);
            if(children != null && result != null) {
                children.put(name, result);
            }
        }
        return result;
    }

    /**
     * Mirrors createDirectory with a caller-given mime type, which may be null. It returns null
     * when the provider refuses or throws, and only an existing cached listing of the parent gets
     * the new entry.
     */
    public static DocumentInfo createChildFile(DocumentInfo parent, String mimeType, String name) {
        DocumentInfo result = null;
        synchronized (cache) {
            final Uri uri = parent.uri;
            final Context context = parent.context;
            Uri resultUri = null;
            try {
                resultUri = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, name);
            } catch (Exception e) {
            }
            if(resultUri != null) {
                result = new DocumentInfo(parent, parent.context, resultUri, name, mimeType, null);
            }
            final HashMap<String, DocumentInfo> children = cache.get(uri);
            if(children != null && result != null) {
                children.put(name, result);
            }
        }
        return result;
    }

    public static DocumentInfo findChild(DocumentInfo parent, String childName) {
        final Uri dirUri = parent.uri;
        HashMap<String, DocumentInfo> children;
        // A cached listing answers alone: a name missing from it yields null without asking the
        // provider.
        synchronized (cache) {
            children = cache.get(dirUri);
            if(children != null)
                return children.get(childName);
        }

        // The provider is listed outside the lock, so two threads may both list the same
        // directory, and the later put replaces the earlier map. Children sharing a display name
        // keep only the last one listed.
        final DocumentInfo[] docs = parent.listChildren();
        children = new HashMap<>();
        for(DocumentInfo doc : docs)
            children.put(doc.getName(), doc);

        synchronized (cache) {
            cache.put(dirUri, children);
            return children.get(childName);
        }
    }

    public static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public static boolean isCubeRecorderTree(Context context, Uri treeUri, boolean tryFixingWithNoMediaFile) {
        context = context.getApplicationContext();
        final Uri treeDocUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        final DocumentInfo treeDoc = new DocumentInfo(null, context, treeDocUri, null, null, null);

        // canRead is checked first, so an unreadable tree is never listed; otherwise findChild
        // caches the root's listing as a side effect.
        final boolean result = treeDoc.canRead() && ("CubeCallRecorder".equals(treeDoc.getName()) || findChild(treeDoc, "CubeCallRecorder") != null);
        // Only a tree that passed the check gets its .nomedia file ensured.
        if(result && tryFixingWithNoMediaFile)
            addNoMediaFile(context, treeUri);
        return result;
    }

    @Override
    public DocumentFile createFile(String name) {
        // Creates nothing: it returns the existing child of this directory or a pending instance
        // for it. A pending receiver has no directory to look in and yields a
        // NonExistentDocumentFile.
        if(this.document != null) {
            final DocumentInfo doc = findChild(this.document, name);
            return doc == null ? new SafDocumentFile(this.context, this.document, name) : new SafDocumentFile(this.context, doc);
        }else
            return new NonExistentDocumentFile();
    }

    @Override
    public boolean canRead() {
        return document != null && document.canRead();
    }

    @Override
    public boolean isFile() {
        if(document == null)
            return false;
        else {
            // The mime type is queried from the provider only when it is not known yet
            final String type = document.mimeType != null ? document.mimeType
                    : DocumentQueries.queryForString(document.context, document.uri, "mime_type");
            // A null or empty type counts as not a file, as does the directory type.
            return !(DocumentsContract.Document.MIME_TYPE_DIR.equals(type) || TextUtils.isEmpty(type));
        }
    }

    @Override
    public void mkdir() {
        // Only a pending instance acts. On success it switches to the bound state; on failure it
        // stays pending so mkdir can be called again.
        if(document == null) {
            document = createDirectory(parent, name);
            if(document != null) {
                parent = null;
                name = null;
            }
        }
    }

    @Override
    public boolean delete() {
        if(document != null) {
            synchronized (cache) {
                final DocumentInfo docParent = document.parent;
                final Uri uri = document.uri;
                final String mimeType = document.mimeType;
                // Type and name are read before deleteDocument runs, while the document can still
                // be queried.
                final boolean isDir = mimeType != null ? DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)
                        : DocumentsContract.Document.MIME_TYPE_DIR.equals(DocumentQueries.queryForString(document.context, uri, "mime_type"));
                final String prevName = document.getName();
                boolean deleted = false;
                try {
                    deleted = DocumentsContract.deleteDocument(document.context.getContentResolver(), document.uri);
                } catch (Exception e) {
                }
                if(!deleted)
                    return false;

                // A deleted directory's own listing is dropped, and the parent's listing loses the
                // entry under its previous name.
                if(isDir)
                    cache.remove(uri);

                if(docParent != null) {
                    final HashMap<String, DocumentInfo> children = cache.get(docParent.uri);
                    if(children != null)
                        children.remove(prevName);
                }
            }
        }
        // Also reached by a pending instance, which therefore reports true without deleting
        // anything.
        return true;
    }

    @Override
    public boolean exists() {
        if(document == null)
            return false;

        final ContentResolver resolver = document.context.getContentResolver();
        Cursor cursor = null;
        try {
            // Any exception, including the one a null cursor raises on getCount, is logged and
            // read as absent.
            cursor = resolver.query(document.uri, new String[] { "document_id" }, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            DocumentQueries.closeQuietly(cursor);
        }
    }

    @Override
    public String getPath() {
        // A pending instance builds its path from the parent directory's URI and appends its own
        // name at the end.
        DocumentInfo doc = document != null? document : parent;

        // Document ids have the form volume:path. Example: primary:Music/a.mp3 maps to the
        // external storage directory plus /Music/a.mp3, while 1A2B:Music/a.mp3 maps to
        // /storage/1A2B/Music/a.mp3.
        final String documentId = DocumentsContract.getDocumentId(doc.uri);
        final String[] split = documentId.split(":", -1);
        final String volumeId = split[0];
        final String volumePath;
        if (split.length < 2) {
            volumePath = File.separator + documentId; // an id without a volume part
        } else if ("primary".equalsIgnoreCase(volumeId)) {
            volumePath = Environment.getExternalStorageDirectory() + File.separator + split[1];
        }else {
            volumePath = new StringBuilder()
                    .append(File.separator).append("storage").append(File.separator)
                    .append(volumeId).append(File.separator).append(split[1])
                    .toString();
        }

        if(document != null) {
            return volumePath; //Already includes name
        }

        return FormatUtils.withTrailingSeparator(volumePath, File.separator).append(name).toString();
    }

    @Override
    public String loadName() {
        if(document == null)
            return name;
        else
            return document.getName();
    }

    @Override
    public String loadRelativePath() {
        if(document == null) {
            final String fullPath = parent.uri.getPath();
            // Cuts everything up to and including the last occurrence of the main folder name and
            // the one character after it. Example: .../X/All/a.mp3, with X as that name, gives
            // All/a.mp3. A path ending in the name itself clamps to an empty string, and a path
            // without the name is kept whole.
            final int index = fullPath.lastIndexOf("CubeCallRecorder");
            final String relativePath = index != -1 ? fullPath.substring(Math.min(fullPath.length(), index + ("CubeCallRecorder".length() + 1 /* slash */))) : fullPath;
            return relativePath.isEmpty() ? name : new StringBuilder(relativePath).append(File.separator).append(name).toString();
        }
        else {
            final String fullPath = document.uri.getPath();
            final int index = fullPath.lastIndexOf("CubeCallRecorder");
            return index != -1 ? fullPath.substring(Math.min(fullPath.length(), index + ("CubeCallRecorder".length() + 1 /* slash */))) : fullPath;
        }
    }

    @Override
    public Uri getUri() {
        if(document == null)
            return null;
        else
            return document.uri;
    }

    @Override
    public boolean isDirectory() {
        if(document == null)
            return false;
        else {
            final String mimeType = document.mimeType;
            // A mime type already known on the document avoids a provider query.
            return mimeType != null ? DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)
                    : DocumentsContract.Document.MIME_TYPE_DIR.equals(DocumentQueries.queryForString(document.context, document.uri, "mime_type"));
        }
    }

    @Override
    public long length() {
        if(document == null)
            return 0;

        // The size cached on the document wins; otherwise the provider is asked, with 0 as the
        // fallback.
        if(document.size != null)
            return document.size;

        return DocumentQueries.queryForLong(document.context, document.uri, "_size", 0L);
    }

    @Override
    public long lastModified() {
        if(document == null)
            return 0;

        // Always asked from the provider; nothing on the document caches this value.
        return DocumentQueries.queryForLong(document.context, document.uri, "last_modified", 0L);
    }

    @Override
    public DocumentFile[] listFiles() {
        final LinkedList<DocumentFile> results = new LinkedList<>();
        if(document != null) {
            DocumentInfo[] children = null;

            final Uri dirUri = document.uri;
            HashMap<String, DocumentInfo> childrenCache;

            boolean needsCaching = false;
            // Uses the same cache as findChild and lists the provider outside the lock on a miss.
            // The result order follows the map's values, not the provider's order.
            synchronized (cache) {
                childrenCache = cache.get(dirUri);
                if(childrenCache != null)
                    children = childrenCache.values().toArray(new DocumentInfo[0]);
                else
                    needsCaching = true;
            }

            if(needsCaching) {
                final DocumentInfo[] docs = document.listChildren();
                childrenCache = new HashMap<>();
                for(DocumentInfo info : docs)
                    childrenCache.put(info.getName(), info);

                synchronized (cache) {
                    cache.put(dirUri, childrenCache);
                    children = childrenCache.values().toArray(new DocumentInfo[0]);
                }
            }

            // children is set on both branches above, so it is never null here.
            for(final DocumentInfo child : children) {
                results.add(new SafDocumentFile(context, child));
            }
        }
        return results.toArray(new DocumentFile[0]);
    }

    @Override
    public InputStream openInputStream() throws FileNotFoundException {
        if(document != null) {
            try {
                // An IllegalArgumentException from the resolver ends in a FileNotFoundException,
                // as a pending instance does.
                return context.getContentResolver().openInputStream(document.uri);
            } catch (IllegalArgumentException e) {}
        }

        throw new FileNotFoundException();
    }

    @Override
    public OutputStream openOutputStream(boolean append) throws FileNotFoundException {
        String mimeType;

        if(document == null) {
            // A pending instance first creates its file, with a mime type guessed from the
            // sanitized name; if creation fails it stays pending and the method throws.
            mimeType = MimeTypes.getMimeType(FileNames.sanitize(name, false));
            document = createChildFile(parent, mimeType, name);
            if(document != null) {
                parent = null;
                name = null;
            }
        }

        final ContentResolver resolver = context.getContentResolver();
        if(resolver != null && document != null) {
            try {
                // Mode wa appends to existing content and w writes over it;
                // IllegalArgumentException and SecurityException become FileNotFoundException.
                return resolver.openOutputStream(document.uri, append ? "wa" : "w");
            } catch (IllegalArgumentException | SecurityException e) {}
        }

        throw new FileNotFoundException();
    }

    @Override
    public void renameTo(String displayName) {
        if(document == null) {
            return;
        }
        final DocumentInfo prevParent = document.parent;
        // On success the document's URI and name are updated in place, and its entry in the
        // parent's cached listing moves from the previous name to the new one.
        synchronized (cache) {
            final String prevName = document.getName();
            final DocumentInfo prevDocParent = document.parent;
            boolean renamed = false;
            try {
                final Uri renameResult =
                        DocumentsContract.renameDocument(document.context.getContentResolver(), document.uri, displayName);
                if (renameResult != null) {
                    document.uri = renameResult;
                    document.name = displayName;
                    renamed = true;
                }
            }
            catch(Exception e) {
            }

            if(renamed) {
                if(prevDocParent != null) {
                    final HashMap<String, DocumentInfo> children = cache.get(prevDocParent.uri);
                    if(children != null) {
                        children.remove(prevName);
                        children.put(displayName, document);
                    }
                }
                return;
            }
        }

        // Renaming failed: pick up the document if it already exists under the new name
        if(prevParent != null) {
            // If a document is found under the new name, this instance is rebound to it; otherwise
            // it keeps its old document.
            DocumentInfo doc = findChild(prevParent, displayName);
            if(doc != null) {
                document = doc;
            }
        }
    }
}
