/*
 * Runnable whose job is fixed by the constructor used: kind 0 updates the shared SessionTracker
 * session for an event at time, and kind 1 appends the event to a report controller's log. The
 * context field holds a Context or a RetryTask to match.
 */
package unnamed;

import android.content.Context;

public final class DelayedTask implements Runnable {

	public final int kind;
	public final long time;
	public final String tag;
	public final Object context;

	public DelayedTask(long time, String event, Context context) {
		this.kind = 0;
		this.time = time;
		this.tag = event;
		this.context = context;
	}

	public DelayedTask(RetryTask task, long time, String event) {
		this.kind = 1;
		this.time = time;
		this.tag = event;
		this.context = task;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Context appContext = (Context) context;
				SessionRecord current = SessionTracker.currentSession;
				Long lastEventTime;
				// When a session exists but has no last event time, neither branch below runs and
				// only its time is updated.
				if (current != null) {
					lastEventTime = (Long) current.lastEventTime;
				} else {
					lastEventTime = null;
				}
				if (SessionTracker.currentSession == null) {
					SessionTracker.currentSession = new SessionRecord(Long.valueOf(time), null);
					SessionLogging.logSessionStart(appContext, tag, SessionTracker.appId);
				} else if (lastEventTime != null) {
					// Example with the default 60 s timeout: a last event at 10,000 and time
					// 75,000 give 65,000 > 60,000, so a new session starts; a 5,000 gap only
					// counts an interruption, and gaps up to 1,000 change nothing.
					long elapsed = time - lastEventTime;
					ConfigValues settings = AppSettingsCache.getSettings(AppContext.getAppId());
					// A gap longer than the session timeout ends the old session and starts a new one
					if (elapsed > (settings == null ? 60 : settings.sessionTimeoutSeconds) * 1000) {
						// The old session is logged as ended before the new record replaces it.
						SessionLogging.logSessionEnd(tag, SessionTracker.currentSession, SessionTracker.appId);
						SessionLogging.logSessionStart(appContext, tag, SessionTracker.appId);
						SessionTracker.currentSession = new SessionRecord(Long.valueOf(time), null);
					} else if (elapsed > 1000L) {
						SessionRecord session = SessionTracker.currentSession;
						if (session != null) {
							session.interruptionCount++;
						}
					}
				}
				// Reached on every path, so a newly created session also gets its last event time
				// set before it is saved.
				SessionRecord session = SessionTracker.currentSession;
				if (session != null) {
					session.lastEventTime = Long.valueOf(time);
				}
				SessionRecord saved = SessionTracker.currentSession;
				if (saved != null) {
					saved.save();
				}
				break;
			}
			case 1: {
				RetryTask task = (RetryTask) context;
				ReportController controller = task.service;
				CrashHandler handler = controller.crashHandler;
				// Nothing is written while a crash is being handled
				if (handler == null || !handler.handling.get()) {
					((EventLogStore) controller.logFiles.store).append(time, tag);
				}
				break;
			}
		}
	}
}
