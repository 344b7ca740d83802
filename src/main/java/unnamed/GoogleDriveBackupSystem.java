/*
 * Backs up recordings to Google Drive and restores them, using a Drive client that exists only
 * after a Google account is signed in. Sign-in starts in the constructor (a silent attempt for a
 * stored account name) or in showSettings (an interactive intent), and both paths finish through a
 * ComponentHolder completion listener with action 11, which is expected to end in
 * initDriveService. performBackup uploads one media file plus a JSON file of its record
 * properties, optionally into a per-date subfolder cached in folderCache. restore walks a fixed
 * root folder and its subfolders and writes every matched pair back to local storage. Drive files
 * are matched by a custom "CACRFLNM" property that holds the local file name, not by their display
 * name.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.backup.systems.BackupSystemException;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.uafs.CreateFileException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.puliyal.SquareCircle.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class GoogleDriveBackupSystem extends BackupController {
   /**
    * Set by showSettings to the holder passed in, replacing any earlier one.
    */
   public ContextHolder listener;
   /**
    * Created by the constructor's silent sign-in path or by showSettings, and set back to null by
    * signOut after it signs out and revokes access.
    */
   public AccountSignInClient signInClient = null;
   /**
    * Non-null once an account is loaded; initDriveService reads it, and getAccountName returns
    * null while it is null.
    */
   public GoogleSignInAccount currentAccount = null;
   /**
    * Null until initDriveService runs and again after signOut; every Drive call in this class
    * dereferences it, so those calls need a loaded account first.
    */
   public Drive driveService = null;
   /**
    * Maps a date folder name to its Drive folder so each backup session looks a date folder up or
    * creates it only once; the session factory clears it.
    */
   public final HashMap folderCache = new HashMap<>();
   public final Preferences accountPrefs;

   public GoogleDriveBackupSystem(BackupHost host, BackupService service, Preferences preferences) {
      super(host, service, preferences);
      // Account data is kept in its own "GoogleDriveAccounts" preferences store, separate from the
      // backup settings passed to the superclass.
      this.accountPrefs = new Preferences(service, "GoogleDriveAccounts");
      String accountName = this.settings.read("googleDriveCurrentAccount", (String) null);
      if (accountName != null) {
         // A stored sign-in from SignInStorage builds the Drive client at once and skips the rest
         // of the sign-in work.
         if ((this.currentAccount = SignInStorage.getInstance(service).getSavedAccount()) != null) {
            initDriveService(null);
            return;
         }
         // Sign-in options for the stored account with the Drive file scope
         GoogleSignInOptions defaults = GoogleSignInOptions.t;
         new HashSet<>();
         new HashMap<>();
         Checks.checkNotNull(defaults);
         // The sign-in options are rebuilt from the library defaults, copying each of their
         // settings and only adding the account and scopes.
         ArrayList defaultScopes = defaults.d;
         HashSet scopes = new HashSet<>(defaultScopes);
         boolean serverAuthCodeRequested = defaults.i;
         boolean forceCodeForRefreshToken = defaults.k;
         boolean idTokenRequested = defaults.g;
         String serverClientId = defaults.n;
         String hostedDomain = defaults.p;
         HashMap extensions = GoogleSignInOptions.d(defaults.q);
         String logSessionId = defaults.r;
         // Fails before the Account is built if the stored account name is empty.
         Checks.checkNotEmpty(accountName);
         Account account = new Account(accountName, "com.google");
         Scope driveScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
         Scope[] extraScopes = new Scope[0];
         scopes.add(driveScope);
         scopes.addAll(Arrays.asList(extraScopes));
         scopes.add(GoogleSignInOptions.v);
         if (scopes.contains(GoogleSignInOptions.y)) {
            Scope replacedScope = GoogleSignInOptions.x;
            if (scopes.contains(replacedScope)) {
               scopes.remove(replacedScope);
            }
         }
         // The extra scope is only added when an ID token is requested and the scope set is not
         // empty.
         if (idTokenRequested && !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.w);
         }
         ArrayList scopeList = new ArrayList<>(scopes);
         this.signInClient = GoogleSignInClientFactory.createClient(service, new GoogleSignInOptions(3, scopeList, account,
               idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
               logSessionId));
         // Status 2 is set before the asynchronous sign-in so the state can be seen while the
         // result is pending.
         setStatus(2);
         AccountSignInClient client = this.signInClient;
         SignInApiClient apiClient = client.apiClient;
         Context context = client.context;
         GoogleSignInOptions requestedOptions = client.apiOptions;
         // Implementation mode 3 makes the fallback path below hand back a failed result instead
         // of starting a silent sign-in call.
         int fallbackMode = client.getImplementationMode() == 3 ? 1 : 0;
         BackupHost logger = SignInIntents.logger;
         logger.log("silentSignIn()");
         logger.log("getEligibleSavedSignInResult()");
         Checks.checkNotNull(requestedOptions);
         SignInStorage storage = SignInStorage.getInstance(context);
         GoogleSignInOptions savedOptions;
         // The saved options are read under the storage object's lock because SignInStorage is a
         // shared instance.
         synchronized (storage) {
            savedOptions = (GoogleSignInOptions) storage.savedOptions;
         }
         SignInResult savedResult;
         if (savedOptions != null) {
            Account savedAccount = savedOptions.e;
            Account requestedAccount = requestedOptions.e;
            // The saved sign-in is reused only when its account equals the requested one, the
            // requested options do not have their i flag set, and, if an ID token is requested,
            // the saved options also requested one with the same server client ID.
            if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount))
                  && !requestedOptions.i
                  && (!requestedOptions.g || savedOptions.g && Objects.equals(requestedOptions.n, savedOptions.n))) {
               ArrayList savedScopeList = new ArrayList<>(savedOptions.d);
               Set savedScopes = new HashSet<>(savedScopeList);
               ArrayList requestedScopeList = new ArrayList<>(requestedOptions.d);
               // The saved scopes must cover every requested scope; a saved sign-in with fewer
               // scopes forces a fresh attempt.
               if (savedScopes.containsAll(new HashSet<>(requestedScopeList))) {
                  GoogleSignInAccount savedSignIn = SignInStorage.getInstance(context).getSavedAccount();
                  // the saved sign-in is used only while it stays valid for more than five minutes
                  if (savedSignIn != null && System.currentTimeMillis() / 1000L < savedSignIn.n - 300L) {
                     savedResult = new SignInResult(savedSignIn, Status.i);
                  } else {
                     savedResult = null;
                  }
               } else {
                  savedResult = null;
               }
            } else {
               savedResult = null;
            }
         } else {
            savedResult = null;
         }
         PendingResultWrapper pending;
         // Exactly one of three pending results is produced: an already completed saved result, an
         // already completed failure, or a queued silent sign-in call whose result arrives later.
         if (savedResult != null) {
            logger.log("Eligible saved sign in result found");
            BasePendingResult result = new StatusPendingResult(apiClient, 1);
            result.C(savedResult);
            pending = new PendingResultWrapper(result);
         } else if (fallbackMode != 0) {
            // In fallback mode a failed result with status code 4 is completed immediately, so no
            // sign-in call is made.
            Status status = new Status(4, null, null, null);
            SignInResult failedResult = new SignInResult(null, status);
            BasePendingResult result = new StatusPendingResult(apiClient, 1);
            result.C(failedResult);
            pending = new PendingResultWrapper(result);
         } else {
            logger.log("trySilentSignIn()");
            SilentSignInCall call = new SilentSignInCall(apiClient, context, requestedOptions);
            apiClient.queue.enqueue(0, call);
            pending = new PendingResultWrapper(call);
         }
         ResultConverter converter = AccountSignInClient.resultConverter;
         TaskCompletionSource taskSource = new TaskCompletionSource();
         // The bridge converts the pending sign-in result into the Task of taskSource through the
         // client's result converter.
         PendingResultTaskBridge bridge = new PendingResultTaskBridge(pending, taskSource, converter);
         pending.pendingResult.y(bridge);
         // The same ComponentHolder action 11 handles the interactive result in onActivityResult;
         // here no activity is passed because none exists at construction.
         taskSource.task.addOnCompleteListener(new ComponentHolder(this, null, 11, false));
         return;
      }
   }

   @Override
   public final String getSeparateByDateKey() {
      return "googleDriveSeparateByDate";
   }

   @Override
   public final String getOnlyStarredKey() {
      return "googleDriveOnlyStarred";
   }

   /**
    * Creates a folder under parentFolder, or with no parent set when parentFolder is null, and
    * returns the created Drive metadata; any IOException becomes a BackupException with code 2.
    */
   public final File createFolder(String folderName, File parentFolder) throws BackupException {
      File newFile = new File();
      newFile.setMimeType("application/vnd.google-apps.folder");
      newFile.setName(folderName);
      if (parentFolder != null) {
         newFile.setParents(Collections.singletonList(parentFolder.getId()));
      }

      try {
         return this.driveService.files().create(newFile).execute();
      } catch (IOException e) {
         throw new BackupException(e.getLocalizedMessage(), 2);
      }
   }

   /**
    * Copies a Drive file's content into outputStream in 32 KiB reads and closes outputStream when
    * done or on failure, so the caller must not reuse it afterwards; maxSize -1 means no limit.
    */
   public final void downloadFile(File file, OutputStream outputStream, int maxSize) throws BackupException {
      try (InputStream inputStream = this.driveService.files().get(file.getId()).executeMediaAsInputStream()) {
         byte[] buffer = new byte[32768];
         int totalWritten = 0;
         while (true) {
            int count = inputStream.read(buffer, 0, 32768);
            if (count > 0) {
               outputStream.write(buffer, 0, count);
               totalWritten += count;
               // The size limit is checked only after a chunk is written, so up to one extra chunk
               // can pass it; with maxSize 10240 and a first read of 20000 bytes, all 20000 are
               // written and then copying stops.
               if (maxSize == -1 || totalWritten <= maxSize) {
                  continue;
               }
            }
            inputStream.close();
            break;
         }
      } catch (IOException e) {
         // On a read failure the output is closed quietly before the error is rethrown, so the
         // caller's stream is never left open.
         DocumentQueries.closeQuietly(outputStream);
         throw new BackupException(e.getLocalizedMessage(), 2);
      }

      try {
         outputStream.close();
      } catch (IOException e) {
      }
   }

   /**
    * Creates a new Drive file when currentFile is null and otherwise replaces the content and
    * metadata of currentFile, then returns the Drive metadata of the result; the display name is
    * contentName while fileName is kept in a property for later lookup.
    */
   public final File uploadFile(File parentFolder, File currentFile, String fileName, String contentName, InputStream inputStream, long fileSize) throws BackupException {
      InputStreamContent contentStream = new InputStreamContent(null, inputStream);
      // Retry support and an explicit length are set on the content so the Drive client can resend
      // the stream and knows its size up front.
      contentStream.setRetrySupported(true);
      contentStream.setLength(fileSize);
      File metadataFile = new File();
      metadataFile.setName(contentName);
      // Parents are set only on creation, so an update never moves an existing file to another
      // folder.
      if (currentFile == null && parentFolder != null) {
         metadataFile.setParents(Collections.singletonList(parentFolder.getId()));
      }

      // The MIME type comes from the extension of the local name; when it is unknown, no type is
      // set and Drive decides.
      String contentType = MimeTypes.fromExtension(FileNames.getExtension(fileName, false));
      if (contentType != null) {
         metadataFile.setMimeType(contentType);
      }

      HashMap<String, String> metadata = new HashMap<>();
      // The local file name is stored under the "CACRFLNM" property, which findFile queries, so
      // renamed display names still match.
      metadata.put("CACRFLNM", fileName);
      metadataFile.setProperties(metadata);
      Drive drive = this.driveService;
      File uploadedFile;
      if (currentFile == null) {
         try {
            uploadedFile = drive.files().create(metadataFile, contentStream).execute();
         } catch (IOException e) {
            DocumentQueries.closeQuietly(inputStream);
            throw new BackupException(e.getLocalizedMessage(), 2);
         }
      } else {
         try {
            uploadedFile = drive.files().update(currentFile.getId(), metadataFile, contentStream).execute();
         } catch (IOException e) {
            DocumentQueries.closeQuietly(inputStream);
            throw new BackupException(e.getLocalizedMessage(), 2);
         }
      }

      try {
         // The input stream is closed after the upload, as on a failure above, and close failures
         // are ignored.
         inputStream.close();
      } catch (IOException e) {
      }

      return uploadedFile;
   }

   /**
    * Returns the first non-folder, non-trashed file directly inside parentFolder whose "CACRFLNM"
    * property equals fileName, or null when nothing matches; parentFolder must not be null.
    */
   public final File findFile(String fileName, File parentFolder) throws BackupException {
      // quotes and backslashes are escaped for the Drive query syntax
      String escapedName = fileName == null ? null : fileName.replace("\\", "\\\\").replace("'", "\\'");
      String query = TextUtil.concat("mimeType!='application/vnd.google-apps.folder' and trashed=false and '", parentFolder.getId(),
            "' in parents and properties has {key='CACRFLNM' and value='", escapedName, "'}");
      LinkedList results = new LinkedList<>();
      // All result pages are collected before the first entry is taken, so duplicates with the
      // same property give whichever file Drive lists first.
      queryFiles(query, new ListAppender(results));
      if (results.isEmpty()) {
         return null;
      }
      return (File) results.get(0);
   }

   /**
    * Runs a Drive search and passes each page of results to callback, following nextPageToken
    * until Drive returns none; an IOException on any page stops the search as a BackupException
    * with code 2, after earlier pages were already delivered.
    */
   public final void queryFiles(String searchQuery, FileListConsumer callback) throws BackupException {
      String nextPageToken = null;

      try {
         do {
            Drive.Files.List request = this.driveService.files().list().setSpaces("drive")
                  .setFields("nextPageToken, files(id, name, properties)").setPageToken(nextPageToken);
            request.setQ(searchQuery);
            FileList result = request.execute();
            callback.accept(result.getFiles());
            nextPageToken = result.getNextPageToken();
         } while (nextPageToken != null);
         return;
      } catch (IOException e) {
         throw new BackupException(e.getLocalizedMessage(), 2);
      }
   }

   @Override
   public final boolean performBackup(Object sessionObj, boolean rawMode, String filePath, JSONObject entryInfo) throws BackupException {
      BackupService service = this.service;
      DriveBackupSession driveSession = (DriveBackupSession) sessionObj;
      // The last path segment is the local file name, e.g. "calls/2024/abc.amr" gives "abc.amr"
      // with a "/" separator.
      String[] pathParts = filePath.split(java.io.File.separator);
      if (pathParts.length != 0) {
         String originalFileName = pathParts[pathParts.length - 1];
         // Record properties are read by the path without its extension, the same key used for the
         // JSON upload below.
         RecordProperties rp = RecordPropertiesHelper.read(service, FileNames.removeExtension(filePath));
         BackupItem item = RecordFiles.createItem(service, originalFileName, rp);
         // newFileName is the display name on Drive, composed from the backup settings and the
         // recording's metadata.
         String newFileName = item.composeName(this.settings, null);
         File baseFolder = driveSession.file;
         HashMap allFolders = this.folderCache;
         if (this.settings.read("googleDriveSeparateByDate", false)) {
            Date date = item.date;
            DateFormat format = DateFormats.folderFormat;
            String folderName;
            // The shared folder DateFormat is locked while formatting because DateFormat instances
            // are not thread-safe.
            synchronized (format) {
               folderName = format.format(date);
            }

            File subFolder = (File) allFolders.get(folderName);
            if (subFolder == null) {
               // An existing non-trashed folder with the same name under the base folder is reused
               // before a new one is created, so repeated sessions do not make duplicate date
               // folders.
               String childrenQuery = TextUtil.concat("mimeType='application/vnd.google-apps.folder' and trashed=false and '",
                     baseFolder.getId(), "' in parents and name='", folderName, "'");
               LinkedList results = new LinkedList<>();
               queryFiles(childrenQuery, new ListAppender(results));
               if (!results.isEmpty()) {
                  baseFolder = (File) results.get(0);
               } else {
                  baseFolder = createFolder(folderName, baseFolder);
               }

               allFolders.put(folderName, baseFolder);
            } else {
               baseFolder = subFolder;
            }
         }

         // When the session already has a file map, lookups use it instead of querying Drive once
         // per file.
         HashMap fileMap = driveSession.fileMap;
         File existingFile;
         File existingJson;
         if (fileMap != null) {
            // The map is keyed by the local name without extension, so "abc.amr" finds the pair
            // stored under "abc".
            FilePair directFiles = (FilePair) fileMap.get(FileNames.removeExtension(originalFileName));
            if (directFiles != null) {
               existingFile = directFiles.first.file;
               existingJson = directFiles.second.file;
            } else {
               existingFile = null;
               existingJson = null;
            }
         } else {
            // Without a session map, both files are searched in the target folder by their stored
            // local names, e.g. "abc.amr" and "abc.json".
            existingFile = findFile(originalFileName, baseFolder);
            existingJson = findFile(FileNames.removeExtension(originalFileName).concat(".json"), baseFolder);
         }

         // Deletion failures are ignored and the method then returns false, as it does for a path
         // with no segments.
         if (entryInfo.optBoolean("rm", false)) {
            if (existingFile != null) {
               try {
                  this.driveService.files().delete(existingFile.getId()).execute();
               } catch (IOException e) {
               }
            }

            if (existingJson != null) {
               try {
                  this.driveService.files().delete(existingJson.getId()).execute();
               } catch (IOException e) {
               }
            }
         } else {
            // shouldBackup decides from whether the media already exists on Drive, the record
            // properties, rawMode and the entry whether the media is uploaded again.
            if (shouldBackup(existingFile != null, rp, rawMode, entryInfo)) {
               DocumentFile source;
               try {
                  source = MediaUtils.createOutputFile(service, filePath);
               } catch (CreateFileException e) {
                  throw new BackupException(e.getMessage(), 2);
               }
               // A missing or non-regular source file skips the upload and keeps whatever
               // existingFile was found.
               if (source.exists() && source.isFile()) {
                  try {
                     // The uploaded file replaces existingFile, so the JSON step below also runs
                     // for a first upload.
                     existingFile = uploadFile(baseFolder, existingFile, originalFileName, newFileName, source.openInputStream(), source.length());
                  } catch (Exception e) {
                     // an IOException from the source file skips the upload
                     if (!(e instanceof IOException)) {
                        if (e instanceof BackupException) throw (BackupException) e; else throw (RuntimeException) e;
                     }
                  }
               }
            }

            // The JSON sidecar is uploaded only when the media is on Drive, and its failures are
            // ignored so they do not change the return value.
            if (existingFile != null) {
               try {
                  String jsonName = FileNames.removeExtension(originalFileName);
                  String newJsonName = FileNames.removeExtension(newFileName);
                  // The properties are encoded as UTF-8 and their byte length is passed as the
                  // content length.
                  byte[] jsonData = rp.getData().getBytes("UTF-8");
                  uploadFile(baseFolder, existingJson, jsonName.concat(".json"), newJsonName.concat(".json"), new ByteArrayInputStream(jsonData), jsonData.length);
               } catch (IOException e) {
               }
            }
            return existingFile != null;
         }
      }
      return false;
   }

   @Override
   public final void showSettings(Activity activity, ContextHolder listener) {
      this.listener = listener;
      GoogleSignInOptions defaults = GoogleSignInOptions.t;
      new HashSet<>();
      new HashMap<>();
      Checks.checkNotNull(defaults);
      HashSet scopes = new HashSet<>(defaults.d);
      boolean serverAuthCodeRequested = defaults.i;
      boolean forceCodeForRefreshToken = defaults.k;
      boolean idTokenRequested = defaults.g;
      String serverClientId = defaults.n;
      Account account = defaults.e;
      String hostedDomain = defaults.p;
      HashMap extensions = GoogleSignInOptions.d(defaults.q);
      String logSessionId = defaults.r;
      Scope driveScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
      Scope[] extraScopes = new Scope[0];
      scopes.add(driveScope);
      scopes.addAll(Arrays.asList(extraScopes));
      scopes.add(GoogleSignInOptions.v);
      if (scopes.contains(GoogleSignInOptions.y)) {
         Scope replacedScope = GoogleSignInOptions.x;
         if (scopes.contains(replacedScope)) {
            scopes.remove(replacedScope);
         }
      }

      // Unlike the constructor, the extra scope is also added when no account is set, even if the
      // scope set is empty.
      if (idTokenRequested && (account == null || !scopes.isEmpty())) {
         scopes.add(GoogleSignInOptions.w);
      }

      GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
            serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
      AccountSignInClient client = GoogleSignInClientFactory.createClient(this.service, options);
      this.signInClient = client;
      GoogleSignInOptions apiOptions = client.apiOptions;
      Context context = client.context;
      int mode = client.getImplementationMode();
      int modeIndex = mode - 1;
      if (mode == 0) {
         throw null;
      }
      Intent intent;
      // Mode 3 gives the fallback sign-in action, mode 4 the plain sign-in intent, and any other
      // non-zero mode the no-implementation action.
      if (modeIndex != 2) {
         if (modeIndex != 3) {
            GoogleSignInOptions signInOptions = apiOptions;
            SignInIntents.logger.log("getNoImplementationSignInIntent()");
            intent = SignInIntents.buildIntent(context, signInOptions);
            intent.setAction("com.google.android.gms.auth.NO_IMPL");
         } else {
            intent = SignInIntents.buildIntent(context, apiOptions);
         }
      } else {
         GoogleSignInOptions signInOptions = apiOptions;
         SignInIntents.logger.log("getFallbackSignInIntent()");
         intent = SignInIntents.buildIntent(context, signInOptions);
         intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
      }

      // This request code is the one onActivityResult checks to pick up the sign-in result.
      activity.startActivityForResult(intent, 34539);
   }

   @Override
   public final String getAccountName() {
      if (this.currentAccount == null) {
         return null;
      }
      return this.settings.read("googleDriveCurrentAccount", (String) null);
   }

   @Override
   public final void signOut() {
      AccountSignInClient client = this.signInClient;
      if (client != null) {
         client.signOut();
         this.signInClient.revokeAccess();
         this.signInClient = null;
      }

      this.currentAccount = null;
      this.driveService = null;
      this.settings.remove("googleDriveCurrentAccount");
      clearCache();
   }

   @Override
   public final Preferences getPreferences() {
      return this.accountPrefs;
   }

   @Override
   public final boolean onActivityResult(androidx.fragment.app.FragmentActivity activity, int requestCode, Intent data) {
      if (requestCode == 34539) {
         setStatus(2);
         BackupHost logger = SignInIntents.logger;
         Status defaultStatus = Status.n;
         SignInResult signInResult;
         // A missing result intent is treated as a failure with the default status.
         if (data == null) {
            signInResult = new SignInResult(null, defaultStatus);
         } else {
            Status resultStatus = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount resultAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            // Without an account in the extras, the result fails with the returned status, or the
            // default status when none was returned.
            if (resultAccount == null) {
               signInResult = new SignInResult(null, resultStatus != null ? resultStatus : defaultStatus);
            } else {
               signInResult = new SignInResult(resultAccount, Status.i);
            }
         }
         Status status = signInResult.status;
         GoogleSignInAccount account;
         Task task;
         // The Task succeeds only when the status reports success and an account is present;
         // otherwise it fails with an exception mapped from the status.
         if (status.c() && (account = signInResult.account) != null) {
            task = TaskUtils.forResult(account);
         } else {
            task = TaskUtils.forException(ApiExceptionMapper.toException(status));
         }

         task.addOnCompleteListener(new ComponentHolder(this, activity, 11, false));
         return true;
      }
      return false;
   }

   @Override
   public final void bindActivity(androidx.fragment.app.FragmentActivity activity) {
   }

   /**
    * Builds the Drive client for currentAccount, which must not be null, and then calls
    * onAccountLoaded with the given activity, which may be null when called from the constructor.
    */
   public final void initDriveService(Activity activity) {
      Set scopes = Collections.singleton("https://www.googleapis.com/auth/drive.file");
      Checks.checkArgument(scopes != null && scopes.iterator().hasNext());
      TextJoiner joiner = new TextJoiner(String.valueOf(' '), 4);
      Iterator iterator = scopes.iterator();
      StringBuilder builder = new StringBuilder();
      joiner.appendTo(builder, iterator);
      String scope = "oauth2: ".concat(builder.toString());
      BackupService service = this.service;
      AccountCredential credential = new AccountCredential(service, scope);
      String email = this.currentAccount.e;
      Account account;
      if (email == null) {
         account = null;
      } else {
         account = new Account(email, "com.google");
      }
      // The credential is bound to the account's name, or to null when the account has no email.
      credential.accountName = account != null ? account.name : null;
      // The root URL stays Drive's unless the setting "standin.drive.rootUrl" names another.
      this.driveService = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), new CredentialInitializer(credential)).setRootUrl(System.getProperty("standin.drive.rootUrl", Drive.DEFAULT_ROOT_URL))
            .setApplicationName(service.getString(R.string.app_name_short)).build();
      onAccountLoaded(activity);
   }

   @Override
   public final void onFileUploaded(Object session) {
   }

   @Override
   public final Object uploadFile(BackupRequest request, boolean fullScan, int attempt) throws BackupSystemException {
      this.folderCache.clear();
      return new DriveBackupSession(this, request, fullScan || attempt > 5);
   }

   @Override
   public final void restore(DelegatingAdapter task) throws BackupException {
      LinkedList rootFolders = new LinkedList<>();
      // The root folder is searched by its fixed name anywhere in Drive and created at the top
      // level if absent, so restore always has a folder to read.
      queryFiles("mimeType='application/vnd.google-apps.folder' and name='Cube ACR' and trashed=false", new BackupRequest(rootFolders, 10));
      File rootFolder;
      if (!rootFolders.isEmpty()) {
         rootFolder = (File) rootFolders.get(0);
      } else {
         rootFolder = createFolder("Cube ACR", null);
      }

      // The list starts with the root folder, and the subfolder query passes its pages to an
      // adapter built on the same list before every folder in it is searched for files.
      LinkedList folders = new LinkedList<>();
      folders.add(rootFolder);
      queryFiles(TextUtil.concat("mimeType='application/vnd.google-apps.folder' and trashed=false and '", rootFolder.getId(), "' in parents"),
            new MultiRoleAdapter(folders, 12));
      // filePairs is filled through the ContextHolder as each folder's files are listed, giving
      // one entry per recording with a media and a JSON side.
      HashMap filePairs = new HashMap<>();
      Iterator folderIterator = folders.iterator();
      while (folderIterator.hasNext()) {
         queryFiles(TextUtil.concat("mimeType!='application/vnd.google-apps.folder' and trashed=false and '",
               ((File) folderIterator.next()).getId(), "' in parents"), new ContextHolder(filePairs, 12));
      }

      int processed = 0;
      for (FilePair pair : (Collection<FilePair>) filePairs.values()) {
         // Cancellation is checked before each pair, so a pair already started is always finished.
         if (((BackupAsyncTask) task.delegate).cancelled) {
            break;
         }
         try {
            FileEntry media = pair.first;
            if (media.file != null) {
               String name = media.name;
               if (name != null) {
                  // Characters not allowed in file names are replaced, e.g. "a:b?.amr" becomes
                  // "a_b_.amr".
                  String safeName = name.replaceAll("[|?*<\":>+\\[\\]/']", "_");
                  String separator;
                  OutputStream outputStream;
                  try {
                     BackupService service = this.service;
                     separator = java.io.File.separator;
                     outputStream = MediaUtils.createOutputFile(service, "All" + separator + safeName).openOutputStream(false);
                  } catch (CreateFileException e) {
                     throw new BackupException(e.getMessage(), 2);
                  }
                  // The media file is copied without a size limit, while the JSON file below is
                  // capped near 10240 bytes.
                  downloadFile(pair.first.file, outputStream, -1);
                  if (pair.second.file != null) {
                     ByteArrayOutputStream jsonStream = new ByteArrayOutputStream();
                     downloadFile(pair.second.file, jsonStream, 10240);
                     // The properties are saved under the restored file's path without extension,
                     // matching the key performBackup reads them by.
                     String recordPath = "All" + separator + FileNames.removeExtension(safeName);
                     RecordProperties properties = RecordPropertiesHelper.read(this.service, recordPath);
                     properties.setData(jsonStream.toString("UTF-8"));
                     RecordPropertiesHelper.save(this.service, recordPath, properties);
                  }
               }
            }
         } catch (IOException e) {
         }
         processed++;
         // Progress is processed pairs over all pairs in percent, e.g. 3 of 8 gives 37; an empty
         // map never enters the loop, so there is no division by zero.
         task.notifyChanged(processed * 100 / filePairs.size());
      }
   }
}
