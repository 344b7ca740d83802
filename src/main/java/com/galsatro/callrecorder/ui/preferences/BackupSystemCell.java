/*
 * A settings cell for one backup provider. initViews inflates and wires the layout once.
 * setService then builds action buttons and flag checkboxes from the controller stored at
 * cellIndex in the service. updateState chooses a status icon and switches between the idle blocks
 * (buttons and flags) and the progress block. syncAccountState keeps the account label and the
 * on/off switch in line with whether the controller reports an account name, so cellIndex must be
 * set before setService or updateState reads controllers.
 */
package com.galsatro.callrecorder.ui.preferences;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.ui.components.ImageViewCheckable;
import com.puliyal.SquareCircle.R;

import unnamed.AdManager;
import unnamed.BackupController;
import unnamed.ButtonClickListener;
import unnamed.CellClickListener;
import unnamed.CheckChangeListener;
import unnamed.FlagChangeListener;
import unnamed.MessageFormatter;
import unnamed.ServiceHelper;
import unnamed.ViewUtils;

public class BackupSystemCell extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public BackupService backupService;
    /**
     * Key into backupService.controllers; every controller lookup in this class uses it.
     */
    public int cellIndex;
    /**
     * Shared with syncAccountState, which sets its suppressed flag around programmatic switch
     * changes.
     */
    public final CheckChangeListener checkChangeListener = new CheckChangeListener(this);
    public ProgressBar actionProgress;
    public TextView titleView;
    public TextView actionTitleView;
    public TextView accountView;
    public SwitchCompat enabledSwitch;
    public ImageView statusIcon;
    public ImageViewCheckable expandButton;
    public View expandPanel;
    public ViewGroup buttonsBlock;
    public ViewGroup flagsBlock;
    public ViewGroup progressBlock;
    public Activity activity;

    public BackupSystemCell(Context context) {
        super(context);
        initViews();
    }

    public BackupSystemCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * -1 means no icon: the view is hidden and its old drawable is left unchanged.
     */
    private void setStatusIcon(int iconRes) {
        this.statusIcon.setVisibility(iconRes == -1 ? View.GONE : View.VISIBLE);
        if (iconRes != -1) {
            this.statusIcon.setImageResource(iconRes);
        }
    }

    public final void initViews() {
        // The layout is attached to this cell, so inflate returns the cell itself, and the next
        // line sets the cell's own layout params.
        View root = View.inflate(getContext(), R.layout.cell_backup_system, this);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.titleView = findViewById(R.id.title);
        this.accountView = findViewById(R.id.account);
        this.actionTitleView = findViewById(R.id.action_title);
        this.enabledSwitch = findViewById(R.id.switch_on_off);
        this.enabledSwitch.setOnCheckedChangeListener(this.checkChangeListener);
        this.statusIcon = findViewById(R.id.status_icon);
        this.actionProgress = findViewById(R.id.action_progress);
        this.actionProgress.getProgressDrawable().setColorFilter(getContext().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        this.expandButton = findViewById(R.id.expand);
        // Stays hidden until setService finds backup keys for this cell's controller.
        this.expandButton.setVisibility(View.INVISIBLE);
        this.expandPanel = findViewById(R.id.expand_panel);
        this.buttonsBlock = findViewById(R.id.block_buttons);
        this.flagsBlock = findViewById(R.id.block_flags);
        this.progressBlock = findViewById(R.id.block_progress);
        // The codes 0 and 1 let the one listener class tell the cancel button apart from a click
        // on the whole cell.
        findViewById(R.id.cancel_action).setOnClickListener(new CellClickListener(this, 0));
        findViewById(R.id.cell_backup_root).setOnClickListener(new CellClickListener(this, 1));
        this.expandPanel.setVisibility(this.expandButton.checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The switch runs on MessageFormatter.ordinalOf(state), not the raw value. Ordinals outside 2
     * to 6 give no icon and no action text. A raw state of 2 skips the account sync at the end.
     */
    public final void updateState(int state) {
        boolean isAccountAssignedToPosition;
        boolean resyncAccount = state != 2;
        int textRes = -1;
        int iconRes;
        switch (MessageFormatter.ordinalOf(state)) {
            case 2:
                iconRes = R.drawable.ic_cloud_done_white_24dp;
                break;
            case 3:
                iconRes = R.drawable.ic_hourglass_empty_black_24dp;
                break;
            case 4: {
                Context context = getContext();
                try {
                    // Runs with a null second argument, and any exception is swallowed, so this
                    // case still ends with the upload icon.
                    ServiceHelper.update(context, null);
                } catch (Exception e) {
                    // Failures here are ignored
                }
                iconRes = R.drawable.ic_cloud_upload_white_24dp;
                break;
            }
            case 5:
                iconRes = R.drawable.ic_cloud_upload_white_24dp;
                textRes = R.string.text_backing;
                break;
            case 6:
                iconRes = R.drawable.ic_cloud_download_white_24dp;
                textRes = R.string.text_restoring;
                break;
            default:
                iconRes = -1;
                break;
        }
        // Only cases 5 and 6 set text. Otherwise actionTitleView keeps its previous text while the
        // progress block is hidden below.
        if (textRes != -1) {
            this.actionTitleView.setText(textRes);
        }

        setStatusIcon(iconRes);

        BackupService service = this.backupService;
        if (service != null) {
            BackupController controller = (BackupController) service.controllers.get(this.cellIndex);

            // The blocks are enabled only when the controller reports an account name; with no
            // service or no controller all three are disabled.
            isAccountAssignedToPosition = ((controller != null) ? controller.getAccountName() : null) != null;
        } else {
            isAccountAssignedToPosition = false;
        }

        // While an action is running only the progress block is shown
        this.buttonsBlock.setVisibility(textRes == -1 ? View.VISIBLE : View.GONE);
        this.flagsBlock.setVisibility(textRes == -1 ? View.VISIBLE : View.GONE);
        this.progressBlock.setVisibility(textRes != -1 ? View.VISIBLE : View.GONE);

        // The switch depends only on a service being attached, not on whether an account exists.
        this.enabledSwitch.setEnabled(this.backupService != null);

        ViewUtils.setEnabledRecursively(this.buttonsBlock, isAccountAssignedToPosition);
        ViewUtils.setEnabledRecursively(this.flagsBlock, isAccountAssignedToPosition);
        ViewUtils.setEnabledRecursively(this.progressBlock, isAccountAssignedToPosition);

        // For example, updateState(5) refreshes the account label and switch, while updateState(2)
        // leaves them as they were.
        if (resyncAccount)
            syncAccountState(false);
    }

    /**
     * The warning icon replaces the status icon even when message is null; only the toast depends
     * on the message.
     */
    public final void showError(String message) {
        setStatusIcon(R.drawable.ic_warning_black_24dp);
        if (message == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A null account hides the label and unchecks the switch. The switch is written only when its
     * state differs, so an unchanged state causes no redraw or animation.
     */
    public final void syncAccountState(boolean animate) {
        BackupService service = this.backupService;
        String account = null;
        if (service != null) {
            BackupController controller = (BackupController) service.controllers.get(this.cellIndex);
            if (controller != null) {
                account = controller.getAccountName();
            }
        }
        this.accountView.setText(account);
        this.accountView.setVisibility(account == null ? View.GONE : View.VISIBLE);
        boolean hasAccount = account != null;
        if (this.enabledSwitch.isChecked() != hasAccount) {
            // Keep the listener from reacting to this programmatic change
            this.checkChangeListener.suppressed = true;
            this.enabledSwitch.setChecked(hasAccount);
            this.checkChangeListener.suppressed = false;
            if (!animate) {
                // Without this call the thumb would animate to its new position; it snaps there
                // when animate is false.
                this.enabledSwitch.jumpDrawablesToCurrentState();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the title, account and expand button are dimmed, to 0.3 alpha; other children keep
        // their alpha.
        float alpha = enabled ? 1.0f : 0.3f;
        this.titleView.setAlpha(alpha);
        this.accountView.setAlpha(alpha);
        this.expandButton.setAlpha(alpha);
    }

    /**
     * Requires a non-null service. Both blocks are emptied first, so calling this again rebuilds
     * the views rather than adding duplicates.
     */
    public void setService(BackupService service) {
        int i;
        this.backupService = service;
        this.buttonsBlock.removeAllViews();
        this.flagsBlock.removeAllViews();
        BackupService service2 = this.backupService;
        BackupController p = (BackupController) service2.controllers.get(this.cellIndex);
        String[] keys = p != null ? p.getBackupKeys() : null;
        this.expandButton.setVisibility(keys != null ? View.VISIBLE : View.INVISIBLE);
        if (keys != null) {
            for (i = 0; i < keys.length; i++) {
                Button button = new Button(getContext(), null, android.R.attr.buttonBarButtonStyle);
                button.setText(keys[i]);
                // The key index i tells ButtonClickListener which backup key was pressed.
                button.setOnClickListener(new ButtonClickListener(this, i));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // With weight 1 on every button, spare width in the LinearLayout is shared equally
                // among them.
                lp.weight = 1.0f;

                button.setLayoutParams(lp);
                this.buttonsBlock.addView(button);
            }
        }

        BackupService service3 = this.backupService;
        BackupController p2 = (BackupController) service3.controllers.get(this.cellIndex);
        String[] preferenceKeys = p2 != null ? p2.getPreferenceKeys() : null;
        if (preferenceKeys != null) {
            for (i = 0; i < preferenceKeys.length; i++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(preferenceKeys[i]);
                BackupService service4 = this.backupService;
                BackupController p3 = (BackupController) service4.controllers.get(this.cellIndex);
                // A flag is checked only when the controller exists, premium access is present and
                // canBackup(i) is true. The change listener is attached after this, so setting the
                // initial state does not fire FlagChangeListener.
                checkBox.setChecked(p3 != null && AdManager.getInstance(service4).hasPremiumAccess() && p3.canBackup(i));
                checkBox.setOnCheckedChangeListener(new FlagChangeListener(this, i));
                checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                this.flagsBlock.addView(checkBox);
            }
        }
    }
}
