/*
 * A Function1 that picks one of several fixed actions by the caseId given at construction, using
 * arg1 and arg2 as captured operands and the invoke argument as input, which most cases cast to a
 * Database. Seven cases hand the database and a row object to a worker's run method. One case
 * removes a posted callback from a handler, and one resets a session before passing a Result on.
 * Three cases run SQL on the workspec table themselves: a lookup by work name that returns
 * WorkSpec objects, a state update that returns a change count, and an output update. Any other
 * caseId goes to AFLogger.k.
 */
package unnamed;

import android.net.NetworkRequest;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import com.appsflyer.AFLogger;
import com.appsflyer.sdk_base.logger.AFLoggerBase;
import com.appsflyer.sdk_base.logger.LogTag;
import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseTaskFunction implements Function1 {
    /**
     * Chooses the branch in invoke and so fixes the types arg1, arg2 and the invoke argument must
     * have; each case casts them, and a mismatch ends in ClassCastException.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg2;

    /**
     * Parameters come in the order arg1, caseId, arg2, unlike the field order.
     */
    public DatabaseTaskFunction(Object arg1, int caseId, Object arg2) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Cases that only perform an action return Unit.INSTANCE, while the query cases return a list
     * of WorkSpec objects or a change count.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.caseId) {
            // Forwarding case: arg1 supplies the worker, arg2 the row, and the worker runs against
            // the database passed to invoke; cases 3, 4, 5, 6, 9 and 11 have the same shape with
            // other types.
            case 0: {
                TaskRunner access = (TaskRunner) this.arg1;
                Request row = (Request) this.arg2;
                Database db = (Database) object;
                access.worker.run(db, row);
                return Unit.INSTANCE;
            }
            case 1: {
                Scheduler workSchedulerHandler = (Scheduler) this.arg1;
                AnimationEndAction scheduler = (AnimationEndAction) this.arg2;
                // Cancels the AnimationEndAction if it is still queued on the handler; the invoke
                // argument is not used.
                workSchedulerHandler.handler.removeCallbacks(scheduler);
                return Unit.INSTANCE;
            }
            case 2: {
                SessionImpl worker = (SessionImpl) this.arg1;
                ResultSink completer = (ResultSink) this.arg2;
                Result result = (Result) object;
                // The session is reset before the sink receives the Result, so whatever the sink
                // does next already sees the reset session.
                worker.reset(null);
                completer.accept(result);
                return Unit.INSTANCE;
            }
            case 3: {
                Step2 access = (Step2) this.arg1;
                Request2 row = (Request2) this.arg2;
                Database db2 = (Database) object;
                access.worker.run(db2, row);
                return Unit.INSTANCE;
            }
            case 4: {
                Step3 access = (Step3) this.arg1;
                Request3 row = (Request3) this.arg2;
                Database db3 = (Database) object;
                access.worker.run(db3, row);
                return Unit.INSTANCE;
            }
            case 5: {
                Step4 access = (Step4) this.arg1;
                Request4 row = (Request4) this.arg2;
                Database db4 = (Database) object;
                access.worker.run(db4, row);
                return Unit.INSTANCE;
            }
            case 6: {
                Step5 access = (Step5) this.arg1;
                Request5 row = (Request5) this.arg2;
                Database db5 = (Database) object;
                access.worker.run(db5, row);
                return Unit.INSTANCE;
            }
            case 7: {
                String tag = (String) this.arg1;
                WorkSpecAccess workSpecAccess = (WorkSpecAccess) this.arg2;
                Database db = (Database) object;
                // Selects every workspec row whose id is listed in workname under the given name;
                // the column order here fixes the indices 0 to 22 read below.
                Statement query = db.compileStatement("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    query.bindText(1, tag);
                    // Two passes over the same rows: the first only collects ids so tags and
                    // progress can be loaded in bulk, the second builds the WorkSpec objects.
                    SmallMap tagsById = new SmallMap(0);
                    SmallMap progressById = new SmallMap(0);
                    while (query.step()) {
                        String targetId = query.getText(0);
                        // The containsKey check keeps a single list per id even if the same id
                        // comes back more than once.
                        if (!tagsById.containsKey(targetId)) {
                            tagsById.put(targetId, new ArrayList());
                        }
                        String targetId2 = query.getText(0);
                        if (!progressById.containsKey(targetId2)) {
                            progressById.put(targetId2, new ArrayList());
                        }
                    }
                    // Rewinds the statement so the second loop reads the same rows again from the
                    // start.
                    query.reset();
                    // Fills the empty lists in the two maps, keyed by workspec id, with each row's
                    // tags and progress.
                    workSpecAccess.collectTags(db, tagsById);
                    workSpecAccess.collectProgress(db, progressById);
                    ArrayList workSpecs = new ArrayList();
                    while (query.step()) {
                        String id = query.getText(0);
                        WorkInfo.State state = WorkTypeConverters.toWorkState((int) query.getLong(1));
                        Data output = Data.fromByteArray(query.getBlob(2));
                        int runAttemptCount = (int) query.getLong(3);
                        int generation = (int) query.getLong(4);
                        long initialDelay = query.getLong(14);
                        long intervalDuration = query.getLong(15);
                        long flexDuration = query.getLong(16);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.toBackoffPolicy((int) query.getLong(17));
                        long backoffDelayDuration = query.getLong(18);
                        long lastEnqueueTime = query.getLong(19);
                        int periodCount = (int) query.getLong(20);
                        long nextScheduleTimeOverride = query.getLong(21);
                        int stopReason = (int) query.getLong(22);
                        NetworkType networkType = WorkTypeConverters.toNetworkType((int) query.getLong(5));
                        NetworkRequest requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(query.getBlob(6));
                        // The flags come back as integers; any nonzero value, such as 1, reads as
                        // true and 0 reads as false.
                        boolean requiresCharging = ((int) query.getLong(7)) != 0;
                        boolean requiresDeviceIdle = ((int) query.getLong(8)) != 0;
                        boolean requiresBatteryNotLow = ((int) query.getLong(9)) != 0;
                        boolean requiresStorageNotLow = ((int) query.getLong(10)) != 0;
                        // Columns 5 to 13 make up the constraints: network type and request, the
                        // four device flags, the two content trigger delays and the content URIs.
                        Constraints constraints = new Constraints(requiredNetworkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, query.getLong(11), query.getLong(12), WorkTypeConverters.toContentUris(query.getBlob(13)));
                        Object tags = MapBuilder.getOrEmpty(query.getText(0), tagsById);
                        // getClass() throws NullPointerException if getOrEmpty returned null, so a
                        // missing list fails here rather than inside WorkSpec.
                        tags.getClass();
                        Object progress = MapBuilder.getOrEmpty(query.getText(0), progressById);
                        progress.getClass();
                        workSpecs.add(new WorkSpec(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, (List) tags, (List) progress));
                    }
                    return workSpecs;
                } finally {
                    query.close();
                }
            }
            case 8: {
                WorkInfo.State state = (WorkInfo.State) this.arg1;
                String id = (String) this.arg2;
                Database db = (Database) object;
                // Sets the state of the workspec with that id; the enum is stored as a number
                // through WorkTypeConverters.toLong.
                Statement query = db.compileStatement("UPDATE workspec SET state=? WHERE id=?");
                try {
                    query.bindLong(1, WorkTypeConverters.toLong(state));
                    query.bindText(2, id);
                    query.step();
                    // Read after the step so the count reflects this UPDATE; it is the only value
                    // this case returns.
                    return ChangeCounter.countChanges(db);
                } finally {
                    query.close();
                }
            }
            case 9: {
                WorkSpecAccess workSpecAccess = (WorkSpecAccess) this.arg1;
                Step7 row = (Step7) this.arg2;
                Database db6 = (Database) object;
                workSpecAccess.worker.run(db6, row);
                return Unit.INSTANCE;
            }
            case 10: {
                Data output = (Data) this.arg1;
                String id = (String) this.arg2;
                Database db = (Database) object;
                Statement query = db.compileStatement("UPDATE workspec SET output=? WHERE id=?");
                try {
                    // Data is stored serialized, as a byte array blob.
                    query.bindBlob(1, Data.toByteArray(output));
                    query.bindText(2, id);
                    query.step();
                    return Unit.INSTANCE;
                } finally {
                    query.close();
                }
            }
            case 11: {
                Step8 access = (Step8) this.arg1;
                Step9 row = (Step9) this.arg2;
                Database db8 = (Database) object;
                access.worker.run(db8, row);
                return Unit.INSTANCE;
            }
            default:
                // Default branch: arg1 is a LogTag, arg2 a String and the invoke argument an
                // AFLoggerBase, and the result is whatever AFLogger.k returns.
                return AFLogger.k((LogTag) this.arg1, (String) this.arg2, (AFLoggerBase) object);
        }
    }
}
