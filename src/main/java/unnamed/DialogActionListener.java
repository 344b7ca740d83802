/*
 * Handles button clicks for the app rating prompt and for the dialog that sets a recording's
 * callee. The rating constructor stores a host and a completion callback, and View clicks branch
 * on mode to postpone the prompt, start a rating or open feedback, each branch ending by running
 * the callback. The dialog constructor stores the manager, recording and text field, and the
 * dialog click renames the recording with the typed text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.galsatro.callrecorder.database.Preferences;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;

public final class DialogActionListener implements View.OnClickListener, DialogInterface.OnClickListener {
  public final int mode;
  public final Runnable onDone;
  public final AppRater host;
  public final RecordingManager manager;
  public final RecordingPlayer recording;
  public final EditText input;

  public DialogActionListener(AppRater parentObj, Runnable callback, int mode) {
    this.mode = mode;
    this.onDone = callback;
    this.host = parentObj;
    this.manager = null;
    this.recording = null;
    this.input = null;
  }

  /** Mode 4: the OK button of the callee dialog gives the recording the typed number. */
  public DialogActionListener(RecordingManager manager, RecordingPlayer recording, EditText input, int mode, boolean flag) {
    this.mode = mode;
    this.onDone = null;
    this.host = null;
    this.manager = manager;
    this.recording = recording;
    this.input = input;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Uses the recording's relative path as the identifier and the field's text as typed, with no
    // trimming or empty check; mode is not consulted here.
    this.manager.renameRecording(this.recording.file.getRelativePath(), this.input.getText().toString());
  }

  @Override

  public final void onClick(View v) {
    int mode = this.mode;
    Runnable onDone = this.onDone;
    AppRater host = this.host;
    switch (mode) {
      case 0:
        Preferences pref = host.preferences;
        long t = System.currentTimeMillis();
        TutorialConfig.init(host.context);
        long minutesToMillis = TutorialConfig.getNumber("common_appRaterRepeatMinutes");
        // Postpones the prompt to now plus the configured minutes, e.g. 30 minutes gives 30 ×
        // 60000 = 1,800,000 ms added to the current time.
        long msToWait = minutesToMillis * 60000L;
        pref.write("appRaterNextShowTime", t + msToWait);
        onDone.run();
        return;
      case 1:
        Context c = host.context;
        RateAppAction m = new RateAppAction(c, 0);
        TutorialConfig.init(c);
        // The in-app review flow runs only when the config flag is on and the context is an
        // Activity; otherwise the rate action runs directly.
        if (TutorialConfig.getBoolean("common_useModernAppRater") && c instanceof Activity) {
          Context app = c.getApplicationContext();
          if (app == null) {
            app = c;
          }
          com.google.android.play.core.review.b rm = new com.google.android.play.core.review.b(new ReviewService(app));
          PendingTask task;
          ReviewService impl = rm.a;
          PlayCoreLogger logger = ReviewService.LOGGER;
          logger.info("requestInAppReview (%s)", impl.packageName);
          ServiceConnector connector = impl.connector;
          // With no service connector no request is sent, and the result is a task that has
          // already failed with a ReviewException carrying status code -1 and the formatted
          // message.
          if (connector == null) {
            Object args[] = {};
            if (Log.isLoggable("PlayCore", 6)) {
              Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            HashMap messages = ReviewErrors.messages;
            String errorMessge = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                !messages.containsKey(-1) ? ""
                : (String) messages.get(-1)
                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                + (String) ReviewErrors.codeNames.get(-1) + ")");
            Status status = new Status(-1, errorMessge, null, null);
            task = TaskUtil.failed(new ReviewException(status));
          } else {
            // The request is posted to the connector's handler, and the returned task completes
            // when the request reports through the shared completion source.
            PendingTaskSource taskCompletionSource = new PendingTaskSource();
            ReviewRequest b = new ReviewRequest(impl, taskCompletionSource, taskCompletionSource);
            ServiceTask serviceTask = new ServiceTask(connector, taskCompletionSource, taskCompletionSource, b);
            connector.getHandler().post(serviceTask);
            task = taskCompletionSource.task;
          }
          task.addOnCompleteListener(new CompletionCallback(2, m, rm, c));
        } else {
          m.run();
        }
        // Marked finalized as soon as rating starts, before the review task completes.
        host.preferences.write("appRaterFinalized", true);
        onDone.run();
        return;
      // Every mode other than 0 and 1 opens the feedback flow through the helper state query.
      default:
        Context l = host.context;
        VariantHolder premiumState = new VariantHolder(l);
        premiumState.queryHelperState(new FeedbackTask(l, null, "Cube ACR Feedback", null, -1));
        onDone.run();
        return;
    }
  }
}
