/*
 * One class that plays several small roles, chosen by its kind and label. Its constants fall into
 * three groups (kinds 0, 1 and 2), and their toString is the label. It also creates a background
 * Handler thread named by the label, sends the label in a binder call, and fills an intent with an
 * event name and the label. Several constants share a label across groups, for example TINK and
 * VARIANT_TINK both print "TINK", so constants must be compared by identity, not by toString.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;

public final class OutputPrefix implements ValueFactory, BinderCall, IntentExtrasWriter {
    public static final OutputPrefix UNKNOWN_PREFIX = new OutputPrefix("UNKNOWN_PREFIX", 0);
    public static final OutputPrefix TINK = new OutputPrefix("TINK", 0);
    public static final OutputPrefix LEGACY = new OutputPrefix("LEGACY", 0);
    public static final OutputPrefix RAW = new OutputPrefix("RAW", 0);
    public static final OutputPrefix CRUNCHY = new OutputPrefix("CRUNCHY", 0);
    public static final OutputPrefix WITH_ID_REQUIREMENT = new OutputPrefix("WITH_ID_REQUIREMENT", 0);
    public static final OutputPrefix ASSUME_AES_GCM = new OutputPrefix("ASSUME_AES_GCM", 1);
    public static final OutputPrefix ASSUME_XCHACHA20POLY1305 = new OutputPrefix("ASSUME_XCHACHA20POLY1305", 1);
    public static final OutputPrefix ASSUME_CHACHA20POLY1305 = new OutputPrefix("ASSUME_CHACHA20POLY1305", 1);
    public static final OutputPrefix ASSUME_AES_CTR_HMAC = new OutputPrefix("ASSUME_AES_CTR_HMAC", 1);
    public static final OutputPrefix ASSUME_AES_EAX = new OutputPrefix("ASSUME_AES_EAX", 1);
    public static final OutputPrefix ASSUME_AES_GCM_SIV = new OutputPrefix("ASSUME_AES_GCM_SIV", 1);
    public static final OutputPrefix VARIANT_TINK = new OutputPrefix("TINK", 2);
    public static final OutputPrefix VARIANT_CRUNCHY = new OutputPrefix("CRUNCHY", 2);
    public static final OutputPrefix VARIANT_LEGACY = new OutputPrefix("LEGACY", 2);
    public static final OutputPrefix VARIANT_NO_PREFIX = new OutputPrefix("NO_PREFIX", 2);

    public final int kind;
    public String label;

    /**
     * Leaves label null.
     */
    public OutputPrefix(int kind) {
        this.kind = kind;
    }

    public OutputPrefix(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Object createHandler() {
        // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND. Each call starts a new thread, and
        // the returned Handler runs work on that thread's looper.
        HandlerThread thread = new HandlerThread(this.label, 10);
        thread.start();
        return new Handler(thread.getLooper());
    }

    @Override
    public void accept(Object target, Object result) {
        PendingResultSource source = (PendingResultSource) result;
        RemoteClient client = (RemoteClient) target;
        int version = ClientFeatures.version;
        ResultListenerStub callback = new ResultListenerStub(source);
        BinderProxyBase proxy = (BinderProxyBase) client.getService();
        String label = this.label;
        // The parcel carries the callback binder first and the label second, so the receiving side
        // must read them in that order; it is sent as transaction code 5.
        Parcel parcel = proxy.obtainData();
        ParcelWriter.writeBinder(parcel, callback);
        parcel.writeString(label);
        proxy.sendTransaction(parcel, 5);
    }

    @Override
    public void addIntentExtras(Intent intent) {
        // Kind 3 reports "onRecordPropsSaved", and every other kind, including the constants' 0 to
        // 2, reports "PhoneIncoming"; both put the label under "Param".
        switch (kind) {
            case 3:
                intent.putExtra("Event", "onRecordPropsSaved");
                intent.putExtra("Param", label);
                return;
            default:
                intent.putExtra("Event", "PhoneIncoming");
                intent.putExtra("Param", label);
                return;
        }
    }

    @Override
    public String toString() {
        // Kinds 0 to 2 print the label; any other kind falls back to Object's class-and-hash form.
        switch (kind) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            default:
                return super.toString();
        }
    }
}
