/*
 * Abstract list row that shows one recorded call, with its name, details, duration, direction
 * icon, comment and contact photo. bind attaches a RecordingPlayer and fills every child view,
 * then stores this view's holder on the call. Subclasses supply the playback widgets through the
 * abstract methods, which setExpanded and updateDuration drive. The photo comes either from the
 * ShareController's soft-reference cache and background loader queue, or, when there is no
 * controller, from a direct load. bindViews must run before bind, because every update path
 * dereferences the child views and preferences; detaching cancels a pending photo request and
 * releases the call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.BidiFormatter;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;

public abstract class CallRecordView extends LinearLayout implements Checkable {
    public ShareController controller;
    public TextView commentView;
    /**
     * True while this view is registered with the controller's loader and waiting for a photo; it
     * is cleared when a cached bitmap is applied, when the row is checked and when the view is
     * detached.
     */
    public boolean bitmapPending;
    /**
     * Scratch rectangle reused by updateDuration to measure the duration text, so no Rect is
     * allocated on each update.
     */
    public final Rect textBounds;
    public boolean checked;
    public RecordingPlayer call;
    public TextView detailsView;
    public TextView durationView;
    public ImageView iconView;
    public TextView nameView;
    public Preferences preferences;
    /**
     * Identity token written into call.uiHolder; bind and releaseCall compare the call's holder
     * against it to tell whether this view still owns the call.
     */
    public BackupRequest holder;
    /**
     * Boxed on purpose: null means no expansion has been applied yet, so the next setExpanded
     * always runs in full; releaseCall resets it to null.
     */
    public Boolean expandedState;
    public ImageView directionView;

    public CallRecordView(Context context) {
        super(context);
        checked = false;
        expandedState = null;
        bitmapPending = false;
        textBounds = new Rect();
    }

    public CallRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = false;
        expandedState = null;
        bitmapPending = false;
        textBounds = new Rect();
    }

    public static void applyComment(CallRecordView view, String comment) {
        view.setComment(comment);
    }

    /**
     * Integer division drops the milliseconds, and hours show only when non-zero: 3,725,000 ms
     * gives 3725 s, 1 hour, and "1:02:05", while 65,000 ms gives "01:05".
     */
    public static String formatDuration(int durationMs) {
        int duration = durationMs / 1000;
        int hours = duration / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, (duration % 3600) / 60, duration % 60);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", (duration % 3600) / 60, duration % 60);
        }
    }

    private void setComment(String comment) {
        // An empty comment hides the view completely rather than leaving a blank line; comment
        // must not be null, since isEmpty is called on it.
        commentView.setVisibility(comment.isEmpty() ? GONE : VISIBLE);
        commentView.setText(comment);
    }

    /**
     * No-op hook; subclasses override it to react to the list's selection mode, and bind calls it
     * last.
     */
    public void setSelectionMode(boolean enabled) {
    }

    /**
     * No-op hook for subclasses; bind passes the call's starred flag.
     */
    public void setStarred(boolean starred) {
    }

    public void releaseCall() {
        if (call == null) {
            return;
        }

        // The call's holder is cleared only if it still points at this view's holder, so a view
        // that has since bound the same call keeps its link.
        if (call.uiHolder == holder) {
            call.uiHolder = null;
        }

        // Clearing expandedState makes the next bind apply the expansion state of the new call in
        // full.
        call = null;
        expandedState = null;
    }

    /**
     * Must be called once the child views exist and before bind, since it resolves them by id and
     * creates the Preferences that setExpanded reads.
     */
    public final void bindViews() {
        preferences = new Preferences(getContext());

        nameView = findViewById(R.id.contact_name);
        detailsView = findViewById(R.id.call_details);

        durationView = findViewById(R.id.call_duration);

        commentView = findViewById(R.id.call_comment);

        {
            iconView = findViewById(R.id.contact_icon);
            iconView.setOnClickListener(new ClickActionHandler(this, 15));
            directionView = findViewById(R.id.direction_icon);
        }

        {
            holder = new BackupRequest(this, 17);
        }
    }

    public abstract void refreshControls();

    public abstract void setPlaybackControlsVisible(boolean visible);

    public abstract void setPlaybackProgress(float progress);

    public abstract boolean isPlaying();

    public abstract void setPlaybackState(boolean isPlaying);

    public abstract void applyOutputSpeed(String outputSpeed);

    public abstract int getOutputMode();

    public void onReset() {
    }

    /**
     * Fills the row from call, formatting the date with a full weekday, date, year and time when
     * showDate is set, and otherwise with the time only.
     */
    public final void bind(final RecordingPlayer call, ShareController controller, boolean showDate) {
        // Skips rebinding only when both this view already holds call and the call still points at
        // this view's holder; if another view has taken the call, the row is rebuilt.
        if (this.call == call && call.uiHolder == holder) {
            return;
        }

        {
            // The previous call is released first, so its uiHolder link and expansion state do not
            // carry over to the new call.
            releaseCall();

            this.call = call;
            this.call.refreshInfo();
        }

        {
            this.controller = controller;
            updateTitle();
        }

        {
            String date = DateUtils.formatDateTime(getContext(), call.date.getTime(), showDate
                    ? DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                            | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME
                    : DateUtils.FORMAT_SHOW_TIME);
            call.refreshInfo();
            String format = FileNames.format(call.position);
            String l = null;

            // Phone records show the contact name when it differs from the title
            if ("phone".equals(call.recordType)) {
                call.refreshInfo();
                if (!TextUtils.isEmpty(call.contactName)) {
                    call.refreshInfo();
                    String contactName = call.contactName;
                    call.refreshInfo();
                    if (!contactName.equals(call.subtitle)) {
                        this.call.refreshInfo();
                        l = getContext().getString(R.string.text_record_details_phone_fmt, date, format, this.call.contactName);
                    }
                }
            }
            // Used for non-phone records, and for phone records with no contact name or with a
            // name equal to the title.
            if (l == null) {
                l = getContext().getString(R.string.text_record_details_fmt, date, format);
            }

            detailsView.setText(l);
        }

        {
            updateDuration();
        }

        {
            Drawable directionDrawable = null;
            call.refreshInfo();
            // Ordinal 0 gets the incoming icon and ordinal 1 the outgoing icon; any other
            // direction leaves the drawable null, so the icon view is hidden below.
            switch (call.direction.ordinal()) {
                case 0:
                    directionDrawable = getContext().getDrawable(R.drawable.ic_call_incoming);
                    break;
                case 1:
                    directionDrawable = getContext().getDrawable(R.drawable.ic_call_outgoing);
                    break;
            }
            directionView.setImageDrawable(directionDrawable);
            directionView.setVisibility(directionDrawable == null ? GONE : VISIBLE);
        }

        {
            // The call is linked to this view before the expansion, star, comment and selection
            // state are applied; the early-return check at the top of bind relies on this link.
            this.call.uiHolder = holder;

            // expandedState was reset by releaseCall, so this call always runs setExpanded in full
            // for a newly bound call.
            setExpanded(this.call.expanded);

            {
                this.call.refreshInfo();
                setStarred(this.call.starred);
            }

            {
                this.call.refreshInfo();
                applyComment(this, this.call.comment);
            }

            setSelectionMode(this.call.selectionMode);
        }
    }

    public final void updateTitle() {
        // The icon is refreshed before the name, and updateIcon reads call and controller, so both
        // must already be set.
        updateIcon();

        {
            {
                call.refreshInfo();
                // The call's subtitle is what the name view shows.
                String contactName = this.call.subtitle;
                // In RTL layouts the name is wrapped so its own direction is kept
                if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    // The formatter's direction follows the default locale.
                    BidiFormatter directionality = BidiFormatter.getInstance();

                    if (contactName != null) {
                        contactName = directionality.unicodeWrap(contactName).toString();
                    }
                }
                nameView.setText(contactName);
            }
        }
    }

    /** Shows the playback position and the duration again. */
    public final void refreshInfo() {
        updateDuration();
    }

    /**
     * While playing, the text is "position / total" built from a format resource; otherwise it is
     * the total duration alone.
     */
    public final void updateDuration() {
        String duration;
        boolean changeSize;
        if (isPlaying()) {
            String position = formatDuration(call.getCurrentPosition());
            call.refreshInfo();
            duration = String.format(
                    Locale.getDefault(), getContext().getString(R.string.text_playback_duration_fmt),
                    position, formatDuration(call.duration)
            );
            changeSize = true;
        } else {
            this.call.refreshInfo();
            duration = formatDuration(this.call.duration);
            changeSize = false;
        }

        // Nothing is measured or laid out when the text is unchanged, which keeps frequent
        // progress ticks cheap.
        if (!duration.contentEquals(durationView.getText())) {
            if (changeSize) {
                Paint durationPaint = durationView.getPaint();
                durationPaint.getTextBounds(duration, 0, duration.length(), textBounds);

                ViewGroup.LayoutParams layoutParams = durationView.getLayoutParams();

                int neededWidth = textBounds.width();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    neededWidth += marginParams.leftMargin + marginParams.rightMargin;
                }

                // The width only ever grows while playing, so the field does not shrink as digits
                // change; a WRAP_CONTENT width (-2) is always below the needed width, so it is
                // replaced. For example, 80 px of text plus margins of 8 and 8 needs 96, and the
                // width becomes 96 plus the safe-extra dimension.
                if (layoutParams.width < neededWidth) {
                    layoutParams.width = neededWidth + (int) getContext().getResources().getDimension(R.dimen.duration_text_safe_extra);
                    durationView.setLayoutParams(layoutParams);
                }
            } else {
                // When not playing, the view goes back to wrapping its content, which undoes any
                // fixed width set during playback.
                ViewGroup.LayoutParams layoutParams = durationView.getLayoutParams();
                if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    durationView.setLayoutParams(layoutParams);
                }
            }

            durationView.setText(duration);
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    /**
     * A checked row shows the theme's checked icon and drops any pending photo request; an
     * unchecked row shows the photo or falls back to the record type's icon.
     */
    public final void updateIcon() {
        if (checked) {
            {
                final TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.drawableCheckedIcon, typedValue, true);
                final Drawable drawable = getContext().getDrawable(typedValue.resourceId);
                iconView.setImageDrawable(drawable);
            }

            call.refreshInfo();
            if (call.photoUri != null && controller != null && bitmapPending) {
                controller.cancel(this);
                bitmapPending = false;
            }
        } else {
            {
                call.refreshInfo();
                if (call.photoUri != null) {
                    if (controller != null) {
                        bitmapPending = true;
                        {
                            call.refreshInfo();
                            Uri key = call.photoUri;
                            if (key == null) {
                                bitmapPending = false;
                                iconView.setImageDrawable(getContext().getDrawable(MimeTypes.getIconResource(this.call.recordType, false)));
                            } else {
                                // A cache hit needs both a map entry and a soft reference that has
                                // not been cleared; a cleared reference counts as a miss and is
                                // queued again.
                                SoftReference<Bitmap> reference = (SoftReference<Bitmap>) ((HashMap) controller.cache).get(key);
                                Bitmap bitmap;
                                if (reference != null && (bitmap = reference.get()) != null) {
                                    // The controller's placeholder bitmap marks a photo that could
                                    // not be loaded, so it is shown as the type icon, as a
                                    // zero-sized bitmap is.
                                    if (bitmap == controller.placeholder) {
                                        bitmap = null;
                                    }
                                    bitmapPending = false;
                                    if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                                        this.iconView.setImageDrawable(getContext().getDrawable(MimeTypes.getIconResource(this.call.recordType, false)));
                                    } else {
                                        this.iconView.setImageBitmap(bitmap);
                                    }
                                } else {
                                    // On a miss this view joins the set of views waiting for the
                                    // uri, so one loaded photo can update every row that shows it.
                                    HashSet<CallRecordView> views = (HashSet<CallRecordView>) ((HashMap) controller.pendingViews).get(key);
                                    if (views == null) {
                                        views = new HashSet<CallRecordView>();
                                        ((HashMap) controller.pendingViews).put(key, views);
                                    }
                                    views.add(this);

                                    // pendingUrls prevents duplicates, so each uri is queued only
                                    // once while it is pending; the queue itself is appended under
                                    // its own monitor.
                                    if (!((LinkedList) controller.pendingUrls).contains(key)) {
                                        ((LinkedList) controller.pendingUrls).add(key);

                                        synchronized ((LinkedList) controller.pendingQueue) {
                                            ((LinkedList) controller.pendingQueue).add(key);
                                        }
                                    }

                                    Thread loaderThread = (ImageLoader) controller.loaderThread;
                                    // A loader thread is started only when none exists or the last
                                    // one has finished.
                                    if (loaderThread == null || !loaderThread.isAlive()) {
                                        ImageLoader thread = new ImageLoader(controller);
                                        controller.loaderThread = thread;
                                        thread.start();
                                    }

                                    // Default icon is shown until the photo is loaded
                                    iconView.setImageDrawable(getContext().getDrawable(MimeTypes.getIconResource(this.call.recordType, false)));
                                }
                            }
                        }
                    } else {
                        {
                            call.refreshInfo();
                            Bitmap bitmap = ShareController.loadBitmap(getContext(), call.photoUri);
                            if (bitmap != null) {
                                this.iconView.setImageBitmap(bitmap);
                            }
                            boolean success = false;
                            // Without a bitmap the drawable is the one the view showed before
                            final Drawable drawable = bitmap != null ? this.iconView.getDrawable() : null;
                            if (drawable != null) {
                                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                                    success = true;
                                }
                            }
                            if (!success) {
                                iconView.setImageDrawable(getContext().getDrawable(MimeTypes.getIconResource(this.call.recordType, false)));
                            }
                        }
                    }
                } else {
                    iconView.setImageDrawable(getContext().getDrawable(MimeTypes.getIconResource(this.call.recordType, false)));
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending photo request is cancelled before the call is released, so the loader does
        // not update a detached row.
        if (controller != null && bitmapPending) {
            bitmapPending = false;
            controller.cancel(this);
        }

        releaseCall();
    }

    @Override
    public void setChecked(boolean value) {
        // Setting the same value does nothing, so neither the background nor the icon is refreshed
        // needlessly.
        if (checked == value) {
            return;
        }
        int resId = value ? R.attr.colorCheckedCell : R.attr.colorNormalCell;
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(resId, typedValue, true);
        setBackgroundColor(typedValue.data);
        // checked is set before updateIcon because updateIcon chooses between the checked icon and
        // the photo by this field.
        checked = value;
        updateIcon();
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    /** A tap on the contact icon selects or unselects the row in its list, as a long press does. */
    public final void handleClick() {
        if (getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) getParent();
            int position = list.getPositionForView(this);
            // INVALID_POSITION is returned for a view the list no longer maps, and in that case
            // the tap is ignored.
            if (position != AbsListView.INVALID_POSITION) {
                list.setItemChecked(position, !checked);
            }
        }
    }

    public void setExpanded(boolean expanded) {
        // The Boolean is unboxed for the comparison only when it is non-null; repeating the
        // applied state returns early.
        if (expandedState != null && expandedState == expanded) {
            return;
        }

        expandedState = expanded;

        {
            setPlaybackControlsVisible(expanded);
            if (expanded) {
                {
                    setPlaybackState(call.isPlaying());
                }

                {
                    call.refreshInfo();
                    float pos = 0.0f;
                    // Progress is position divided by duration, so 30,000 ms of 120,000 ms gives
                    // 0.25; a zero duration leaves 0 instead of dividing by zero.
                    if (call.duration > 0) {
                        float duration = call.getCurrentPosition();
                        call.refreshInfo();
                        pos = duration / (float) (call.duration);
                    }
                    setPlaybackProgress(pos);
                }
            }
        }

        {
            // Collapsed rows show the comment on one line; expanded rows allow up to five lines.
            commentView.setSingleLine(!expanded);
            commentView.setMaxLines(expanded ? 5 : 1);

            updateDuration();

            refreshControls();

            // Playback speed is stored per record type in one "outputSpeed" map, and a type with
            // no entry passes null to applyOutputSpeed.
            String recordType = this.call.recordType;

            HashMap<String, String> outputSpeedMap = new HashMap<>();
            preferences.read("outputSpeed", outputSpeedMap);
            applyOutputSpeed(outputSpeedMap.get(recordType));
        }

        requestLayout();
    }

    /**
     * Read-modify-write of the whole per-type speed map, keyed by this call's record type,
     * followed by call.applySpeed.
     */
    public void setOutputSpeed(String speed) {
        HashMap<String, String> outputSpeedMap = new HashMap<>();
        preferences.read("outputSpeed", outputSpeedMap);
        outputSpeedMap.put(call.recordType, speed);
        preferences.write("outputSpeed", outputSpeedMap);
        call.applySpeed();
    }
}
