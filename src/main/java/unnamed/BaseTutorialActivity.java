/*
 * Starts tutorial activities with a mode and an offer flag carried as intent extras, and reads
 * them back in onCreate, where a data URI with one of two fixed prefixes forces deep-link mode
 * instead. The first instance created in the process runs app-wide initialization once, and every
 * resume initializes billing again. Subclasses can fade a view in using timing read from a JSON
 * config; while that is set up, the animating flag makes finishUnlessAnimating skip finishing.
 * Static helpers show message and thanks dialogs that still run their callback if the dialog
 * cannot be shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.puliyal.SquareCircle.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTutorialActivity extends BackInvokedListener {

	private final static String EXTRA_MODE = "mode";
	private final static String EXTRA_OFFER = "offer";

	public final static int TUTORIAL_LAUNCH = 0;
	public final static int TUTORIAL_ONDEMAND = 1;
	public final static int TUTORIAL_PROMO = 2;
	public final static int TUTORIAL_DEEPLINK = 3;
	public final static int TUTORIAL_PUSH = 4;

	public static final AtomicBoolean sInitialized = new AtomicBoolean(false);

	public int mode = TUTORIAL_LAUNCH;
	public boolean offer = false;
	public boolean animating = false;

	/**
	 * A null tutorial class falls back to the default premium tutorial screen; both branches
	 * attach the same two extras.
	 */
	public static void launchTutorial(Activity packageContext, int mode, final Class tutorial, boolean offer) {
		if (tutorial == null) {
			Intent i = new Intent(packageContext, TutorialPremiumMain.class);
			i.putExtra(BaseTutorialActivity.EXTRA_MODE, mode);
			i.putExtra(BaseTutorialActivity.EXTRA_OFFER, offer);
			packageContext.startActivity(i);
		} else {
			Intent i = new Intent(packageContext, tutorial);
			i.putExtra(BaseTutorialActivity.EXTRA_MODE, mode);
			i.putExtra(BaseTutorialActivity.EXTRA_OFFER, offer);
			packageContext.startActivity(i);
		}
	}

	public static void launchOnDemand(Activity packageContext) {
		launchTutorial(packageContext, TUTORIAL_ONDEMAND, null, false);
	}

	/**
	 * A null or empty message shows nothing and does not run onClosed. If building or showing the
	 * dialog throws, onClosed runs at once, so callers still get their callback.
	 */
	public static void showMessageDialog(Context context, final String msg, final Runnable onClosed) {
		if (msg == null || msg.isEmpty())
			return;

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(msg);
			builder.setPositiveButton(R.string.btn_ok, new OnDismissAction(onClosed, 11));
			// Not cancelable, so only the OK button closes it.
			builder.setCancelable(false);
			builder.show();
		} catch (Exception ex) {
			if (onClosed != null)
				onClosed.run();
		}
	}

	public static void showThanksDialog(Context context, final Runnable onClosed) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(R.string.text_buy_thanks);
			builder.setPositiveButton(R.string.btn_ok, null);
			OnDismissAction onDismissed = new OnDismissAction(onClosed, 1);
			// The callback is tied to dismissal rather than to the button, so it fires however the
			// dialog closes.
			builder.setOnDismissListener(onDismissed);
			builder.show();
		} catch (Exception ex) {
			onClosed.run();
		}
	}

	@Override
	public final void finishUnlessAnimating() {
		if (!animating)
			finish();
	}

	public final void animateFromJson(View view, String jsonFile) {
		TutorialConfig.prepare(this);
		AnimationTiming timing = null;
		try {
			timing = new AnimationTiming(0);
			// The name is replaced by the config text, which must hold non-negative long "delay"
			// and "duration" values. Any read, parse or range failure returns early, leaving the
			// view untouched and animating false. Example: delay 500 and duration 300 fade the
			// view from transparent to opaque between 500 and 800 ms after start.
			jsonFile = TutorialConfig.read(jsonFile);
			JSONObject json = new JSONObject(jsonFile);
			timing.delay = json.getLong("delay");
			timing.duration = json.getLong("duration");
			if (timing.delay < 0 || timing.duration < 0)
				throw new JSONException("negative value");
		} catch (Exception ex) {
			timing = null;
		}
		if (timing == null)
			return;

		// Set before the animation starts so finishUnlessAnimating ignores finish requests; the
		// view is disabled and hidden before the delay begins.
		animating = true;
		view.setEnabled(false);
		view.setAlpha(0f);
		ViewPropertyAnimatorCompat helper = ViewCompat.animate(view);
		long delay = timing.delay;
		helper.setStartDelay(delay);
		helper.alpha(1f);
		helper.setDuration(timing.duration);
		AnimationEndAction startAction = new AnimationEndAction(this, view, 16, false);
		helper.withStartAction(startAction);
		helper.start();
	}

	/**
	 * Maps mode to a label; any value outside the five constants gives "unknown".
	 */
	public final String getSourceName() {
		switch (mode) {
			case TUTORIAL_LAUNCH:
				return "tutorial";
			case TUTORIAL_ONDEMAND:
				return "ondemand";
			case TUTORIAL_PROMO:
				return "promo";
			case TUTORIAL_DEEPLINK:
				return "deeplink";
			case TUTORIAL_PUSH:
				return "push";
			default:
				return "unknown";
		}
	}

	// #####################################################################
	// Activity overrides
	// #####################################################################

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getAndSet under the class lock lets only the first onCreate in the process call
		// AppInitializer.init; later activities skip it.
		synchronized (BaseTutorialActivity.class) {
			if (!sInitialized.getAndSet(true)) {
				Context context = this.getApplicationContext();
				// Falls back to the activity itself if no application context is available.
				if (context == null)
					context = this;
				AppInitializer.init(context);
			}
		}

		Intent intent = this.getIntent();
		if (intent != null) {
			String data = intent.getDataString();
			// A matching data URI overrides any mode extra; otherwise the extra is used,
			// defaulting to TUTORIAL_LAUNCH.
			if (data != null && (data.startsWith("https://links.example/") ||
					data.startsWith("app://promo.example")))
				mode = TUTORIAL_DEEPLINK;
			else
				mode = intent.getIntExtra(BaseTutorialActivity.EXTRA_MODE, TUTORIAL_LAUNCH);
			offer = intent.getBooleanExtra(BaseTutorialActivity.EXTRA_OFFER, false);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs on every resume, not only the first.
		BillingManager.getInstance(this).initialize();
	}
}
