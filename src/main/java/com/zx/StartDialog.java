/*
 * Builds a start-up dialog entirely in code, taking every text, color, size and the icon from the
 * Strings, Colors, dimens and Base64Image holders. showIfEnabled is the entry point. It checks
 * show_dialog in MyPreferences and shows a new fragment. onCreateDialog then stacks a title row, a
 * message box, a switch row and two buttons in one vertical layout. The switch only updates
 * dontShowAgainChecked. Either button then calls handleSwitchPreference and dismisses, so the flag
 * is stored only when a button closes the dialog with the switch on. Back, cancel and outside
 * touches are all blocked, so the buttons are the only way out.
 */
package com.zx;

import android.annotation.NonNull;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zx.cmz.Base64Image;
import com.zx.cmz.Colors;
import com.zx.cmz.Strings;
import com.zx.cmz.dimens;

/**
 * DialogFragment that builds its whole layout in code. A "don't show again" switch persists
 * show_dialog in the MyPreferences file.
 */
public class StartDialog extends DialogFragment {

    /**
     * Converts dp to px by multiplying by the display density and rounding. For example, 8 dp at
     * density 2.75 gives 22 px.
     */
    private int convertDpToPx( int dp){
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Written by the switch listener and read by handleSwitchPreference. Nothing is saved when the
     * switch changes.
     */
    boolean dontShowAgainChecked = false;

    //<editor-fold desc="SwitchPreference Handling">
    final void handleSwitchPreference(){
        // Only a checked switch writes. An unchecked switch leaves any stored value alone, so this
        // method never sets the flag back to true.
        if (dontShowAgainChecked){
            // getActivity must be non-null here; both buttons call this before dismiss, while the
            // fragment is still attached.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("show_dialog", false);
            // apply writes asynchronously, so the call returns before the value reaches disk.
            editor.apply();
        }
    }

    /**
     * Shows the dialog unless show_dialog was saved as false. A missing key defaults to true, so
     * the first run shows it.
     */
    public static void showIfEnabled(Activity activity) {
        // Same file name and key as handleSwitchPreference, so the two must change together.
        SharedPreferences prefs = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        boolean showDialog = prefs.getBoolean("show_dialog", true);

        if (showDialog) {
            // Every call creates and shows a new instance.
            new StartDialog().show(activity.getFragmentManager(), "custom_dialog");
        }
    }
    //</editor-fold>

    //<editor-fold desc="Button view">

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title, message or builder buttons are set; the dialog's whole content comes from the
        // custom layout passed to setView below.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The back key cannot cancel the dialog. Outside touches are blocked separately in
        // onCreateView.
        builder.setCancelable(false);

        // Root of the content; its children are added top to bottom as title row, message box,
        // switch row and button row.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(createGradientBackground());

        // One shared padding in px. It is reused for the root's sides and for the side margins of
        // every section, so all sections line up.
        int padding = convertDpToPx(dimens.getPadding());
        // The bottom padding is a fixed 4 dp instead of the shared padding value.
        layout.setPadding(padding, padding, padding, convertDpToPx(4));

        View customTitleView = createCustomTitle();
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // No bottom margin here, because the message box below adds its own 8 dp top margin.
        titleParams.setMargins(padding, padding, padding, 0);  // Add margins to the custom title
        customTitleView.setLayoutParams(titleParams);

        layout.addView(customTitleView);

        LinearLayout centerBox = new LinearLayout(getActivity());
        centerBox.setOrientation(LinearLayout.HORIZONTAL);
        centerBox.setGravity(Gravity.CENTER);
        centerBox.setBackground(messageGradientBackground());
        // The same messagePadding is converted once per side, giving equal inner padding all
        // round.
        centerBox.setPadding(convertDpToPx(dimens.getMessagePadding()),convertDpToPx(dimens.getMessagePadding()),convertDpToPx(dimens.getMessagePadding()),convertDpToPx(dimens.getMessagePadding())); // Inner padding
        LinearLayout.LayoutParams centerBoxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        centerBoxParams.setMargins(padding, convertDpToPx(8), padding, 0);  // Outer margin
        centerBox.setLayoutParams(centerBoxParams);

        TextView centerTextView = new TextView(getActivity());
        centerTextView.setText(Strings.getMessage());
        // Text sizes are in sp, so they follow the user's font scale, while layout sizes go
        // through convertDpToPx.
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimens.getMessageTextSize());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // Colors value must be a valid color string.
        centerTextView.setTextColor(Color.parseColor(Colors.getMessageTextColor()));
        centerTextView.setGravity(Gravity.CENTER);
        // Asks for the light family in bold; the switch label below uses the same family with
        // normal style.
        centerTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
        centerBox.addView(centerTextView);

        layout.addView(centerBox);

        LinearLayout switchLayout = new LinearLayout(getActivity());
        switchLayout.setOrientation(LinearLayout.HORIZONTAL);
        switchLayout.setGravity(Gravity.CENTER_VERTICAL);
        switchLayout.setPadding(convertDpToPx(dimens.getSwitchPadding()), convertDpToPx(dimens.getSwitchPadding()), convertDpToPx(dimens.getSwitchPadding()), convertDpToPx(dimens.getSwitchPadding()));

        LinearLayout.LayoutParams switchLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 16 dp gap above the switch row, twice the 8 dp gap above the message box.
        switchLayoutParams.setMargins(padding, convertDpToPx(16), padding, 0);
        switchLayout.setLayoutParams(switchLayoutParams);

        // The switch background color also passes through Color.parseColor, inside
        // createRoundedCornerDrawable, so it must be a valid color string too.
        switchLayout.setBackground(createRoundedCornerDrawable(Colors.getSwitchBgColor()));

        Switch switchButton = new Switch(getActivity());
        LinearLayout.LayoutParams switchButtonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        switchButton.setLayoutParams(switchButtonParams);
        // The content description is a single space instead of the label text; the label is a
        // separate TextView next to the switch.
        switchButton.setContentDescription(" ");
        // Applies the unchecked styling up front, so the switch looks right before the first
        // toggle.
        styleSwitch(switchButton, false);

        switchLayout.addView(switchButton);

        TextView switchTextView = new TextView(getActivity());
        switchTextView.setText(Strings.getSwitch());
        switchTextView.setTextColor(Color.parseColor(Colors.getSwitchTextColor()));
        switchTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimens.getSwitchTextSize());
        switchTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        LinearLayout.LayoutParams switchTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // An 8 dp gap on the left only, between the switch and its label.
        switchTextParams.setMargins(convertDpToPx(8), 0, 0, 0);
        switchTextView.setLayoutParams(switchTextParams);

        switchLayout.addView(switchTextView);

        layout.addView(switchLayout);

        LinearLayout buttonLayout = new LinearLayout(getActivity());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);
        // 8 dp of padding above the buttons and none below; the space under the row comes from its
        // bottom margin.
        buttonLayout.setPadding(0, convertDpToPx(8), 0, convertDpToPx(0));

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The literal 16 here is raw pixels. The neighbouring values go through convertDpToPx.
        buttonLayoutParams.setMargins(padding, 16, padding, padding);
        buttonLayout.setLayoutParams(buttonLayoutParams);

        Button negativeButton = createButton(Strings.getNegativeButton(), new NegativeButtonListener(this));
        // Both buttons use width 0 with weight 1, so they split the row equally whatever their
        // text length.
        LinearLayout.LayoutParams negativeButtonParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // The 12 and 8 literals are pixels. The dp-converted margins scale with density.
        negativeButtonParams.setMargins(12, 8, convertDpToPx(8), convertDpToPx(8));
        negativeButton.setLayoutParams(negativeButtonParams);
        buttonLayout.addView(negativeButton);

        Button positiveButton = createButton(Strings.getPositiveButton(), new PositiveButtonListener(this));
        LinearLayout.LayoutParams positiveButtonParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Mirrors the negative button: the 8 dp gap sits on the inner side and the raw 12 px on
        // the outer edge.
        positiveButtonParams.setMargins(convertDpToPx(8), 8, 12, convertDpToPx(8));
        positiveButton.setLayoutParams(positiveButtonParams);
        buttonLayout.addView(positiveButton);

        layout.addView(buttonLayout);

        // The root layout becomes the dialog's only content.
        builder.setView(layout);

        AlertDialog dialog = builder.create();

        // Back presses are consumed here in addition to setCancelable(false).
        dialog.setOnKeyListener(new DialogKeyListener(this));

        // The window background can only be changed once the window exists, so this waits for the
        // show event.
        dialog.setOnShowListener(new DialogShowListener(this, dialog));

        // Each toggle records the state and restyles the switch. The preference itself is written
        // only by handleSwitchPreference.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            dontShowAgainChecked = isChecked;
            styleSwitch(switchButton, isChecked);
        });

        return dialog;
    }

    /**
     * Builds a new track drawable on every call. The thumb keeps its drawable and gets a MULTIPLY
     * filter, so its final color depends on the thumb's own colors.
     */
    final void styleSwitch(Switch switchButton, boolean isChecked) {
        // Rounded rectangle used as the switch track
        GradientDrawable trackDrawable = new GradientDrawable();
        trackDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is converted from dp on each call, so it follows the current display density.
        trackDrawable.setCornerRadius(convertDpToPx(dimens.getSwitchCornerRadius()));
        if (isChecked){
            // MULTIPLY scales every thumb channel by the color: a white thumb pixel becomes
            // exactly that color, while a black one stays black.
            switchButton.getThumbDrawable().setColorFilter(Color.parseColor(Colors.getSwitchCheckedThumbColor()), PorterDuff.Mode.MULTIPLY); // Circle color
            trackDrawable.setColor(Color.parseColor(Colors.getSwitchCheckedTrackColor())); // Track color
        }else {
            switchButton.getThumbDrawable().setColorFilter(Color.parseColor(Colors.getSwitchThumbColor()), PorterDuff.Mode.MULTIPLY); // Circle color
            trackDrawable.setColor(Color.parseColor(Colors.getSwitchTrackColor())); // Track color
        }

        // Apply the shape drawables to the track of the Switch
        switchButton.setTrackDrawable(trackDrawable);
    }

    /**
     * Title row: a circular icon, a vertical separator, then the title and subtitle stacked
     * together.
     */
    private View createCustomTitle() {
        LinearLayout titleLayout = new LinearLayout(getActivity());
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER);

        // Title padding uses its own dimension, separate from the dialog padding.
        int padding = convertDpToPx(dimens.getTitlePadding());
        titleLayout.setPadding(padding, padding, padding, padding);

        // Create the gradient background with a stroke
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[]{Color.parseColor(Colors.getTitleBgLeftColor()), Color.parseColor(Colors.getTitleBgRightColor()) // Right color
        });
        // The gradient runs from the bottom-left corner (left color) to the top-right (right
        // color). It uses the same radius and stroke as the message box, so their frames match.
        gradientDrawable.setCornerRadius(convertDpToPx(dimens.getCornerRadius()));
        gradientDrawable.setStroke(convertDpToPx(dimens.getStrokeSize()), Color.parseColor(Colors.getStrokeColor()));

        titleLayout.setBackground(gradientDrawable);

        ImageView iconView = new ImageView(getActivity());
        // The icon is a square of iconSize dp on both axes, and the circular bitmap is scaled into
        // it.
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                convertDpToPx(dimens.getIconSize()), convertDpToPx(dimens.getIconSize()));
        iconLayoutParams.setMargins(convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()));
        iconView.setLayoutParams(iconLayoutParams);
        // A bad Base64 string or undecodable bytes ends up in the catch block. The failure is
        // logged and the icon view stays empty.
        try {
            iconView.setImageBitmap(getCircularBitmapWithBorder(decodeBase64Image(Base64Image.getBase64Image()),
                    convertDpToPx(dimens.getIconBorder()), Color.parseColor(Colors.getIconStrokeColor())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The icon view is added even after a failed decode, so the layout keeps its space.
        titleLayout.addView(iconView);

        View separator = new View(getActivity());
        // The separator is separatorSize dp wide and as tall as the title row.
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                convertDpToPx(dimens.getSeparatorSize()), LinearLayout.LayoutParams.MATCH_PARENT);
        // Icon, separator and text block all use iconMargin on every side, so the spacing is even.
        separatorParams.setMargins(convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()));
        separator.setLayoutParams(separatorParams);
        separator.setBackgroundColor(Color.parseColor(Colors.getSeparatorColor()));

        titleLayout.addView(separator);

        LinearLayout textLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()), convertDpToPx(dimens.getIconMargin()));
        textLayout.setLayoutParams(textLayoutParams);
        textLayout.setOrientation(LinearLayout.VERTICAL);

        TextView titleTextView = new TextView(getActivity());
        titleTextView.setText(Strings.getTitle());
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimens.getTitleTextSize());
        titleTextView.setTextColor(Color.parseColor(Colors.getTitleTextColor()));
        titleTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));

        // The title gets its own filled and stroked box, drawn inside the row's gradient frame.
        GradientDrawable titleBackground = new GradientDrawable();
        titleBackground.setColor(Color.parseColor(Colors.getTitleBoxBgColor()));
        titleBackground.setCornerRadius(convertDpToPx(dimens.getCornerRadius()));
        titleBackground.setStroke(convertDpToPx(dimens.getStrokeSize()), Color.parseColor(Colors.getStrokeColor()));

        // A fixed 5 dp of inner padding keeps the title text off its stroked border.
        titleTextView.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
        titleTextView.setBackground(titleBackground);

        TextView subtitleTextView = new TextView(getActivity());
        subtitleTextView.setText(Strings.getSubtitle());
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimens.getSubtitleTextSize());
        subtitleTextView.setTextColor(Color.parseColor(Colors.getSubtitleTextColor()));
        subtitleTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.ITALIC));

        // Title above subtitle, stacked in the vertical text block to the right of the separator.
        textLayout.addView(titleTextView);
        textLayout.addView(subtitleTextView);

        titleLayout.addView(textLayout);

        return titleLayout;
    }

    /**
     * Background of the whole dialog: a top-to-bottom gradient with the shared radius. It is what
     * shows once DialogShowListener clears the window background.
     */
    final Drawable createGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(Colors.getDialogBgTopColor()), Color.parseColor(Colors.getDialogBgBottomColor()) // Bottom color
        });
        gradientDrawable.setCornerRadius(convertDpToPx(dimens.getCornerRadius())); // Adjust the radius as needed
        return gradientDrawable;
    }

    /**
     * A flat color with the shared radius; used for the switch row.
     */
    private Drawable createRoundedCornerDrawable(String colorHex) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(colorHex));
        gradientDrawable.setCornerRadius(convertDpToPx(dimens.getCornerRadius())); // Adjust the radius as needed
        return gradientDrawable;
    }

    /**
     * Each button gets its own new background drawable, so the two buttons never share drawable
     * state.
     */
    private Button createButton(String text, View.OnClickListener onClickListener){
        Button button = new Button(getActivity());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimens.getButtonTextSize());
        button.setTextColor(Color.parseColor(Colors.getButtonTextColor()));
        button.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));

        Drawable gradientBackground = createButtonBackground();
        button.setBackground(gradientBackground);

        button.setOnClickListener(onClickListener);
        return button;
    }

    /**
     * Buttons use their own corner radius dimension instead of the shared one.
     */
    private Drawable createButtonBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(Colors.getButtonBgTopColor()), Color.parseColor(Colors.getButtonBgBottomColor()) // Bottom color
        });
        gradientDrawable.setCornerRadius(convertDpToPx(dimens.getButtonCornerRadius())); // Adjust the radius as needed
        return gradientDrawable;
    }

    /**
     * Message box background: a vertical gradient plus the same stroke as the title frame.
     */
    private Drawable messageGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(Colors.getMessageBgTopColor()), Color.parseColor(Colors.getMessageBgBottomColor()) // Bottom color
        });
        gradientDrawable.setCornerRadius(convertDpToPx(dimens.getCornerRadius())); // Adjust the radius as needed
        gradientDrawable.setStroke(convertDpToPx(dimens.getStrokeSize()), Color.parseColor(Colors.getStrokeColor()));

        return gradientDrawable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getDialog is available here because DialogFragment creates the dialog in onCreateDialog
        // before onCreateView.
        getDialog().setCanceledOnTouchOutside(false); //Disable touch outside to dismiss
        return view;
    }

    private Bitmap decodeBase64Image(String base64String) {
        // Base64.decode throws IllegalArgumentException on bad input. decodeByteArray returns null
        // for bytes it cannot decode.
        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
        // Decodes at the image's native size; only later does the ImageView scale it to iconSize.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * The output is a square of the smaller side, and the whole source is scaled into it. For
     * example, a 200x150 bitmap is squeezed into 150x150, not cropped.
     */
    private Bitmap getCircularBitmapWithBorder(Bitmap bitmap, int borderSize, int borderColor) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, which the transparent corners outside the circle need.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // rect is the target of drawBitmap and rectF the bounds of the oval; both cover the whole
        // output.
        final Rect rect = new Rect(0, 0, size, size);
        final RectF rectF = new RectF(rect);
        // Half the size, used both as the circle's center coordinate and as its full radius.
        final float roundPx = size / 2f;

        // The oval is drawn first as a mask. SRC_IN then keeps bitmap pixels only where the oval
        // is opaque.
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect draws the whole bitmap, scaled into rect.
        canvas.drawBitmap(bitmap, null, rect, paint);

        // Clearing the xfermode lets the border draw normally over the masked image.
        paint.setXfermode(null);
        // Stroke style draws only the ring and leaves the masked image visible inside it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderSize);
        // The radius is pulled in by half the stroke width so the border stays inside the bitmap.
        // For example, size 150 and border 6 give radius 72.
        canvas.drawCircle(roundPx, roundPx, roundPx - borderSize / 2f, paint);

        return output;
    }

    final void openURL(String url) {
        // startActivity goes through the fragment's host, so this works only while the fragment is
        // attached.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate its input, so a malformed string still produces a Uri.
        intent.setData(Uri.parse(url));
        // If no app can handle ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(intent);
    }

    //</editor-fold>

}
