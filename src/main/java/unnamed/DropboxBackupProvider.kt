/*
 * Backs up call recordings to Dropbox and restores them, each recording paired with a JSON file of
 * its properties. Sign-in runs in two steps: showSettings starts the SDK's PKCE login and sets
 * awaitingAuthResult, then bindActivity reads the login result, stores the credential in settings
 * and calls initClient, which parses it back and builds dbxClient. performBackup and restore move
 * bytes through uploadFile, downloadFile, searchFileByName and deleteRemoteFile, all of which use
 * dbxClient with !!. These calls therefore throw a NullPointerException while signed out.
 * Rate-limit errors are retried after sleeping for Dropbox's backoff, and other failures are
 * rethrown as BackupException with code 0.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galsatro.callrecorder.backup.BackupService
import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.database.RecordPropertiesHelper
import com.galsatro.callrecorder.uafs.CreateFileException
import com.dropbox.core.DbxException
import com.dropbox.core.DbxHost
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.DbxWrappedException
import com.dropbox.core.RateLimitException
import com.dropbox.core.android.Auth
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.http.StandardHttpRequestor
import com.dropbox.core.json.JsonReadException
import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.fileproperties.LogicalOperator
import com.dropbox.core.v2.fileproperties.PropertiesSearchMatch
import com.dropbox.core.v2.fileproperties.PropertiesSearchMode
import com.dropbox.core.v2.fileproperties.PropertiesSearchQuery
import com.dropbox.core.v2.fileproperties.PropertyField
import com.dropbox.core.v2.fileproperties.PropertyGroup
import com.dropbox.core.v2.files.DownloadErrorException
import com.dropbox.core.v2.files.WriteMode
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class DropboxBackupProvider(host: BackupHost, service: BackupService, preferences: Preferences) :
    BackupController(host, service, preferences) {

    /**
     * Takes a path relative to APP_FOLDER_PATH and deletes it; any DbxException is swallowed, so a
     * missing file or failed delete does not stop the caller.
     */
    fun deleteRemoteFile(path: String) {
        try {
            dbxClient!!.files().deleteV2(APP_FOLDER_PATH + path)
        } catch (e: DbxException) {
        }
    }

    /**
     * Null while signed out. initClient sets it when stored credentials exist, and signOut clears
     * it; getAccountName reports an account only while it is set.
     */
    var dbxClient: DbxClientV2? = null
    /**
     * Set by showSettings and consumed once, either by the signed-out branch of initClient or by a
     * cancelled login in bindActivity, then reset to null.
     */
    var authCallback: ContextHolder? = null
    /**
     * True only between showSettings and the next bindActivity, so bindActivity ignores activity
     * bindings that are not returning from a login.
     */
    var awaitingAuthResult = false
    val accountPrefs: Preferences

    /**
     * Restores a sign-in from stored settings at construction, so the client exists before the
     * first backup; no activity is available yet, hence null.
     */
    init {
        accountPrefs = Preferences(service, "DropBoxAccounts")
        initClient(null)
    }

    // Copies the remote file into the stream; a maxBytes of -1 means no limit.
    @Throws(DbxException::class, IOException::class)
    fun downloadFile(path: String, stream: OutputStream, maxBytes: Long) {
        val files = dbxClient!!.files()
        // A failed download is thrown as DownloadErrorException so that restoreAllFiles can check
        // the error tag.
        val downloader = files.download(path)

        downloader.use {
            // A closed downloader throws "This downloader is already closed."
            val input = downloader.inputStream
            // Copies in 32 KiB chunks until read returns zero or less.
            val buffer = ByteArray(32768)
            var total = 0
            while (true) {
                val read = input.read(buffer, 0, 32768)
                if (read <= 0) {
                    break
                }
                stream.write(buffer, 0, read)
                // The limit is checked after each write, so output can run past maxBytes by up to
                // one chunk: with maxBytes 10240, a first read of 32768 bytes is written in full,
                // total becomes 32768, which exceeds 10240, and the loop stops.
                if (maxBytes != -1L) {
                    total += read
                    if (total.toLong() > maxBytes) {
                        break
                    }
                }
            }

            // Only the download body is closed here (by use when the copy fails). The output
            // stream stays open for the caller to close.
            try {
                input.close()
            } catch (e: Exception) {
            }
        }
    }

    // Looks the file up by the "CACRFLNM" property and returns the first live match.
    @Throws(BackupException::class)
    fun searchFileByName(name: String): String? {
        try {
            // The search only matches the "CACRFLNM" property field against the given name, the
            // field that uploadFile sets to the uploaded file name.
            val mode = PropertiesSearchMode.fieldName("CACRFLNM")
            val iterator = ProviderCache(dbxClient!!.fileProperties(), 10)
                .searchProperties(listOf(PropertiesSearchQuery(name, mode, LogicalOperator.OR_OPERATOR)))
                .matches.iterator()

            var found: String? = null
            // Takes the first match that is not marked deleted; further matches are ignored, and
            // with none found the result is null.
            while (iterator.hasNext()) {
                val next = iterator.next() as PropertiesSearchMatch
                if (!next.isDeleted) {
                    found = next.path
                    break
                }
            }

            // A match under APP_FOLDER_PATH is returned relative to it, because deleteRemoteFile
            // and uploadFile add the prefix back; any other path is returned unchanged.
            if (found != null && found.startsWith(APP_FOLDER_PATH)) {
                return found.substring(APP_FOLDER_PATH.length)
            }
            return found
        } catch (e: Exception) {
            // Any failure, including a missing client, surfaces as BackupException with code 0.
            throw BackupException(e.message, 0)
        }

    }

    /**
     * Builds dbxClient from the stored credential JSON, falling back to a bare access token. If
     * neither exists, it signs out and tells the waiting authCallback so its row shows signed out.
     */
    fun initClient(activity: Activity?) {
        var accountInfo: DbxCredential? = null
        try {
            val reader = DbxCredential.Reader
            // Any failure in reading or parsing this JSON is caught below and leaves accountInfo
            // null, so the code falls back to the stored access token.
            val json = settings.read("dropBoxCredentials", null)
            val credential = try {
                val parser = JsonFactory().createParser(json)
                try {
                    reader.readFully(parser)
                } finally {
                    parser.close()
                }
            } catch (e: JsonParseException) {
                throw JsonReadException.fromJackson(e)
            } catch (e: IOException) {
                throw AssertionError("IOException reading from String", e)
            }
            accountInfo = credential as DbxCredential
        } catch (e: Exception) {
        }

        val accessToken = settings.read("dropBoxAccessToken", null)
        // Either a parsed credential or a bare access token is enough to count as signed in.
        if (accessToken != null || accountInfo != null) {
            setState(2)
            // onAccountLoaded is called only when an account name was saved earlier.
            if (settings.read("dropBoxLastAccount", null) != null) {
                onAccountLoaded(activity)
            }

            val packageName = service.packageName
            if (packageName != null) {
                val requestConfig = DbxRequestConfig.newBuilder(packageName).withHttpRequestor(requestor()).build()
                // A full credential is preferred; otherwise the bare token is wrapped in a
                // credential with no expiry, refresh token or app key.
                val client = if (accountInfo != null) {
                    DbxClientV2(requestConfig, accountInfo)
                } else {
                    DbxClientV2(requestConfig, DbxCredential(accessToken, null, null, null, null))
                }
                dbxClient = client
                // Client setup continues on the background executor with the new client and the
                // activity, and returns before the throw below is reached.
                ClientInitTask(
                    this,
                    client,
                    activity
                ).executeOnExecutor(ExecutorHolder.backgroundExecutor, *(arrayOfNulls<Void>(0)))
                return
            }
            // Reached only when the service has no package name, which is needed as the client
            // identifier.
            throw NullPointerException("clientIdentifier")
        } else {
            // Nothing is stored, so any leftover state is cleared and the pending callback, if
            // any, is notified once and dropped.
            signOut()
            val callback = authCallback
            if (callback != null) {
                callback.updateBackupState()
                authCallback = null
            }

        }
    }

    /**
     * Uploads the stream to APP_FOLDER_PATH plus remotePath and tags the file with a property
     * group under templateId. Its "CACRFLNM" field holds fileName, which is what searchFileByName
     * later queries.
     */
    @Throws(DbxException::class, IOException::class)
    fun uploadFile(templateId: String, fileName: String, remotePath: String, stream: InputStream) {
        val sb = StringBuilder()
        sb.append(APP_FOLDER_PATH)
        sb.append(remotePath)
        val str = sb.toString()

        try {
            val fields = listOf(
                PropertyField("CACR", "CACR"),
                PropertyField("CACRFLNM", fileName)
            )
            val group = PropertyGroup(templateId, fields)
            val files = dbxClient!!.files()
            val request = files.uploadBuilder(str)

            val propertyGroups: List<PropertyGroup?> = listOf(group)
            for (item in propertyGroups) {
                if (item == null) {
                    throw IllegalArgumentException("An item in list 'propertyGroups' is null")
                }
            }
            request.withPropertyGroups(propertyGroups)
            // OVERWRITE makes a repeat backup to the same remote path replace the earlier file
            // rather than fail or rename.
            request.withMode(WriteMode.OVERWRITE)
            DispatchAdapter(files, request, 20, false).uploadStream(stream)
        } finally {
            // The stream is closed in every case, success or failure, so callers must pass a fresh
            // stream on each retry, as performBackup does.
            try {
                stream.close()
            } catch (e: Exception) {
            }

        }

    }

    /**
     * Uploads one local recording and then its properties JSON, or deletes both remote copies when
     * options has "rm" set to true. It returns true only once a properties upload has been tried
     * for a recording that exists remotely.
     */
    @Throws(BackupException::class)
    override fun performBackup(syncContext: Any, force: Boolean, path: String, options: JSONObject): Boolean {
        val sync = syncContext as SyncContext
        // The file name is the last path segment: "Calls/abc.m4a" splits into ["Calls",
        // "abc.m4a"], giving "abc.m4a".
        val split =
            path.split(File.separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (split.isNotEmpty()) {
            val fileName = split[split.size - 1]
            val properties = RecordPropertiesHelper.read(service, PathUtils.stripExtension(path))
            // The remote path is built from the recording's name and properties, not from its
            // local folder.
            val remotePath = RecordFiles.createItem(service, fileName, properties).build(settings, "[\\/]")
            val remoteFiles = sync.remoteFiles
            var uploadedPath: String? = null
            // A prefetched remote listing, keyed by file name without extension, is used when
            // present, which saves a property search per file; otherwise searchFileByName asks
            // Dropbox.
            var existingPath: String? = if (remoteFiles != null) {
                (remoteFiles[PathUtils.stripExtension(fileName)] as RemoteRecord?)?.path?.removePrefix(APP_FOLDER_PATH)
            } else {
                searchFileByName(fileName)
            }

            // The recording is deleted only if found; the return value is false in every branch of
            // removal.
            if (options.optBoolean("rm", false)) {
                if (existingPath != null) {
                    deleteRemoteFile(existingPath)
                }
                val propertiesPath = searchFileByName(PathUtils.stripExtension(fileName) + ".json")
                if (propertiesPath != null) {
                    deleteRemoteFile(propertiesPath)
                    return false
                }
            } else {
                // shouldBackup decides from whether a remote copy exists, the properties, force
                // and options; with no upload, existingPath keeps its found value.
                if (shouldBackup(existingPath != null, properties, force, options)) {
                    val file = try {
                        MediaUtils.createOutputFile(service, path)
                    } catch (e: CreateFileException) {
                        throw BackupException(e.message, 0)
                    }

                    // A missing or unreadable local file skips the upload, and existingPath stays
                    // as found.
                    if (file.exists() && file.canRead()) {
                        // Retries only when Dropbox reports a rate limit; an I/O failure fails the backup.
                        while (true) {
                            try {
                                uploadFile(sync.templateId, fileName, remotePath, file.openInputStream())
                                uploadedPath = remotePath
                            } catch (e: IOException) {
                                throw BackupException(e.message, 0)
                            } catch (e: DbxException) {
                                if (e !is RateLimitException) {
                                    throw BackupException(e.message, 0)
                                }
                                val backoffMillis = e.backoffMillis
                                if (backoffMillis > 0L) {
                                    try {
                                        Thread.sleep(backoffMillis)
                                    } catch (e2: Exception) {
                                    }
                                }
                                continue
                            }
                            // Reached only after an upload, so the properties JSON follows.
                            existingPath = uploadedPath
                            break
                        }
                    }
                }
                // The properties JSON is uploaded even when shouldBackup skipped the recording, as
                // long as a remote copy exists.
                if (existingPath != null) {
                    val jsonName = PathUtils.stripExtension(fileName) + ".json"
                    // The JSON sits next to the recording under the same stem: "2024/abc.m4a"
                    // gives "2024/abc.json".
                    val jsonPath = PathUtils.stripExtension(remotePath) + ".json"
                    val data = properties.getData()

                    while (true) {
                        try {
                            uploadFile(
                                sync.templateId,
                                jsonName,
                                jsonPath,
                                ByteArrayInputStream(data.toByteArray(StandardCharsets.UTF_8))
                            )
                            return true
                        } catch (e: IOException) {
                            // An I/O failure here still reports success, because the recording
                            // itself is already remote.
                            return true
                        } catch (e: DbxException) {
                            // Only rate limits are retried, after the server's backoff; any other
                            // Dropbox error fails the backup.
                            if (e is RateLimitException) {
                                val backoffMillis = e.backoffMillis
                                if (backoffMillis > 0L) {
                                    try {
                                        Thread.sleep(backoffMillis)
                                    } catch (e2: Exception) {
                                    }
                                }
                            } else {
                                throw BackupException(e.message, 0)
                            }
                        }
                    }
                }
            }
        }
        // Reached when the path has no segments, after an "rm" request, or when no remote copy
        // exists after the upload step.
        return false
    }

    /**
     * Starts the Dropbox PKCE login after checking that exactly one activity, in this app's
     * package, handles the app's "db-" callback scheme. The callback is kept for bindActivity.
     */
    override fun showSettings(activity: Activity, callback: ContextHolder) {
        awaitingAuthResult = true
        authCallback = callback
        val packageName = service.packageName
        if (packageName != null) {
            val requestConfig = DbxRequestConfig.newBuilder(packageName).withHttpRequestor(requestor()).build()
            val intent = Intent("android.intent.action.VIEW")
            val scheme = "db-" + "YOUR_APP_KEY"
            intent.data = Uri.parse("$scheme://1/connect")
            val resolved: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, 0)
            // With no handler registered, the login could never return to the app.
            if (resolved.size == 0) {
                throw IllegalStateException(
                    "URI scheme in your app's manifest is not set up correctly. You should have a " +
                        AuthActivity::class.java.name + " with the scheme: " + scheme
                )
            }
            // When several apps claim the scheme, a dialog is shown and login stops;
            // awaitingAuthResult stays true until the next bindActivity.
            if (resolved.size > 1) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Security alert")
                builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.")
                builder.setPositiveButton("OK", DialogDismissListener())
                builder.show()
                return
            }
            val info = resolved[0]
            // A single handler must belong to this app's own package.
            if (info?.activityInfo == null || activity.packageName != info.activityInfo.packageName) {
                throw IllegalStateException(
                    "There must be a " + AuthActivity::class.java.name +
                        " within your app's package registered for your URI scheme (" + scheme +
                        "). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it."
                )
            }
            // The SDK hands AuthActivity its parameters and starts it.
            Auth.startOAuth2PKCE(activity, "YOUR_APP_KEY", requestConfig, DbxHost.DEFAULT, null)
            return
        }
        throw NullPointerException("clientIdentifier")
    }

    /**
     * The saved account name is reported only while a client exists.
     */
    override fun getAccountName(): String? {
        return if (dbxClient != null) {
            settings.read("dropBoxLastAccount", null)
        } else null
    }

    /**
     * Clears all three stored sign-in keys, drops the client, hands it to a background task and
     * refreshes the displayed state.
     */
    override fun signOut() {
        settings.apply {
            remove("dropBoxAccessToken")
            remove("dropBoxCredentials")
            remove("dropBoxLastAccount")
        }

        val client = dbxClient
        if (client != null) {
            // The field is cleared before the old client is handed off, so no caller on this
            // object uses it after sign-out starts.
            dbxClient = null
            ExecutorHolder.backgroundExecutor.execute(SwitchRunnable(client, 16))
        }

        refreshState()
    }

    override fun getSeparateByDateKey(): String = "dropBoxSeparateByDate"

    override fun getOnlyStarredKey(): String = "dropBoxOnlyStarred"

    override fun getPreferences(): Preferences {
        return accountPrefs
    }

    override fun onActivityResult(activity: FragmentActivity?, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    /**
     * Finishes a login started by showSettings. On a valid result the credential is saved and the
     * client rebuilt; otherwise the waiting callback is told the login ended.
     */
    override fun bindActivity(activity: FragmentActivity?) {
        if (!awaitingAuthResult) return
        var credential: DbxCredential? = null

        AuthActivity.result?.let {
            val accessToken: String? = it.getStringExtra("ACCESS_TOKEN")
            val accessSecret: String? = it.getStringExtra("ACCESS_SECRET")
            val uid: String? = it.getStringExtra("UID")
            // A result counts only when the token, secret and UID extras are all present and
            // non-empty; anything else is handled as a cancelled login.
            if (accessToken != null && "" != accessToken && accessSecret != null && "" != accessSecret && uid != null && "" != uid) {
                var expiresAt: Long? = null
                val consumerKey = it.getStringExtra("CONSUMER_KEY")
                val refreshToken = it.getStringExtra("REFRESH_TOKEN")
                val longExtra = it.getLongExtra("EXPIRES_AT", -1L)
                // The default of -1 marks a missing expiry, which becomes a null expiresAt.
                if (longExtra >= 0) {
                    expiresAt = longExtra
                }
                credential = DbxCredential(accessSecret, expiresAt, refreshToken, consumerKey, null)
            }
        }

        if (credential != null) {
            // Stored as the credential's string form, which initClient parses back with
            // DbxCredential.Reader.
            settings.write(
                "dropBoxCredentials",
                credential.toString()
            )
            initClient(activity)
        } else {
            // A cancelled login: the row that asked shows signed out.
            authCallback?.updateBackupState()
            authCallback = null
        }
        // Reset on both paths, so later bindings are ignored until showSettings runs again.
        awaitingAuthResult = false
    }

    override fun onFileUploaded(syncContext: Any?) {}

    /**
     * Builds the per-run sync context; a full scan is forced for more than 50 items, so a count of
     * 51 with fullScan false still scans fully.
     */
    override fun uploadFile(request: BackupRequest, fullScan: Boolean, count: Int): Any? {
        return SyncContext(this, request, fullScan || count > 50)
    }

    /**
     * Downloads every remote recording into the local "All" folder along with its properties,
     * reporting percentage progress and stopping early when the task is cancelled.
     */
    @Throws(BackupException::class)
    override fun restore(adapter: DelegatingAdapter) {
        val sync = SyncContext(this, null, true)
        var i = 0
        // Cancellation is checked before each record, so a file already being downloaded finishes
        // first.
        for (entry in sync.remoteFiles.entries) {
            if ((adapter.delegate as BackupAsyncTask).cancelled) {
                break
            }
            val record = entry.value as RemoteRecord
            val name = record.name

            if (name != null && record.path != null) {
                // Replace characters that are not allowed in local file names.
                val replace =
                    name.replace("[|?*<\":>+\\[\\]/']".toRegex(), "_")
                val document = try {
                    MediaUtils.createOutputFile(service, "All" + File.separator + replace)
                } catch (e: CreateFileException) {
                    throw BackupException(e.message, 0)
                }

                var byteArrayOutputStream: ByteArrayOutputStream? = null
                try {
                    // The properties buffer is created only after the recording downloads, and
                    // only when the record has a properties file, so a failed download never
                    // restores properties.
                    document.openOutputStream(false).use { downloadFile(record.path, it, -1L) }
                    if (record.propertiesName != null && record.propertiesPath != null) {
                        byteArrayOutputStream = ByteArrayOutputStream()
                    }
                } catch (e: Exception) {
                    // The partial local file is removed before deciding whether to skip or abort.
                    document.delete()
                    // A missing remote file is skipped; any other failure aborts the restore.
                    if (e !is DownloadErrorException || !e.errorValue.isPath) {
                        throw BackupException(e.message, 0)
                    }
                }

                if (byteArrayOutputStream != null) {
                    try {
                        // The properties download is capped near 10240 bytes; any failure in it or
                        // in saving is ignored, and the recording stays restored.
                        downloadFile(record.propertiesPath, byteArrayOutputStream, 10240L)
                        val json = byteArrayOutputStream.toString("UTF-8")
                        // An empty download leaves the local properties untouched.
                        if (json.isNotEmpty()) {
                            val recordPath = "All" + File.separator + PathUtils.stripExtension(replace)
                            val properties = RecordPropertiesHelper.read(service, recordPath)
                            properties.setData(json)
                            RecordPropertiesHelper.save(service, recordPath, properties)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Progress is counted only for records with a name and path, but divided by the
                // full record count; for example, 3 of 8 gives 3 * 100 / 8 = 37.
                i++
                adapter.notifyChanged(i * 100 / sync.remoteFiles.size)
            }
        }
    }

    companion object {
        /**
         * Root folder for all remote files; callers pass paths relative to it, and search results
         * are stripped of it.
         */
        val APP_FOLDER_PATH: String = File.separator + "Cube ACR" + File.separator

        /**
         * The Dropbox client's requestor. The system property "standin.dropbox.proxy" (host:port)
         * sends its requests through that HTTPS proxy.
         */
        fun requestor(): StandardHttpRequestor {
            val proxy = System.getProperty("standin.dropbox.proxy") ?: return StandardHttpRequestor.INSTANCE
            // The port is the text after the last colon and the host everything before it; a port
            // that is not a number makes toInt throw NumberFormatException.
            val address = InetSocketAddress(proxy.substringBeforeLast(':'), proxy.substringAfterLast(':').toInt())
            return StandardHttpRequestor(StandardHttpRequestor.Config.builder().withProxy(Proxy(Proxy.Type.HTTP, address)).build())
        }
    }
}
