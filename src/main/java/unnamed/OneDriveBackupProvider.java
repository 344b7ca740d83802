/*
 * Backs up local record files and their properties to the OneDrive app folder through the
 * Microsoft Graph client, and restores them, with MSAL handling sign-in. signIn creates a
 * single-account MSAL application whose callback carries sign-in forward. uploadFile and restore
 * need graphClient to be non-null and otherwise throw BackupException with code 5. For each
 * record, performBackup finds the remote item through a DriveFileIndex or a path lookup and
 * uploads the file when shouldBackup agrees. It then writes the original name into the item's
 * description and uploads a .properties sidecar under a properties folder; restore reads those
 * descriptions back to name the local files.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.uafs.CreateFileException;
import com.microsoft.graph.concurrency.ChunkedUploadProvider;
import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.http.GraphServiceException;
import com.microsoft.graph.models.extensions.DriveItem;
import com.microsoft.graph.models.extensions.DriveItemUploadableProperties;
import com.microsoft.graph.models.extensions.IBaseGraphServiceClient;
import com.microsoft.graph.models.extensions.IGraphServiceClient;
import com.microsoft.graph.models.extensions.UploadSession;
import com.microsoft.graph.options.QueryOption;
import com.microsoft.graph.requests.extensions.GraphServiceClient;
import com.microsoft.graph.requests.extensions.IDriveItemRequestBuilder;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.puliyal.SquareCircle.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class OneDriveBackupProvider extends BackupController {
  /**
   * Backed by the "OneDriveAccounts" preference store and returned by getPreferences.
   */
  public final Preferences accountPreferences;
  /**
   * A null client means not connected; uploadFile and restore check it before any request.
   */
  public IGraphServiceClient graphClient;
  /**
   * Cleared by signOut after the MSAL sign-out is started.
   */
  public ISingleAccountPublicClientApplication msalClient;

  public OneDriveBackupProvider(BackupHost host, BackupService backupService,
      Preferences prefs) {
    super(host, backupService, prefs);
    accountPreferences = new Preferences(backupService, "OneDriveAccounts");
    // A stored account name triggers a sign-in at construction, using the service as context and
    // no holder.
    if (settings.read("oneDriveNEWLastAccount", (String) null) != null) {
      signIn(this.service, null);
    }
  }

  public void signIn(ContextWrapper wrapper, ContextHolder depsHolder) {
    // setState gets 2 when no account name is stored and 3 otherwise, before the asynchronous MSAL
    // setup begins.
    if (settings.read("oneDriveNEWLastAccount", (String) null) == null) {
      setState(2);
    } else {
      setState(3);
    }
    SignInCallback callback = new SignInCallback(this, depsHolder, 1);
    String[] scopes = {
      "Files.ReadWrite.AppFolder",
      "Files.ReadWrite.All"
    };
    AuthFlow flow = new AuthFlow(this, scopes, callback, wrapper);
    // MSAL reads its configuration from the onedrive_personal_msal raw resource; the callback also
    // learns whether the context is an Activity.
    PublicClientApplication.createSingleAccountPublicClientApplication(
      wrapper, R.raw.onedrive_personal_msal,
      new AccountCreatedCallback(this, wrapper instanceof Activity, wrapper,
      scopes, callback, depsHolder, flow)
    );
  }

  // The original record name is kept in the description, before the "#" marker
  public static String parseDescriptionName(DriveItem driveItem) {
    String description = driveItem.description;
    if (description != null) {
      // For a description "call1.m4a # text" this returns "call1.m4a"; only the first "#" counts,
      // and a missing description or marker gives null.
      int indexOf = description.indexOf("#");
      if (indexOf != -1) {
        return driveItem.description.substring(0, indexOf).trim();
      }
    }
    return null;
  }

  @Override
  public String getSeparateByDateKey() {
    return "oneDriveSeparateByDate";
  }

  @Override
  public String getOnlyStarredKey() {
    return "oneDriveOnlyStarred";
  }

  @Override
  public void showSettings(Activity activity, ContextHolder depsHolder) {
    // Settings for this provider are simply a fresh sign-in from the given activity.
    signIn(activity, depsHolder);
  }

  @Override
  public String getAccountName() {
    return settings.read("oneDriveNEWLastAccount", (String) null);
  }

  @Override
  public void signOut() {
    // The field is copied to a local before use; the stored account name is removed and the state
    // refreshed whether or not a client existed.
    ISingleAccountPublicClientApplication client = msalClient;
    if (client != null) {
      client.signOut(new SignOutCallback());
      msalClient = null;
    }
    settings.remove("oneDriveNEWLastAccount");
    refreshState();
  }

  @Override
  public Preferences getPreferences() {
    return accountPreferences;
  }

  @Override
  public boolean onActivityResult(androidx.fragment.app.FragmentActivity fragment,
      int requestCode, Intent data) {
    // Always false, so no activity result is treated as handled here.
    return false;
  }

  @Override
  public void bindActivity(androidx.fragment.app.FragmentActivity fragment)
  {
    // Vide
  }

  @Override
  public Object uploadFile(BackupRequest backupRequest,
      boolean filterFolder, int totalFiles) throws BackupException {
    if (graphClient != null) {
      // Example: filterFolder false with 10 files passes false, while 11 files or filterFolder
      // true pass true.
      if ((!filterFolder) && (totalFiles <= 10)) {
        return new DriveFileIndex(this, false);
      } else {
        return new DriveFileIndex(this, true);
      }
    } else {
      throw new BackupException("Not connected. Please check your network connection state.", 5);
    }
  }

  @Override
  public boolean performBackup(Object obj, boolean isSetting, String json, JSONObject file) throws BackupException {
    DriveFileIndex driveFileIndex = (DriveFileIndex) obj;
    String[] separatedLocation = json.split(File.separator);
    // Splitting drops trailing empty strings, so a path made only of separators, such as "/",
    // gives no segments and nothing is backed up.
    if (separatedLocation.length == 0) {
      return false;
    }
    String inputDocument = separatedLocation[separatedLocation.length - 1];
    String location = FileNames.normalize(json);
    BackupService backupService = this.service;
    RecordProperties properties = RecordPropertiesHelper.read(backupService, location);
    BackupItem item = RecordFiles.createItem(backupService, inputDocument, properties);
    DriveItem value = null;
    // The remote name comes from composeName, given a regex character class of characters kept out
    // of it.
    String filterTransform = item.composeName(this.settings, "[\\n\\~\\'\\\"\\#\\%\\&\\*\\:\\<\\>\\?\\/\\\\\\{\\|\\}]");
    String dataFolder = getFolderPath(item, false);
    DriveItem newItem = null;
    // With an index, the entry is looked up by the normalized local file name; no entry leaves
    // newItem null, which shouldBackup sees as not yet on the drive.
    HashMap entries = driveFileIndex.fileIndex;
    if (entries != null) {
      DriveFileEntry entry = (DriveFileEntry) entries.get(FileNames.normalize(inputDocument));
      if (entry != null) {
        value = entry.item;
      }
      newItem = value;
    } else {
      try {
        IDriveItemRequestBuilder request =
        getPathRequestBuilder(dataFolder, filterTransform);
        newItem = request.buildRequest().select("name,file,folder,id,deleted,description").get();
      } catch (ClientException e) {
        if (!(e instanceof GraphServiceException) ||
            ((GraphServiceException) e).getResponseCode() != 404) {
          throw new BackupException(e.getMessage(), 5);
        }
      }
    }
    if (shouldBackup(newItem != null, properties, isSetting, file)) {
      try {
        DocumentFile createOutputFile = MediaUtils.createOutputFile(backupService, json);
        try {
          InputStream openInputStream = createOutputFile.openInputStream();
          int fileSize = (int) createOutputFile.length();
          // Files under 4194304 bytes (4 MiB) go up in one PUT; larger ones go through a chunked
          // upload session.
          if (fileSize < 4194304) {
            byte[] buffer = new byte[fileSize];
            try {
              openInputStream.read(buffer, 0, fileSize);
            } finally {
              openInputStream.close();
            }
            newItem = uploadSmallFile(dataFolder, filterTransform, buffer);
          } else {
            newItem = uploadLargeFile(dataFolder, filterTransform, openInputStream, fileSize);
          }
        } catch (IOException e) {
          // A read failure leaves newItem null, so no description or sidecar is written and false
          // is returned.
          newItem = null;
        }
      } catch (CreateFileException e) {
        throw new BackupException(e.getMessage(), 5);
      }
      // The original local name is recorded so restore can rebuild it; a null item passes through
      // unchanged.
      newItem = setItemDescriptionName(newItem, inputDocument);
    }
    // The properties sidecar goes to the properties folder under the same remote name plus
    // ".properties". Its result is not used, so the return value depends only on the main item.
    if (newItem != null) {
      String normalizedName = FileNames.normalize(inputDocument);
      String normalize = FileNames.normalize(filterTransform);
      String folderPath = getFolderPath(item, true);
      byte[] bytes = properties.getData().getBytes();
      String propertiesName = normalizedName + ".properties";
      setItemDescriptionName(bytes.length < 4194304 ?
          uploadSmallFile(folderPath, normalize + ".properties", bytes) :
          uploadLargeFile(folderPath, normalize + ".properties", new ByteArrayInputStream(bytes), bytes.length), propertiesName);
    }
    // True also when the item already existed and shouldBackup declined to upload it again.
    return newItem != null;
  }

  @Override
  public void restore(DelegatingAdapter adapterWrapper) throws BackupException {
    // Rebuilds a full index, then for each entry downloads the file into the "All" folder and, if
    // present, its properties.
    if (this.graphClient != null) {
      try {
        int i = 0;
        DriveFileIndex driveFileIndex = new DriveFileIndex(this, true);
        Iterator iterator = driveFileIndex.fileIndex.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          // Cancellation is checked before each entry; returning leaves files restored so far in
          // place.
          if (((BackupAsyncTask) adapterWrapper.delegate).cancelled) {
            return;
          }
          DriveFileEntry oneDriveEntry = (DriveFileEntry) entry.getValue();
          DriveItem item2 = oneDriveEntry.item;
          if (item2 == null) {
            // Skipped entries do not advance the count, so with skips the reported progress ends
            // below 100.
            continue;
          }
          String name = parseDescriptionName(item2);
          if (name == null) {
            continue;
          }
          // Example: "a:b?.m4a" becomes "a_b_.m4a".
          String replaceAll = name.replaceAll("[|?*<\":>+\\[\\]/']", "_");
          DocumentFile createOutputFile;
          try {
            createOutputFile = MediaUtils.createOutputFile(this.service, "All" + File.separator + replaceAll);
          } catch (CreateFileException e) {
            throw new BackupException(e.getMessage(), 5);
          }
          int progress;
          try {
            try (OutputStream openOutputStream = createOutputFile.openOutputStream(false)) {
              downloadItem(oneDriveEntry.item, openOutputStream, -1);
            }
            DriveItem driveItem = oneDriveEntry.propertiesItem;
            if (driveItem != null) {
              ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
              // Reading stops once more than 10240 bytes are copied; one 32768-byte read can
              // exceed that, so up to one buffer is kept.
              downloadItem(driveItem, outputStream, 10240);
              String outputString = outputStream.toString("UTF-8");
              // An empty download leaves the local properties untouched.
              if (outputString.length() != 0) {
                String propertiesPath = "All" + File.separator + FileNames.normalize(replaceAll);
                RecordProperties read = RecordPropertiesHelper.read(this.service, propertiesPath);
                read.setData(outputString);
                RecordPropertiesHelper.save(this.service, propertiesPath, read);
              }
            }
            i++;
            // Scaled before dividing so integer division keeps precision: the 3rd of 12 entries
            // reports 300 / 12 = 25.
            progress = i * 100;
          } catch (ItemNotFoundException e) {
            createOutputFile.delete();
            continue;
          } catch (Exception e) {
            createOutputFile.delete();
            throw new BackupException(e.getMessage(), 5);
          }
          adapterWrapper.notifyChanged(progress / driveFileIndex.fileIndex.size());
        }
      } catch (ClientException e) {
        throw new BackupException(e.getMessage(), 5);
      }
    } else {
      throw new BackupException("Not connected. Please check your network connection state.", 5);
    }
  }

  // A limit of -1 downloads the whole item; otherwise reading stops once more than limit bytes were copied
  public void downloadItem(DriveItem driveItem, OutputStream outputStream, int limit) throws IOException, ItemNotFoundException {
    InputStream inputStream = getItemRequestBuilder(driveItem).content().buildRequest().get();
    // A null content stream is reported as ItemNotFoundException, which restore treats as
    // skippable.
    if (inputStream == null) {
      throw new ItemNotFoundException();
    }
    byte[] buffer = new byte[32768];
    int total = 0;
    try {
      do {
        int read = inputStream.read(buffer, 0, 32768);
        if (read <= 0) {
          break;
        }
        outputStream.write(buffer, 0, read);
        total += read;
      } while (limit == -1 || total <= limit);
    } finally {
      // Close failures are ignored so they cannot hide the result or an earlier exception.
      try {
        inputStream.close();
      } catch (Exception e) {
      }
    }
  }

  public IDriveItemRequestBuilder getItemRequestBuilder(DriveItem driveItem) {
    IBaseGraphServiceClient client = this.graphClient;
    // A null item stands for the app folder root, reached through the special "approot" folder.
    if (driveItem == null) {
      return client.me().drive().special("approot");
    }
    return client.me().drive().items(driveItem.id);
  }

  public IDriveItemRequestBuilder getPathRequestBuilder(String inputDocument, String fileName) {
    if (inputDocument != null) {
      // A null folder puts the file directly in the app folder; otherwise the two are joined with
      // "/".
      fileName = MessageFormatter.join(inputDocument, "/", fileName);
    }
    // The Graph client takes the path as part of its URL, so spaces and the like are escaped.
    return this.graphClient.me().drive().special("approot").itemWithPath(Uri.encode(fileName, "/"));
  }

  public String getFolderPath(BackupItem inputDocument, boolean appendPropertiesSubdir) {
    // With separate-by-date on, the folder name is the item's date in DateFormats.folderFormat,
    // and the sidecar folder is that name plus "/properties".
    if (this.settings.read(getSeparateByDateKey(), false)) {
      Date date = inputDocument.date;
      DateFormat format = DateFormats.folderFormat;
      String formatFirstForOthers;
      // DateFormat instances are not thread-safe, so the shared format is locked while it is used.
      synchronized (format) {
        formatFirstForOthers = format.format(date);
      }
      return appendPropertiesSubdir ? PathUtils.appendSegment(formatFirstForOthers, "/properties") : formatFirstForOthers;
    } else if (appendPropertiesSubdir) {
      // Without date folders, sidecars go to "properties" and records to the app folder root
      // (null).
      return "properties";
    } else {
      return null;
    }
  }

  // Stores the original name in the item's description, re-reading the item and retrying on a 409 conflict
  public DriveItem setItemDescriptionName(DriveItem driveItem, String inputDocument) throws BackupException {
    // The description is written as name + " # " + a localized note, which parseDescriptionName
    // reads back as the name. A name containing "#" reads back only up to that mark, so it never
    // matches this check.
    if (driveItem != null && !inputDocument.equals(parseDescriptionName(driveItem))) {
      while (true) {
        try {
          DriveItem driveItem2 = new DriveItem();
          StringBuilder sb = new StringBuilder();
          sb.append(inputDocument);
          sb.append(" # ");
          BackupService backupService = this.service;
          sb.append(backupService.getString(R.string.text_dont_modify_onedrive_desc));
          driveItem2.description = sb.toString();
          return getItemRequestBuilder(driveItem).buildRequest().patch(driveItem2);
        } catch (ClientException e) {
          // Only a 409 conflict is retried, after re-reading the item; any other client error is
          // rethrown with code 5.
          if (!(e instanceof GraphServiceException) || ((GraphServiceException) e).getResponseCode() != 409) {
            throw new BackupException(e.getMessage(), 5);
          }
          try {
            driveItem = getItemRequestBuilder(driveItem).buildRequest().get();
          } catch (ClientException rereadError) {
            throw new BackupException(rereadError.getMessage(), 5);
          }
        }
      }
    }
    return driveItem;
  }

  public DriveItem uploadSmallFile(String inputDocument, String fileName, byte[] data) throws BackupException {
    try {
      // The "replace" conflict behaviour overwrites an item already at that path instead of
      // failing.
      return getPathRequestBuilder(inputDocument, fileName).content().buildRequest(Collections.singletonList(new QueryOption("@name.conflictBehavior", "replace"))).put(data);
    } catch (ClientException e) {
      throw new BackupException(e.getMessage(), 5);
    }
  }

  public DriveItem uploadLargeFile(String inputDocument, String fileName, InputStream inputStream, int fileSizeBytes) throws BackupException {
    // uploadedItem and uploadError are handed to UploadCallback and read after upload returns; an
    // IOException from the session also lands in uploadError.
    final DriveItem[] uploadedItem = new DriveItem[1];
    final Exception[] uploadError = new Exception[1];
    UploadCallback uploadCallback = new UploadCallback(uploadedItem, uploadError, 1);
    try {
      UploadSession uploadSession = getPathRequestBuilder(inputDocument, fileName)
            .createUploadSession(new DriveItemUploadableProperties()).buildRequest()
            .post();
      new ChunkedUploadProvider<DriveItem>(uploadSession,
            GraphServiceClient.builder().authenticationProvider(new AuthProvider(12))
            .buildClient(), inputStream, fileSizeBytes, DriveItem.class)
          .upload(Collections.singletonList(new QueryOption("@name.conflictBehavior", "replace")), uploadCallback, 3276800, 5);
    } catch (IOException e) {
      uploadError[0] = e;
    }
    // The caller's stream is closed here on every path, and close errors are ignored.
    try {
      inputStream.close();
    } catch (Exception ignored) {
    }
    if (uploadError[0] != null) {
      throw new BackupException(uploadError[0].getMessage(), 5);
    }
    // Null when the callback never stored an item.
    return uploadedItem[0];
  }

  @Override
  public void onFileUploaded(Object fileBase) {
    // Vide
  }

}
