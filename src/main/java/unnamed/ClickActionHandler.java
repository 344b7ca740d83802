/*
 * Routes a view click to one of many actions, chosen by an integer actionId fixed at construction
 * and applied to a single target object. onClick switches on the id and casts target to the type
 * that branch expects, so id and target must be paired correctly or the click throws
 * ClassCastException. The branches range from forwarding to a callback, through building dialogs,
 * pickers and a popup menu, to queueing background work. The handler keeps no state beyond its two
 * final fields, and ids without a case, such as 28 from the ClosableController constructor, fall
 * to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.galsatro.callrecorder.service.overlay.RecordingPopup;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.PinlockActivity;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialHowToUseNoAuto;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialOverlay;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPermissions;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialWelcomeHowToUse;
import com.galsatro.callrecorder.ui.components.CalleeCell;
import com.galsatro.callrecorder.ui.components.RecordCell;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.internal.NavigationMenuItemView;
import com.puliyal.SquareCircle.R;

import j$.util.Objects;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 to 27 have their own cases, and any other value reaches the
     * default.
     */
    public final int actionId;
    /**
     * Object the chosen branch acts on. Its runtime type must be the one that branch casts to.
     */
    public final Object target;

    /**
     * Binds a ConfirmAction to id 27 and rejects a null target at construction rather than at
     * click time.
     */
    public ClickActionHandler(ConfirmAction target) {
        actionId = 27;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * General form in which the caller pairs target and id itself. No null check is made here, so
     * a null target only shows up when a click reaches it.
     */
    public ClickActionHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Binds a ClosableController to id 28, which has no case and therefore reaches the default
     * branch's close(true).
     */
    public ClickActionHandler(ClosableController target) {
        actionId = 28;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((PendingAction) this.target).perform();
                return;
            // Sends a copy of the message stored for whichever of the three buttons was clicked,
            // so the stored template stays reusable for later clicks. A view matching no button,
            // or a button without a message, sends nothing here.
            case 1: {
                DialogController controller = (DialogController) this.target;
                Message buttonMessage;
                Message message;
                if (view == controller.positiveButton && (buttonMessage = controller.positiveMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == controller.negativeButton && (buttonMessage = controller.negativeMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == controller.neutralButton && (buttonMessage = controller.neutralMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Message code 1 carrying the dialog goes to the controller's handler after every
                // click, whether or not a button message was sent.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 2: {
                Fragment fragment = (BackupSettingsFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // A fresh helper is built on each click and published through the static field, so
                // the dialogs and callbacks below all act on this one instance.
                StorageMigrationHelper migrationHelper = new StorageMigrationHelper(9, false);
                String location = MediaUtils.getTargetContentUri(activity);
                // An empty location leaves uri unset, and a string that fails to parse sets it to
                // null. Either way the neutral button below is not offered.
                if (!location.isEmpty()) {
                    try {
                        migrationHelper.uri = Uri.parse(location);
                    } catch (Exception e) {
                        migrationHelper.uri = null;
                    }
                }
                BackupSettingsFragment.migrationHelper = migrationHelper;
                migrationHelper.callback = new MigrationCallback();
                FragmentActivity dialogActivity = fragment.getActivity();
                // While a migration is already running, the user only sees a notice and the
                // existing run is continued; no new location is offered.
                if (StorageMigrationHelper.migrating) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                    builder.setMessage(R.string.text_message_in_cleanup_now);
                    builder.setPositiveButton(R.string.btn_ok, null);
                    builder.show();
                    migrationHelper.continueMigration();
                } else {
                    FolderChooser folderChooser = new FolderChooser(dialogActivity, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                    builder.setTitle(R.string.title_migration);
                    builder.setMessage(R.string.text_select_location);
                    builder.setCancelable(true);
                    builder.setOnCancelListener(new CancelListenerAdapter(migrationHelper, 1));
                    RunnableWrapper cancelAction = new RunnableWrapper(migrationHelper, 2);
                    builder.setNegativeButton(R.string.btn_cancel, cancelAction);
                    if (migrationHelper.uri != null) {
                        builder.setNeutralButton(R.string.btn_internal,
                                new DialogClickDispatcher(migrationHelper, 1, dialogActivity));
                    }
                    // Choosing a folder is handed to the chooser built above for the same
                    // activity.
                    builder.setPositiveButton(R.string.btn_select, new RunnableWrapper(folderChooser, 3));
                    builder.show();
                }
                return;
            }
            case 3: {
                CalleeCell cell = (CalleeCell) this.target;
                CallbackHolder removeHandler = cell.removeHandler;
                // Removal needs both a remove handler and a bound callee; if either is missing,
                // the click does nothing.
                if (removeHandler != null) {
                    Callee callee = cell.callee;
                    if (callee != null) {
                        // The handler's owner is the list fragment. Its list and adapter change
                        // together, so the list redraws without the removed callee.
                        CalleeListFragment fragment = (CalleeListFragment) removeHandler.owner;
                        fragment.callees.remove(callee);
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 4: {
                Fragment fragment = (CalleeListFragment) this.target;
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // The picked phone contact comes back to this fragment tagged with request code
                // 5051.
                fragment.startActivityForResult(new Intent("android.intent.action.PICK", uri), 5051);
                return;
            }
            case 5: {
                PromptRowHolder holder = (PromptRowHolder) this.target;
                RecordingPromptHelper.createHelperDialog(holder.context, (HelperState) holder.promptConfig, null);
                return;
            }
            case 6: {
                MainActivity activity = (MainActivity) this.target;
                // Acts only in drawer navigation mode. With an empty back stack the click opens
                // the drawer; otherwise it goes back one fragment instead.
                if (activity.drawerNavigation) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager.getBackStackEntryCount() < 1) {
                        DrawerLayout drawerLayout = activity.binding.drawerLayout;
                        // Throws IllegalArgumentException if the layout has no drawer at the start edge.
                        drawerLayout.openDrawer(8388611);
                    } else {
                        fragmentManager.popBackStack();
                    }
                }
                return;
            }
            case 7: {
                com.google.android.material.datepicker.MaterialCalendar calendar =
                        (com.google.android.material.datepicker.MaterialCalendar) this.target;
                // Swaps the day and year selectors, and the calendar view follows.
                com.google.android.material.datepicker.CalendarAccess.toggleVisibleSelector(calendar);
                return;
            }
            case 8: {
                // The clicked view itself is taken as the menu item view, so this branch must only
                // be attached to NavigationMenuItemView instances.
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationMenuController presenter = (NavigationMenuController) this.target;
                NavigationMenuListAdapter adapter = presenter.adapter;
                // Adapter updates stay suspended while the item action runs and are resumed
                // afterwards. The menu view is refreshed only after that, and only when a
                // checkable item was handled and marked checked.
                if (adapter != null) {
                    adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = itemView.getItemData();
                boolean result = presenter.menu.performItemAction(itemData, presenter, 0);
                boolean checkStateChanged;
                if (itemData != null && itemData.isCheckable() && result) {
                    presenter.adapter.setCheckedItem(itemData);
                    checkStateChanged = true;
                } else {
                    checkStateChanged = false;
                }
                NavigationMenuListAdapter currentAdapter = presenter.adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateSuspended = false;
                }
                if (checkStateChanged) {
                    presenter.updateMenuView();
                }
                return;
            }
            case 9:
                ((ResultConsumer) this.target).accept(Boolean.FALSE);
                return;
            case 10: {
                PinlockActivity activity = (PinlockActivity) this.target;
                activity.handleAction();
                return;
            }
            case 11:
                ((Preference) this.target).performClick();
                return;
            case 12:
                BaseTutorialActivity.launchOnDemand(
                        ((Fragment) ((ContextHolder) this.target).delegate).getActivity());
                return;
            case 13: {
                LabelServerRow row = (LabelServerRow) this.target;
                // The shared selection state keeps the selected name in first and every row of the
                // list in fourth.
                VariantHolder selection = (VariantHolder) ((ComponentContainer) row.list.container).selectionState;
                selection.first = row.server.name;
                ArrayList rows = (ArrayList) selection.fourth;
                int size = rows.size();
                int index = 0;
                // Every row is recomputed, not just the old and new ones, and names match
                // case-insensitively. For example, clicking a row named Alpha also marks a row
                // named alpha as selected, while all other rows switch to the unchecked view.
                // Visibility 4 hides a view but keeps its space, and 0 shows it.
                while (index < size) {
                    Object item = rows.get(index);
                    index++;
                    LabelServerRow other = (LabelServerRow) item;
                    boolean selected = other.server.name.equalsIgnoreCase((String) selection.first);
                    other.uncheckedView.setVisibility(selected ? 4 : 0);
                    other.checkedView.setVisibility(selected ? 0 : 4);
                }
                return;
            }
            case 14: {
                RecordCell cell = (RecordCell) this.target;
                // Without a recording bound to the cell nothing happens. Otherwise the cell's
                // recording store is paused before the menu is built.
                if (cell.call != null) {
                    cell.recordingStore.pause();
                    Context context = ((RecordCell) this.target).getContext();
                    ImageView anchor = ((RecordCell) this.target).menuButton;
                    // The holder is built as a popup menu anchored to the cell's menu button:
                    // first holds its MenuBuilder, third its MenuPopupHelper, and fourth is later
                    // given the click listener.
                    VariantHolder popupMenu = new VariantHolder(context, anchor, 0, R.attr.popupMenuStyle, 0);
                    MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.third;
                    popupHelper.setForceShowIcon(true);
                    RecordCell recordCell = (RecordCell) this.target;
                    RecordMenuHandler menuBuilder = recordCell.actions;
                    MenuBuilder menu = (MenuBuilder) popupMenu.first;
                    RecordingPlayer record = recordCell.call;
                    record.refreshInfo();
                    // Each add uses group 0 and order 0. The second argument is the item id that
                    // identifies the choice, for example 1 for star or unstar and 2 for select.
                    menu.add(0, 1, 0, record.starred ? R.string.menu_unstar : R.string.menu_star);
                    menu.add(0, 2, 0, R.string.menu_select);
                    // Records of type mic get none of the caller entries, search entry or caller
                    // submenu.
                    if (!"mic".equals(record.recordType)) {
                        record.refreshInfo();
                        String label = record.title;
                        boolean empty = TextUtils.isEmpty(label);
                        boolean isPhone = "phone".equals(record.recordType);
                        String title;
                        // An empty title gives the caller submenu the generic caller label;
                        // otherwise the record's subtitle becomes its title.
                        if (empty) {
                            title = menuBuilder.activity.getString(R.string.menu_caller);
                        } else {
                            record.refreshInfo();
                            title = record.subtitle;
                        }
                        SubMenu callerMenu;
                        // The caller submenu exists for phone records on API 28 or later, or for
                        // any record with a title. For example, an untitled phone record on API 29
                        // gets a submenu holding only the update-callee entries, while an untitled
                        // record of another type gets none.
                        if (isPhone && Build.VERSION.SDK_INT >= 28 || !empty) {
                            callerMenu = menu.addSubMenu(0, 0, 0, title);
                        } else {
                            callerMenu = null;
                        }
                        // Update-callee is a nested submenu with id 6. Its two entries, 61 and 62,
                        // choose updating by number or by contact.
                        if (isPhone && Build.VERSION.SDK_INT >= 28 && callerMenu != null) {
                            MenuBuilder updateMenu = (MenuBuilder) ((MenuBuilder) callerMenu)
                                    .addSubMenu(0, 6, 0, R.string.menu_update_callee);
                            updateMenu.add(0, 61, 0, R.string.menu_update_callee_with_number);
                            updateMenu.add(0, 62, 0, R.string.menu_update_callee_with_contact);
                        }
                        if (!empty && callerMenu != null) {
                            // Phone-only entries come first: call, then open contact when a lookup
                            // exists or create contact when it does not, then copy.
                            if (isPhone) {
                                MenuBuilder phoneItems = (MenuBuilder) callerMenu;
                                phoneItems.add(0, 3, 0, R.string.menu_call);
                                record.refreshInfo();
                                if (record.contactLookup != null) {
                                    phoneItems.add(0, 4, 0, R.string.menu_open_contact);
                                } else {
                                    phoneItems.add(0, 5, 0, R.string.menu_create_contact);
                                }
                                phoneItems.add(0, 14, 0, R.string.menu_callers_copy);
                            }
                            String recordingsTitle = menuBuilder.activity
                                    .getString(R.string.menu_callers_recordings);
                            MenuBuilder callerItems = (MenuBuilder) callerMenu;
                            // Entries 11 and 12 put the current auto-record and auto-star state
                            // for this caller into their labels as on or off text.
                            callerItems.add(0, 13, 0, recordingsTitle);
                            Context autoRecordContext = menuBuilder.activity;
                            callerItems.add(0, 11, 0,
                                    autoRecordContext.getString(R.string.menu_autorecord_state,
                                    autoRecordContext.getString(menuBuilder.isAutoRecordEnabled(record.recordType, label)
                                    ? R.string.menu_state_value_on
                                    : R.string.menu_state_value_off)));
                            Context autoStarContext = menuBuilder.activity;
                            callerItems.add(0, 12, 0,
                                    autoStarContext.getString(R.string.menu_autostar_state,
                                    autoStarContext.getString(RecordingUtils.isInList(autoStarContext,
                                    menuBuilder.preferences, "autoStarCallees", null, record.recordType, label)
                                    ? R.string.menu_state_value_on : R.string.menu_state_value_off)));
                        }
                        // The search-number entry appears only for phone records that have a title
                        // but no matched contact, and only when the menu_searchNumberPromoForFile
                        // flag is set.
                        if (isPhone) {
                            record.refreshInfo();
                            if (record.contactLookup == null) {
                                record.refreshInfo();
                                if (!TextUtils.isEmpty(record.title)) {
                                    TutorialConfig.init(menuBuilder.activity);
                                    if (TutorialConfig.getBoolean("menu_searchNumberPromoForFile")) {
                                        MenuItem searchItem = menu.add(0, 15, 0, R.string.menu_searchNumber);
                                        int tint = ThemeColors.getIconTint(menuBuilder.activity);
                                        Drawable drawable = menuBuilder.activity
                                                .getDrawable(R.drawable.ic_nize_24dp_black).mutate();
                                        drawable.setTint(tint);
                                        ((MenuItemImpl) searchItem).setIcon(drawable);
                                    }
                                }
                            }
                        }
                    }
                    // Locate is listed whenever location display is enabled and available, but
                    // greyed out for records without a stored location.
                    if (menuBuilder.showLocation && TutorialConfig.isAvailable(menuBuilder.activity)) {
                        MenuItem locateItem = menu.add(0, 7, 0, R.string.menu_locate);
                        record.refreshInfo();
                        boolean hasLocation = record.location != null;
                        ((MenuItemImpl) locateItem).setEnabled(hasLocation);
                    }
                    menu.add(0, 8, 0, R.string.menu_comment);
                    // Mark entries need an expanded record with a positive duration.
                    if (record.expanded) {
                        record.refreshInfo();
                        if (record.duration > 0) {
                            int position = record.getCurrentPosition();
                            record.refreshInfo();
                            // Marks closer than 1/50 of the duration count as "at" the current position
                            int threshold = record.duration / 50;
                            ArrayList marks = record.getTimelapseMarks();
                            int size = marks.size();
                            int bestDistance = Integer.MAX_VALUE;
                            int index = 0;
                            Integer nearestMark = null;
                            // For example, duration 100000 gives a threshold of 2000. At position
                            // 30500 with marks at 29000 and 31000, the distances are 1500 and 500,
                            // so 31000 is chosen. A duration below 50 makes the threshold 0, so no
                            // mark can qualify and only add is offered.
                            while (index < size) {
                                Object item = marks.get(index);
                                index++;
                                Integer mark = (Integer) item;
                                int distance = Math.abs(mark.intValue() - position);
                                if (distance < threshold && distance < bestDistance) {
                                    nearestMark = mark;
                                    bestDistance = distance;
                                }
                            }
                            // currentPosition holds the nearest mark when one is within range,
                            // otherwise the current position. The click listener acts on this
                            // value.
                            menuBuilder.currentPosition = nearestMark != null ? nearestMark.intValue() : position;
                            Context markContext = menuBuilder.activity;
                            // Id 18 removes the chosen mark, and id 17 adds one at the current
                            // position. Either label shows the time formatted by CallRecordView.
                            if (nearestMark != null) {
                                menu.add(0, 18, 0,
                                        markContext.getString(R.string.menu_remove_mark_at_fmt,
                                        CallRecordView.formatDuration(nearestMark.intValue())));
                            } else {
                                menu.add(0, 17, 0, markContext.getString(R.string.menu_add_mark_at_fmt,
                                        CallRecordView.formatDuration(position)));
                            }
                        }
                    }
                    // The transcribe entry depends only on the menu_transcribePromoForFile flag,
                    // not on the record type.
                    TutorialConfig.init(menuBuilder.activity);
                    if (TutorialConfig.getBoolean("menu_transcribePromoForFile")) {
                        MenuItem transcribeItem = menu.add(0, 16, 0, R.string.menu_transcribe);
                        int tint = ThemeColors.getIconTint(menuBuilder.activity);
                        Drawable drawable = menuBuilder.activity
                                .getDrawable(R.drawable.ic_quickvox_24dp_black).mutate();
                        drawable.setTint(tint);
                        ((MenuItemImpl) transcribeItem).setIcon(drawable);
                    }
                    // Share and delete are always added last, after every conditional entry.
                    menu.add(0, 9, 0, R.string.menu_share);
                    menu.add(0, 10, 0, R.string.menu_delete);
                    popupMenu.fourth = new RecordMenuClickListener(this);
                    // Nothing is shown if the popup is already open. Without an anchor view the
                    // popup cannot be shown and an IllegalStateException is thrown instead.
                    popupHelper.show();
                }
                return;
            }
            case 15:
                ((CallRecordView) this.target).handleClick();
                return;
            case 16:
                ((NamedFile) this.target).start();
                return;
            case 17:
                BaseTutorialActivity.launchOnDemand((Activity) ((NativeAdView) this.target).getContext());
                return;
            case 18: {
                RecordingPopup recordingPopup = (RecordingPopup) this.target;
                // Acts only while a recorder is attached. A checked toggle calls start with a
                // result consumer, and an unchecked one calls stop.
                if (recordingPopup.recorder != null) {
                    boolean checked = recordingPopup.pauseToggle.isChecked();
                    RecordingController recorder = recordingPopup.recorder;
                    if (checked) {
                        recorder.start(new ResultConsumer(this, 6));
                    } else {
                        recorder.stop();
                    }
                }
                return;
            }
            case 19: {
                MainActivity activity = ((ContactController) this.target).activity;
                // If the helper package is found installed, recording work is queued through the
                // external path; otherwise the internal work is queued.
                if (MimeTypes.findInstalledPackage(activity, "com.example.SquareCircle.helper") != null) {
                    ExternalRecordingWork.enqueue(activity, new Publisher(9));
                } else {
                    InternalRecordingWork.enqueue(activity, new StartCallback(11));
                }
                return;
            }
            case 20: {
                RecordMapPanel recordMapPanel = (RecordMapPanel) this.target;
                Activity activity = recordMapPanel.activity;
                AdapterState adapterState = recordMapPanel.state;
                CallbackHolder dateListener = new CallbackHolder(this, 19);
                DatePickerFragment picker = new DatePickerFragment();
                // Calendar fields 1, 2 and 5 are year, month and day of month, so both b and d
                // first hold today's date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                picker.onDateSetListener = dateListener;
                picker.b.set(1, year);
                picker.b.set(2, month);
                picker.b.set(5, day);
                picker.d.set(1, year);
                picker.d.set(2, month);
                picker.d.set(5, day);
                picker.darkTheme = false;
                picker.accentColor = -1;
                picker.vibrate = true;
                picker.dismissOnPause = false;
                // Replace the picker's calendars through reflection
                try {
                    Field field = DatePickerFragment.class.getDeclaredField("b");
                    field.setAccessible(true);
                    field.set(picker, adapterState.getStartDate());
                    Field field2 = DatePickerFragment.class.getDeclaredField("d");
                    field2.setAccessible(true);
                    // Without an end date in the state, the range ends today with the time of day
                    // cleared.
                    Calendar endDate = adapterState.endDate;
                    if (endDate == null) {
                        endDate = Calendar.getInstance();
                        AdapterState.clearTime(endDate);
                    }
                    field2.set(picker, endDate);
                } catch (IllegalAccessException illegalAccessException) {
                    illegalAccessException.printStackTrace();
                } catch (NoSuchFieldException noSuchFieldException) {
                    noSuchFieldException.printStackTrace();
                }
                // Replaces the false set earlier with the activity's own theme before the picker
                // is shown.
                picker.darkTheme = BackInvokedListener.isDarkTheme(activity);
                picker.show(activity.getFragmentManager(), "datePicker");
                // Posted to the panel's view, so the runnable runs on a later turn of the message
                // queue rather than before show returns.
                recordMapPanel.view.post(new TargetRunnable(picker, 10));
                return;
            }
            case 21: {
                ((Toolbar) this.target).collapseActionView();
                return;
            }
            case 22:
                ((TutorialHowToUseNoAuto) this.target).finish();
                return;
            case 23: {
                TutorialOverlay tutorialOverlay = (TutorialOverlay) this.target;
                Preconditions2.check(tutorialOverlay);
                // A check still running from an earlier click is cancelled with interruption
                // allowed and then forgotten. Only the latest check stays in permissionCheck.
                MapDelegate checkTask = tutorialOverlay.permissionCheck;
                if (checkTask != null) {
                    ((BackgroundTask) checkTask.panel).cancel(true);
                    tutorialOverlay.permissionCheck = null;
                }
                DispatchAdapter callback = new DispatchAdapter(this, 19, tutorialOverlay);
                // The new task runs on the shared background executor and is kept wrapped so that
                // a later click can cancel it.
                tutorialOverlay.permissionCheck = new MapDelegate(new BackgroundTask(callback, 19, null).executeOnExecutor(ExecutorHolder.backgroundExecutor));
                return;
            }
            case 24: {
                TutorialPermissions tutorialPermissions = (TutorialPermissions) this.target;
                tutorialPermissions.proceed();
                return;
            }
            case 25: {
                TutorialPremiumMain tutorialPremiumMain = (TutorialPremiumMain) this.target;
                TutorialConfig.init(tutorialPremiumMain);
                String string = TutorialConfig.getString("premium_loginUrl");
                // Nothing opens when the premium_loginUrl setting is empty.
                if (!TextUtils.isEmpty(string)) {
                    MimeTypes.openUrl(tutorialPremiumMain, string);
                }
                return;
            }
            case 26:
                TutorialSteps.continueTutorial((TutorialWelcomeHowToUse) this.target);
                return;
            case 27:
                ((ConfirmAction) this.target).perform();
                return;
            // Reached by id 28 and by any other id without its own case.
            default:
                ((ClosableController) this.target).close(true);
                return;
        }
    }
}
