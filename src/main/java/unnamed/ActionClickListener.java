/*
 * Routes a view click to one of several actions chosen by actionType, casting primaryArg and
 * secondaryArg to whatever that action needs. Whoever builds the listener must therefore pair the
 * type with matching argument classes, or onClick throws ClassCastException. Two constructors
 * store the three values as given. The ToolbarHolder constructor fixes the type at 8 and prebuilds
 * the menu item that case 8 later hands to the window callback. Types 0 to 9 have their own
 * branches; any other type starts secondaryArg as an Intent from primaryArg as a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPost;
import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPre;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialWiFiCalling;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object primaryArg;
    public final Object secondaryArg;

    public ActionClickListener(Object primary, int type, Object secondary) {
        this.actionType = type;
        this.primaryArg = primary;
        this.secondaryArg = secondary;
    }

    /**
     * Fills the same three fields as the first constructor, but takes secondary first and the type
     * third.
     */
    public ActionClickListener(Object secondary, Object primary, int type, boolean flag) {
        this.actionType = type;
        this.secondaryArg = secondary;
        this.primaryArg = primary;
    }

    /**
     * The menu item is built once here from the holder's view context and title, and the same
     * object is sent on every click.
     */
    public ActionClickListener(ToolbarHolder holder) {
        this.actionType = 8;
        this.secondaryArg = holder;
        Context context = holder.view.getContext();
        CharSequence title = holder.title;

        MenuItemInfo info = new MenuItemInfo();
        info.alphabeticModifiers = 4096;
        info.numericModifiers = 4096;
        info.tintList = null;
        info.tintMode = null;
        info.hasTintList = false;
        info.hasTintMode = false;
        info.flags = 16;
        info.context = context;
        info.title = title;
        this.primaryArg = info;
    }

    @Override
    public final void onClick(View view) {
        LatLngBounds bounds = null;
        int type = this.actionType;

        switch (type) {
            case 0:
                // Type 0: secondaryArg is the URL, opened from primaryArg as the activity.
                MimeTypes.openUrl((Activity) this.primaryArg, (String) this.secondaryArg);
                break;

            case 1:
                ((ActivityAction) this.secondaryArg).runOn((Activity) this.primaryArg);
                break;

            case 2:
                // The link is opened before the consumer receives FALSE, so the callback runs only
                // after the launch call returns.
                MimeTypes.openUrl(((PromoDialog) this.secondaryArg).activity, "https://promo.example/app-link");
                ((ResultConsumer) this.primaryArg).accept(Boolean.FALSE);
                break;

            case 3:
                PremiumForVideoPost post = (PremiumForVideoPost) this.secondaryArg;
                // Types 3 and 4 differ only in the screen class and the last RewardTask argument,
                // 0 for the post screen and 1 for the pre screen; the task is deferred until the
                // rewarded video is ready.
                post.rewardedVideo.whenReady(new RewardTask(this, post, (View) this.primaryArg, 0));
                break;

            case 4:
                PremiumForVideoPre pre = (PremiumForVideoPre) this.secondaryArg;
                pre.rewardedVideo.whenReady(new RewardTask(this, pre, (View) this.primaryArg, 1));
                break;

            case 5:
                VariantHolder holder = (VariantHolder) this.primaryArg;
                // Throws a NullPointerException here if primaryArg is null, before any event is
                // tracked.
                holder.getClass();
                // The event label comes from secondaryArg, and tracking happens before the
                // tutorial proceeds.
                EventTracker.track("default", 10, (String) this.secondaryArg, null);
                TutorialPremiumMain tutorial = (TutorialPremiumMain) holder.second;
                tutorial.proceed();
                break;

            case 6:
                ((MarkerCreator) this.primaryArg).moveCamera(this.secondaryArg);
                break;

            case 7:
                ComponentHolder component = (ComponentHolder) this.secondaryArg;
                RecordMapPanel panel = (RecordMapPanel) ((MapDelegate) component.secondary).panel;
                // When the panel has records, the camera fits them; with none, it falls back to
                // the bounds stored in primaryArg.
                if (panel.adapter.items.size() > 0) {
                    ArrayList records = ((RecordMapPanel) ((MapDelegate) component.secondary).panel).adapter.items;
                    if (records.size() > 0) {
                        // Fit the camera to every record that has a location
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        boolean located = false;
                        int size = records.size();
                        for (int index = 0; index < size; index++) {
                            RecordingPlayer record = (RecordingPlayer) records.get(index);
                            // Refreshing first means the location read on the next line reflects
                            // the record's updated info.
                            record.refreshInfo();
                            final LatLng location = record.location;
                            if (location != null) {
                                builder.include(location);
                                located = true;
                            }
                        }
                        // None with a location leaves bounds null, and the camera stays
                        if (located) {
                            // For three records where two have locations, the bounds span just
                            // those two points.
                            bounds = builder.build();
                        }
                    }
                } else {
                    bounds = (LatLngBounds) this.primaryArg;
                }
                panel.moveCamera(bounds, true);
                break;

            case 8:
                ToolbarHolder toolbar = (ToolbarHolder) this.secondaryArg;
                Window.Callback callback = toolbar.windowCallback;
                // The prebuilt menu item goes out only when a callback exists and the holder has
                // it enabled; otherwise the click does nothing.
                if (callback != null && toolbar.callbackEnabled) {
                    callback.onMenuItemSelected(0, (MenuItemInfo) this.primaryArg);
                }
                break;

            case 9:
                // Type 9: the tutorial is marked done before the settings launch, so the flag is
                // saved even when the launch fails.
                Activity activity = (TutorialWiFiCalling) this.primaryArg;
                ((TutorialWiFiCalling) this.secondaryArg).preferences.write("tutorialWiFiCallingDone", true);

                // Any exception from the explicit settings component, not only a missing activity,
                // falls back to the default settings screen.
                try {
                    Intent intent = new Intent();
                    intent.setComponent(TutorialWiFiCalling.WIFI_CALLING_SETTINGS);
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    SettingsLauncher.openDefault(activity);
                }
                break;

            default:
                // Only ActivityNotFoundException is caught and logged; other launch errors
                // propagate out of onClick.
                try {
                    ((Context) this.primaryArg).startActivity((Intent) this.secondaryArg);
                } catch (ActivityNotFoundException ex) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", ex);
                }
                break;
        }
    }
}
