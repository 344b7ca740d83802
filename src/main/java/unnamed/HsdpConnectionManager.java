/*
 * Holds the connection state for one remote service: the bound interface, its death recipient, a
 * connecting flag, the listeners and the tasks waiting for the service. Work goes through enqueue,
 * so it runs on the handler's thread in the order it was posted.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Play inline-install (HSDP) service connection of Mobile Ads ("ServiceConnMgrImpl"): its work
 * runs in order on its handler; tasks that need the service wait in pendingTasks until it connects
 * (TaskRunnable kind 27).
 */
public final class HsdpConnectionManager {
    public final Handler handler;
    public final Object binderAdapter;
    /**
     * Copy-on-write lets the listeners be walked while others are added or removed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * ArrayList has no locking, so its use stays inside work posted to the handler.
     */
    public final ArrayList pendingTasks = new ArrayList();
    public IBinder.DeathRecipient deathRecipient;
    public IInterface service;
    public boolean connecting;

    public HsdpConnectionManager(Handler handler, Object binderAdapter) {
        this.handler = handler;
        this.binderAdapter = binderAdapter;
    }

    public void enqueue(Runnable task) {
        this.handler.post(task);
    }
}
