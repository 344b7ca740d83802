package com.galsatro.callrecorder.backup;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galsatro.callrecorder.database.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BackupController;
import unnamed.BackupHost;
import unnamed.BackupRunnable;
import unnamed.BackupScheduler;
import unnamed.BackupServiceBinder;
import unnamed.BackupTarget;
import unnamed.DropboxBackupProvider;
import unnamed.GoogleDriveBackupSystem;
import unnamed.OneDriveBackupProvider;
import unnamed.TaskRunnable;

/**
 * Holds one backup provider (controller) per target, in the order of getAvailableTargets; a target
 * without a provider here holds null. Started, it runs the submitted requests in the foreground
 * and stops once no provider has work left.
 */
public class BackupService extends Service {
    /** 1 while the service exists. */
    public static int status = 0;
    /** The flags of the last start command. */
    public static int flags = 0;

    public final ArrayList controllers = new ArrayList();
    public final BackupScheduler queue = new BackupScheduler();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static ArrayList<BackupTarget> getAvailableTargets() {
        return new ArrayList<>(Arrays.asList(BackupTarget.values()));
    }

    /** True when an account is signed in with at least one provider. */
    public static boolean isEnabled(Context context) {
        final Preferences preferences = new Preferences(context);
        for (BackupTarget target : BackupTarget.values()) {
            if (target.accountKey != null && preferences.read(target.accountKey, (String) null) != null) {
                return true;
            }
        }
        return false;
    }

    /** Marks a changed recording (by its path below the storage folder) for backup. */
    public static void scheduleBackup(Context context, String path) {
        if (isEnabled(context)) {
            BackupScheduler.submit(context, new BackupRunnable(1, path, null, null));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        status = 1;
        final Preferences preferences = new Preferences(this);
        for (BackupTarget target : getAvailableTargets()) {
            final BackupController controller;
            switch (target) {
                case GOOGLE_DRIVE:
                    controller = new GoogleDriveBackupSystem(new BackupHost("GoogleDriveBackup"), this, preferences);
                    break;
                case DROPBOX:
                    controller = new DropboxBackupProvider(new BackupHost("DropboxBackup"), this, preferences);
                    break;
                case ONEDRIVE_PERSONAL:
                    controller = new OneDriveBackupProvider(new BackupHost("OneDriveBackup"), this, preferences);
                    break;
                default:
                    controller = null;
                    break;
            }
            this.controllers.add(controller);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new BackupServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BackupService.flags = flags;
        startInForeground();
        synchronized (BackupScheduler.submitted) {
            this.queue.items.addAll(BackupScheduler.submitted);
            BackupScheduler.submitted.clear();
        }
        while (!this.queue.items.isEmpty()) {
            final BackupRunnable request = this.queue.items.get(0);
            request.service = this;
            request.run();
            this.queue.items.remove(0);
        }
        scheduleStopCheck();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        status = 0;
        super.onDestroy();
    }

    /** No provider is running a task. */
    public boolean isReady() {
        for (Object controller : this.controllers) {
            if (controller != null && ((BackupController) controller).isRunning()) {
                return false;
            }
        }
        return true;
    }

    public void scheduleStopCheck() {
        this.handler.postDelayed(new TaskRunnable(this, 14, this), 1000);
    }

    private void startInForeground() {
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("backup", "Backup", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "backup");
        } else {
            builder = new Notification.Builder(this);
        }
        final Notification notification = builder.setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager())).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(1001, notification);
        }
    }
}
