// Stand-in for Google Analytics for Firebase's trigger-URI registration (play-services-measurement):
// the registration queue (TransitionOperation), its service (ProxyTask) with the stored timestamps
// (TriggerStore), and one pending registration (PromiseHolder).
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.ArrayDeque;

/**
 * Only a namespace: the nested types are static, and the private constructor keeps the outer class
 * from being created.
 */
public final class MeasurementTriggers {
    private MeasurementTriggers() {
    }

    /** A registration waiting for its upload: the queue it belongs to and the trigger it registers. */
    public static final class PromiseHolder {
        public final TransitionOperation task;
        public final zzoh trigger;
        /**
         * Stays null unless fail records the error that stopped this registration.
         */
        public Throwable failure;

        public PromiseHolder(TransitionOperation task, zzoh trigger) {
            this.task = task;
            this.trigger = trigger;
        }

        /** The upload failed: the queue moves on to the next registration. */
        public void fail(Throwable error) {
            this.failure = error;
            // The flag is cleared before processNext, because processNext starts nothing while
            // registering is true and the queue would stay stuck.
            this.task.registering = false;
            this.task.processNext();
        }
    }

    /** A future that may already hold its failure. */
    public interface ContinuationCallbackHolder {
        Throwable failureCause();
    }

    /** The queue of trigger registrations, handled one at a time on the main thread. */
    public static final class TransitionOperation {
        public final ProxyTask owner;
        /**
         * Each runnable starts one registration, and they run in the order they were added.
         */
        public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
        /**
         * True from the moment a runnable is started; of the code here, only fail clears it, which
         * keeps a second registration from starting meanwhile.
         */
        public boolean registering;
        public int state;

        public TransitionOperation(ProxyTask owner) {
            this.owner = owner;
        }

        public void verifyThread() {
            // A thread with no looper gets null from myLooper, which also differs from the main
            // looper, so it throws too.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Not on the main thread");
            }
        }

        /** Starts the next waiting registration, if none is running. */
        public void processNext() {
            if (!this.registering && !this.pending.isEmpty()) {
                // The flag is set before run, so a processNext reached from inside the runnable
                // finds it set and starts nothing; with two queued, the second waits for fail.
                this.registering = true;
                this.pending.poll().run();
            }
        }
    }

    /** The measurement service: its trigger store and log. */
    public static final class ProxyTask {
        public final TriggerStore store;
        public final TriggerLogger logger;

        public ProxyTask(TriggerStore store, TriggerLogger logger) {
            this.store = store;
            this.logger = logger;
        }

        public static void requireInitialized(TriggerStore store) {
            if (store == null) {
                throw new IllegalStateException("Component not created");
            }
        }

        public static void requireActive(TriggerLogger logger) {
            if (logger == null) {
                throw new IllegalStateException("Component not created");
            }
        }
    }

    /** Where the latest registration time of each trigger source is kept (as "uriSources"/"uriTimestamps"). */
    public static final class TriggerStore {
        public final BundlePref timestampsPref = new BundlePref();

        public SparseArray<Long> readTriggerTimestamps() {
            SparseArray<Long> timestamps = new SparseArray<>();
            Bundle bundle = this.timestampsPref.value;
            if (bundle != null) {
                int[] sources = bundle.getIntArray("uriSources");
                long[] times = bundle.getLongArray("uriTimestamps");
                // The arrays are read as pairs, source i with time i. A missing array or unequal
                // lengths gives an empty result, not partial data.
                if (sources != null && times != null && sources.length == times.length) {
                    for (int i = 0; i < sources.length; i++) {
                        // Pairs are put in order, so a source listed twice keeps its later time;
                        // sources {1, 2} with times {100, 200} give 1 to 100 and 2 to 200.
                        timestamps.put(sources[i], times[i]);
                    }
                }
            }
            // A new array is built on each call, so changing it leaves the stored bundle as it
            // was.
            return timestamps;
        }
    }

    /** A stored bundle value. */
    public static final class BundlePref {
        public Bundle value;

        public void set(Bundle value) {
            this.value = value;
        }
    }
}
