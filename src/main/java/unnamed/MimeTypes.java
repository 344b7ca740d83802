/*
 * fromExtension maps recording extensions to MIME types, and getMimeType falls back to
 * application/octet-stream for any other name. The other methods hand work to the system: picking
 * an icon by record type, checking that an intent has a target, looking up an installed package
 * and opening a link.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.puliyal.SquareCircle.R;

import java.util.Locale;

/**
 * Types of recording files and the hand-offs to other apps: installed packages, links, intents.
 */
public final class MimeTypes {
    /** The MIME type of an extension without its dot, or null when it is not a recording type. */
    public static String fromExtension(String extension) {
        // Locale.US keeps case folding the same whatever the device language. MP3 gives
        // audio/mpeg, and m4a, mp4 and aac all share audio/mp4.
        switch (extension.toLowerCase(Locale.US)) {
            case "m4a":
            case "mp4":
            case "aac":
                return "audio/mp4";
            case "amr":
                return "audio/amr";
            case "3gp":
                return "audio/3gpp";
            case "mp3":
                return "audio/mpeg";
            case "ogg":
                return "audio/ogg";
            case "wav":
                return "audio/wav";
            case "json":
                return "application/json";
            default:
                return null;
        }
    }

    public static String getMimeType(String name) {
        final String type = fromExtension(FileNames.getExtension(name, false));
        return type != null ? type : "application/octet-stream";
    }

    /** The icon of a record type ("phone", "mic" or a VoIP app); large is not used by the list. */
    public static int getIconResource(String recordType, boolean large) {
        // equals is called on the constant, so a null type does not throw and gets the VoIP icon
        // like any unknown value.
        if ("phone".equals(recordType)) {
            return R.drawable.ic_record_phone;
        }
        if ("mic".equals(recordType)) {
            return R.drawable.ic_record_mic;
        }
        return R.drawable.ic_record_voip;
    }

    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The installed package, or null. */
    public static PackageInfo findInstalledPackage(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void openUrl(Context context, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs a new task; without
        // this flag the system throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no app can open the link, nothing happens and the caller is not told.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
