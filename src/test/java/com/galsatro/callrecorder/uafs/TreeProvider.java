/*
 * Serves documents-contract requests under AUTHORITY from real files below base, so SAF code can
 * run on the JVM. query answers for a document or its children, and call handles create and
 * delete. streams registers file streams with the shadow resolver for one document, since the
 * provider opens none itself. base is static and must be set before any request; the remaining
 * ContentProvider methods do nothing.
 */
package com.galsatro.callrecorder.uafs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The documents provider of a picked folder, over a test folder; document ids read "volume:<path below base>". */
public class TreeProvider extends ContentProvider {
    public static final String AUTHORITY = "com.galsatro.callrecorder.test.documents";
    /**
     * Root of all documents, set by the test before any request.
     */
    public static File base;

    static File file(String id) {
        // Drops the volume part: primary:Docs/a maps to base/Docs/a. An id without a colon maps
        // whole, since indexOf gives -1 and the substring starts at 0.
        return new File(base, id.substring(id.indexOf(':') + 1));
    }

    /** Streams of real file descriptors cannot be closed on this JVM: the resolver hands out file streams for id. */
    public static void streams(Context context, Uri tree, String id) {
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(tree, id);
        ShadowContentResolver resolver = Shadows.shadowOf(context.getContentResolver());
        // Each open gets a new stream on the file, and FileOutputStream replaces earlier content.
        // A missing parent folder surfaces as IllegalStateException.
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file(id));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file(id));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String id = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection);
        // A children query lists the folder's entries. Otherwise the single null name stands for
        // the document itself.
        String[] names = uri.getPath().endsWith("/children") ? file(id).list() : new String[] { null };
        for (String name : names) {
            String childId = name == null ? id : id + "/" + name;
            File file = file(childId);
            // Missing files give no row, so looking up an absent document returns an empty cursor.
            if (file.exists()) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : projection) {
                    // Every column other than id, name and mime type gets the file length. Every
                    // file reports audio/amr.
                    row.add(column.equals(Document.COLUMN_DOCUMENT_ID) ? childId
                            : column.equals(Document.COLUMN_DISPLAY_NAME) ? file.getName()
                            : column.equals(Document.COLUMN_MIME_TYPE) ? (file.isDirectory() ? Document.MIME_TYPE_DIR : "audio/amr")
                            : file.length());
                }
            }
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable("uri");
        File file = file(DocumentsContract.getDocumentId(uri));
        Bundle out = new Bundle();
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        try {
            // Any method other than delete is handled as creating name below the document in uri.
            if (method.equals("android:deleteDocument")) {
                file.delete();
            } else if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                    ? new File(file, name).mkdir() : new File(file, name).createNewFile()) {
                // A uri is returned only when mkdir or createNewFile made something new. An
                // existing name or an IOException leaves the bundle empty.
                out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getDocumentId(uri) + "/" + name));
            }
        } catch (IOException ignored) {
        }
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
