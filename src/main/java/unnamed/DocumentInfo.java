/*
 * Models a Storage Access Framework document lazily: name and type are fetched through
 * DocumentQueries only when first needed, then cached in the fields. listChildren runs one query
 * for this document's children and builds a child per row. Each child points back to this object
 * as its parent and already carries its name, type and size, so it needs no further queries. The
 * uri must be a tree-based document URI, because the listing builds its URIs from it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;

/**
 * One document of a SAF tree: its URI, its parent and what a listing told about it. Name and type
 * are queried from the provider when they were not given.
 */
public final class DocumentInfo {
    public final DocumentInfo parent;
    public final Context context;
    public Uri uri;
    public String name;
    public String mimeType;
    /**
     * Null when the size is unknown; a listing leaves it null when the provider's size column is
     * null.
     */
    public Long size;

    public DocumentInfo(DocumentInfo parent, Context context, Uri uri, String name, String mimeType, Long size) {
        this.parent = parent;
        this.context = context;
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
    }

    public String getName() {
        // A null name triggers the query; if the query also gives null, the field stays null and
        // the next call queries again.
        if (this.name == null) {
            this.name = DocumentQueries.queryForString(this.context, this.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        }
        return this.name;
    }

    /** Readable when the app holds a read grant and the provider knows a type for it. */
    public boolean canRead() {
        // Without a read grant the answer is false and no type query runs.
        if (this.context.checkCallingOrSelfUriPermission(this.uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (this.mimeType == null) {
            this.mimeType = DocumentQueries.queryForString(this.context, this.uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
        }
        // An empty type counts as unreadable, the same as a missing one.
        return this.mimeType != null && !this.mimeType.isEmpty();
    }

    /** The direct children of this folder; an empty array when it cannot be listed. */
    public DocumentInfo[] listChildren() {
        // getDocumentId takes this URI's own document id, so listing works for a subfolder as well
        // as for the tree root.
        final Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri, DocumentsContract.getDocumentId(this.uri));
        final ArrayList<DocumentInfo> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The column order fixes the indexes read below: 0 is the id, 1 the name, 2 the type
            // and 3 the size.
            cursor = this.context.getContentResolver().query(childrenUri, new String[] {
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_SIZE }, null, null, null);
            // A null cursor ends the loop at once, giving an empty array.
            while (cursor != null && cursor.moveToNext()) {
                final Uri docUri = DocumentsContract.buildDocumentUriUsingTree(this.uri, cursor.getString(0));
                results.add(new DocumentInfo(this, this.context, docUri, cursor.getString(1), cursor.getString(2),
                        cursor.isNull(3) ? null : cursor.getLong(3)));
            }
        } catch (Exception e) {
        } finally {
            // A failure stops the loop, but the children read before it are still returned; the
            // cursor is closed either way.
            DocumentQueries.closeQuietly(cursor);
        }
        return results.toArray(new DocumentInfo[0]);
    }
}
