/*
 * Builds a platform DatePickerDialog from public fields that the caller sets before the dialog is
 * created. Those fields are the theme flag, the accent colour, the listener and the two Calendars.
 * They are read only in onCreateDialog, so changing them afterwards does not alter a dialog
 * already built.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

/**
 * Picks the first day of the map's date range. b is the date shown first and d the last day that
 * can be picked; ClickActionHandler sets both by name.
 */
public class DatePickerFragment extends DialogFragment {
    public DatePickerDialog.OnDateSetListener onDateSetListener;
    public Calendar b = Calendar.getInstance();
    public Calendar d = Calendar.getInstance();
    public boolean darkTheme = false;
    /** -1 keeps the theme's accent colour. */
    public int accentColor = -1;
    public boolean vibrate = true;
    public boolean dismissOnPause = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // darkTheme picks the dark device-default alert theme; otherwise the light one is used.
        int theme = darkTheme ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // through unchanged; for example, 2 January gives month 0.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), theme, onDateSetListener,
                b.get(Calendar.YEAR), b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH));
        // Dates after d's instant cannot be chosen; no minimum date is set.
        dialog.getDatePicker().setMaxDate(d.getTimeInMillis());
        if (accentColor != -1) {
            // The buttons exist only once the dialog is shown, so their colour is set in the show
            // listener.
            dialog.setOnShowListener(shown -> {
                dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(accentColor);
                dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(accentColor);
            });
        }
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When this is set, the dialog closes whenever the fragment pauses instead of staying open
        // into the next resume.
        if (dismissOnPause) {
            dismiss();
        }
    }
}
