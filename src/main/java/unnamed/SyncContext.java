/*
 * Prepares one backup run against Dropbox. The constructor needs a connected client. It finds the
 * property template named "SampleAppPropsTemplate" among the listed ones, or creates one with the
 * string fields CACR and CACRFLNM, and keeps its id. With fullListing, it also lists the app
 * folder recursively, reading only that template's property groups, and groups the files by their
 * CACRFLNM value. Any DbxException from these calls surfaces as a BackupException with code 0, so
 * callers handle one exception type.
 */
package unnamed;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.fileproperties.PropertyField;
import com.dropbox.core.v2.fileproperties.PropertyFieldTemplate;
import com.dropbox.core.v2.fileproperties.PropertyGroup;
import com.dropbox.core.v2.fileproperties.PropertyType;
import com.dropbox.core.v2.fileproperties.TemplateFilterBase;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * One Dropbox backup run: the id of the app's property template (found or added) and, for a full
 * listing, the recordings under the app folder keyed by name without extension (null otherwise, so
 * each file is searched on its own).
 */
public final class SyncContext {
    public final BackupRequest request;
    public final String templateId;
    public final HashMap<String, RemoteRecord> remoteFiles;

    public SyncContext(DropboxBackupProvider provider, BackupRequest request, boolean fullListing) throws BackupException {
        this.request = request;
        DbxClientV2 client = provider.getDbxClient();
        // Checked before any remote call, so a missing client fails with a readable message.
        if (client == null) {
            throw new BackupException("Not connected. Please check your network connection state.", 0);
        }
        try {
            ProviderCache properties = new ProviderCache(client.fileProperties(), 10);
            String found = null;
            for (String id : properties.listTemplates().getTemplateIds()) {
                // The first template with this name wins; later ones with the same name are
                // ignored.
                if ("SampleAppPropsTemplate".equals(properties.getTemplate(id).getName())) {
                    found = id;
                    break;
                }
            }
            // A template is created only when none matches, so repeated runs reuse one template
            // instead of adding a new one each time.
            if (found == null) {
                ArrayList fields = new ArrayList<>();
                fields.add(new PropertyFieldTemplate("CACR", "CACR", PropertyType.STRING));
                fields.add(new PropertyFieldTemplate("CACRFLNM", "File name", PropertyType.STRING));
                found = properties.addTemplate(fields).getTemplateId();
            }
            this.templateId = found;
            this.remoteFiles = fullListing ? listRecords(client, found) : null;
        } catch (DbxException e) {
            throw new BackupException(e.getMessage(), 0);
        }
    }

    /** Groups the files that carry a CACRFLNM name: ".json" ones are the properties. */
    private static HashMap<String, RemoteRecord> listRecords(DbxClientV2 client, String templateId) throws DbxException {
        HashMap<String, RemoteRecord> records = new HashMap<>();
        // The listing uses the app folder path without its final character; an empty path would
        // throw StringIndexOutOfBoundsException.
        String root = DropboxBackupProvider.Companion.getAPP_FOLDER_PATH();
        // Property groups are limited to this run's template, so the CACRFLNM lookup below sees
        // only that template's fields.
        ComponentHolder folder = new ComponentHolder(null, 31, client.files().listFolderBuilder(root.substring(0, root.length() - 1))
                .withRecursive(true).withIncludePropertyGroups(TemplateFilterBase.filterSome(Collections.singletonList(templateId))));
        ListFolderResult result;
        try {
            result = folder.listFolder();
        } catch (com.dropbox.core.v2.files.ListFolderErrorException e) {
            // No app folder yet: nothing is backed up.
            return records;
        }
        while (true) {
            for (Metadata entry : result.getEntries()) {
                // Folders, deleted entries and files without any property group of the template
                // are skipped.
                if (!(entry instanceof FileMetadata) || ((FileMetadata) entry).getPropertyGroups() == null) {
                    continue;
                }
                String name = null;
                for (PropertyGroup group : ((FileMetadata) entry).getPropertyGroups()) {
                    for (PropertyField field : group.getFields()) {
                        // If several groups carry CACRFLNM, the last one read wins.
                        if ("CACRFLNM".equals(field.getName())) {
                            name = field.getValue();
                        }
                    }
                }
                // Files that carry the template but no file name are left out.
                if (name == null) {
                    continue;
                }
                // Records are keyed by PathUtils.stripExtension(name). Two files whose names give
                // the same key fill one RemoteRecord, one as its properties file and the other as
                // the recording.
                String key = PathUtils.stripExtension(name);
                RemoteRecord record = records.get(key);
                if (record == null) {
                    record = new RemoteRecord();
                    records.put(key, record);
                }
                // Any other extension counts as the recording itself. A second file of the same
                // kind under the same key overwrites the first.
                if (".json".equals(FileNames.getExtension(name, true))) {
                    record.propertiesName = name;
                    record.propertiesPath = entry.getPathDisplay();
                } else {
                    record.name = name;
                    record.path = entry.getPathDisplay();
                }
            }
            // Pages are read until getHasMore is false, each one continued from the previous
            // page's cursor.
            if (!result.getHasMore()) {
                return records;
            }
            // Errors on later pages are not caught here; they reach the constructor, which
            // rethrows them as BackupException.
            result = client.files().listFolderContinue(result.getCursor());
        }
    }
}
