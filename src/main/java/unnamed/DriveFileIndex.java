/*
 * Builds a map from normalized system names to DriveFileEntry records by listing a OneDrive drive
 * through the Graph client. The constructor first makes sure the "System Name" list column exists.
 * When buildIndex is set, it drains a pending queue that starts with a null item, listing each
 * item's children through indexItems, and then lists the items collected in deferred. indexItems
 * follows paging links, passes folders to a visitor and merges file items into the shared map, so
 * the visitor decides what happens to folders. Without buildIndex, fileIndex is null.
 */
package unnamed;

import android.text.TextUtils;

import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.http.GraphServiceException;
import com.microsoft.graph.http.IBaseCollectionPage;
import com.microsoft.graph.models.extensions.ColumnDefinition;
import com.microsoft.graph.models.extensions.DriveItem;
import com.microsoft.graph.models.extensions.TextColumn;
import com.microsoft.graph.requests.extensions.IDriveItemCollectionRequest;
import com.microsoft.graph.requests.extensions.IDriveItemCollectionRequestBuilder;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Maps a key derived from each file's system name (the original name kept in its description,
 * without extension) to a DriveFileEntry. Files with no such value are never indexed.
 */
public final class DriveFileIndex {
    public final OneDriveBackupProvider driveHelper;
    public final HashMap fileIndex;

    public DriveFileIndex(OneDriveBackupProvider driveHelper, boolean buildIndex) throws BackupException {
        this.driveHelper = driveHelper;
        // Creates the "System Name" list column; a conflict response (409) is ignored.
        try {
            ColumnDefinition columnDefinition = new ColumnDefinition();
            columnDefinition.name = "cacrflnm";
            columnDefinition.displayName = "System Name";
            columnDefinition.text = new TextColumn();
            driveHelper.graphClient.me().drive().list().columns().buildRequest().post(columnDefinition);
        } catch (ClientException e) {
            // Every other failure becomes a BackupException with code 4. This covers a Graph error
            // with any status other than 409, and a client error that is not a service error.
            if (!(e instanceof GraphServiceException) || ((GraphServiceException) e).getResponseCode() != 409) {
                throw new BackupException(e.getMessage(), 4);
            }
        }
        if (buildIndex) {
            OneDriveBackupProvider helper = this.driveHelper;
            HashMap index = new HashMap<>();
            LinkedList pending = new LinkedList<>();
            AbstractCollection deferred = new LinkedList<>();
            // ComponentHolder receives both deferred and pending, so the loop keeps going for as
            // long as listed pages add items to pending.
            pending.add(null);
            while (!pending.isEmpty()) {
                indexItems(helper.getItemRequestBuilder((DriveItem) pending.pop()).children().buildRequest()
                        .select("file,folder,name,id,deleted,listItem,description").expand("listItem"), index,
                        new ComponentHolder(deferred, 19, pending));
            }
            // Deferred items are listed only after the main walk has ended, using a visitor that
            // is not given pending, so nothing they yield is walked further.
            for (DriveItem item : (AbstractCollection<DriveItem>) deferred) {
                indexItems(helper.getItemRequestBuilder(item).children().buildRequest()
                        .select("file,folder,name,id,deleted,listItem,description").expand("listItem"), index,
                        new DispatchAdapter(12));
            }
            this.fileIndex = index;
        } else {
            this.fileIndex = null;
        }
    }

    public final void indexItems(IDriveItemCollectionRequest request, HashMap index, ItemVisitor visitor) {
        IDriveItemCollectionRequestBuilder nextPage;
        // Each page's next link becomes the next request, and a page with no next link ends the
        // loop.
        for (; request != null; request = nextPage != null ? nextPage.buildRequest() : null) {
            IBaseCollectionPage page = request.get();
            for (DriveItem item : (List<DriveItem>) page.getCurrentPage()) {
                // Deleted items are skipped first, so a deleted folder is never passed to the
                // visitor.
                if (item.deleted != null) {
                    continue;
                }
                // Folders go to addItem and are not put in the map.
                if (item.folder != null) {
                    visitor.addItem(item);
                    continue;
                }
                // Items that are neither a folder nor a file are ignored.
                if (item.file == null) {
                    continue;
                }
                String systemName = OneDriveBackupProvider.parseDescriptionName(item);
                if (TextUtils.isEmpty(systemName)) {
                    continue;
                }
                // Items whose names normalize to the same key share one entry, and setItem is
                // called for each of them.
                String key = FileNames.normalize(systemName);
                DriveFileEntry entry = (DriveFileEntry) index.get(key);
                if (entry == null) {
                    entry = new DriveFileEntry();
                    index.put(key, entry);
                }
                visitor.setItem(entry, item);
            }
            nextPage = (IDriveItemCollectionRequestBuilder) page.getNextPage();
        }
    }
}
