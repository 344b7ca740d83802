/*
 * Gathers independent static helpers. They cover grouping layout widgets, bitmap-to-descriptor
 * conversion over a binder call, color conversions and cached system-feature checks. Others handle
 * tag-length-value record encoding and decoding, deep Bundle comparison, logging-level mapping,
 * intent resolution and address formatting. The only shared state is the lazily filled Boolean
 * feature caches and the static bitmapDescriptorFactory, which must be set before
 * toBitmapDescriptor is called. Subclasses supply six abstract reflection lookups.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Preconditions;
import com.yubico.yubikit.core.application.BadResponseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;

public abstract class CommonUtils {
    public static final float[][] xyzToLmsMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] lmsToXyzMatrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * Reference white scaled so that Y is 100; labToArgb multiplies its relative X, Y and Z by
     * these entries.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] srgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}};
    /**
     * Must be assigned before toBitmapDescriptor runs, or that call fails its null check.
     */
    public static BitmapDescriptorFactory bitmapDescriptorFactory;
    /**
     * Each Boolean cache stays null until its first query, then holds the answer for the life of
     * the process. Two first calls at once may both query the PackageManager and store the same
     * answer.
     */
    public static Boolean hasWatchFeatureCache;
    public static Boolean hasGoogleServicesCache;
    public static Boolean hasAutomotiveFeatureCache;
    public static Boolean hasEmbeddedFeatureCache;
    public static Boolean hasCnFeatureCache;
    public static Boolean hasTelevisionFeatureCache;
    public static final Object LOCK = new Object();
    public static UiModeManager uiModeManager;

    public static final ObjectPool bitmapCache = new ObjectPool(4);
    public static final ArrayPool clusterCache = new ArrayPool(3);

    /**
     * Puts a widget into a group for orientation i (0 uses horizontalGroup and the left/right
     * anchors, any other value the vertical ones) and spreads that group to connected widgets. If
     * the widget names a different group, the passed group is merged into it with moveTo and
     * removed from the list. If it names the passed group, that group is returned unchanged.
     * Otherwise the method borrows the group of a container's first grouped child, or makes a new
     * one, and appends it to the list.
     */
    public static WidgetGroup findOrCreateGroup(ConstraintWidget constraintWidget, int i, ArrayList<WidgetGroup> arrayList, WidgetGroup widgetGroup) {
        int widgetGroupId = i == 0 ? constraintWidget.horizontalGroup : constraintWidget.verticalGroup;
        int groupIndex = 0;
        if (widgetGroupId != -1 && (widgetGroup == null || widgetGroupId != widgetGroup.id)) {
            for (int index = 0; index < arrayList.size(); index++) {
                WidgetGroup existingGroup = arrayList.get(index);
                if (existingGroup.id == widgetGroupId) {
                    if (widgetGroup != null) {
                        widgetGroup.moveTo(i, existingGroup);
                        arrayList.remove(widgetGroup);
                    }
                    widgetGroup = existingGroup;
                    break;
                }
            }
        } else if (widgetGroupId != -1) {
            return widgetGroup;
        }
        // From here on this holds the id of a child's group; -1 means no child had one.
        widgetGroupId = -1;
        if (widgetGroup == null) {
            if (constraintWidget instanceof WidgetContainer) {
                WidgetContainer widgetContainer = (WidgetContainer) constraintWidget;
                int childIndex = 0;
                while (true) {
                    if (childIndex >= widgetContainer.widgetsCount) {
                        break;
                    }
                    ConstraintWidget child = widgetContainer.widgets[childIndex];
                    // The loop stops at the first child that already has a group in this
                    // orientation, leaving that group's id in widgetGroupId.
                    if (i != 0 || (widgetGroupId = child.horizontalGroup) == -1) {
                        if (i != 1 || (widgetGroupId = child.verticalGroup) == -1) {
                            childIndex++;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (widgetGroupId != -1) {
                    while (true) {
                        if (groupIndex >= arrayList.size()) {
                            break;
                        }
                        WidgetGroup candidate = arrayList.get(groupIndex);
                        if (candidate.id == widgetGroupId) {
                            widgetGroup = candidate;
                            break;
                        }
                        groupIndex++;
                    }
                }
            }
            if (widgetGroup == null) {
                widgetGroup = new WidgetGroup();
                widgetGroup.widgets = new ArrayList<>();
                widgetGroup.measuredWidgets = null;
                widgetGroup.targetId = -1;
                // New ids come from a static counter, so each created group gets a fresh id; a
                // counter of 5 yields id 5 and leaves 6.
                int i5 = WidgetGroup.groupCounter;
                WidgetGroup.groupCounter = i5 + 1;
                widgetGroup.id = i5;
                widgetGroup.orientation = i;
            }
            arrayList.add(widgetGroup);
        }
        // Returning early for a widget already in the group ends the walk through anchors, which
        // would otherwise keep revisiting widgets connected in a cycle.
        if (widgetGroup.widgets.contains(constraintWidget)) {
            return widgetGroup;
        }
        widgetGroup.widgets.add(constraintWidget);
        if (constraintWidget instanceof HelperWidget) {
            HelperWidget helperWidget = (HelperWidget) constraintWidget;
            // A helper's anchor is walked in the orientation opposite its own: orientation 0 walks
            // with 1, and any other orientation walks with 0.
            helperWidget.anchor.collectDependents(helperWidget.orientation == 0 ? 1 : 0, widgetGroup, arrayList);
        }
        if (i == 0) {
            constraintWidget.horizontalGroup = widgetGroup.id;
            constraintWidget.leftAnchor.collectDependents(i, widgetGroup, arrayList);
            constraintWidget.rightAnchor.collectDependents(i, widgetGroup, arrayList);
        } else {
            constraintWidget.verticalGroup = widgetGroup.id;
            constraintWidget.topAnchor.collectDependents(i, widgetGroup, arrayList);
            constraintWidget.baselineAnchor.collectDependents(i, widgetGroup, arrayList);
            constraintWidget.bottomAnchor.collectDependents(i, widgetGroup, arrayList);
        }
        // The center anchor is walked for both orientations.
        constraintWidget.centerAnchor.collectDependents(i, widgetGroup, arrayList);
        return widgetGroup;
    }

    /**
     * Writes the bitmap as a Parcelable, sends it to the remote factory with transaction code 6,
     * and wraps the binder it returns as the descriptor. A null bitmap or an unset factory throws
     * NullPointerException from checkNotNull. A RemoteException is logged and the method returns
     * null.
     */
    public static BitmapDescriptor toBitmapDescriptor(final Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap, "image must not be null");
        try {
            final BitmapDescriptorFactory bitmapDescriptorFactory = CommonUtils.bitmapDescriptorFactory;
            Preconditions.checkNotNull(bitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized");
            final RemoteProxy remoteProxy = (BitmapDescriptorFactoryImpl) bitmapDescriptorFactory;
            final Parcel dataToSend = remoteProxy.obtainRequest();
            ParcelWriter.writeParcelable(dataToSend, bitmap);
            final Parcel dataReceived = remoteProxy.transact(dataToSend, 6);
            final RemoteObject remoteObject = BinderFactory.asInterface(dataReceived.readStrongBinder());
            // The reply parcel is recycled only after its binder has been read from it.
            dataReceived.recycle();
            return new BitmapDescriptor(remoteObject);
        }
        catch (RemoteException ex) {
            ErrorLogger.log(ex);
            return null;
        }
    }

    public static float getLabEpsilon() {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0f;
    }

    /**
     * Applies the sRGB transfer curve to an 8-bit channel and scales the result to 0-100. After
     * dividing by 255, values up to 0.04045 use the linear segment, so 10 gives 0.0392 / 12.92 *
     * 100 = 0.30. Larger values use the 2.4 power, so 255 gives 100.
     */
    public static float linearizeChannel(final int channel) {
        final float normalized = channel / 255.0f;
        float linear;
        if (normalized <= 0.04045f) {
            linear = normalized / 12.92f;
        }
        else {
            linear = (float)Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316);
        }
        return linear * 100.0f;
    }

    public static boolean hasCnFeature(final Context context) {
        Boolean hasCnFeatureCache;
        if ((hasCnFeatureCache = CommonUtils.hasCnFeatureCache) == null) {
            hasCnFeatureCache = context.getPackageManager().hasSystemFeature("cn.google");
            CommonUtils.hasCnFeatureCache = hasCnFeatureCache;
        }
        return hasCnFeatureCache;
    }

    public static boolean hasGoogleServices(final Context context) {
        Boolean hasGoogleServicesCache;
        if ((hasGoogleServicesCache = CommonUtils.hasGoogleServicesCache) == null) {
            final PackageManager packageManager = context.getPackageManager();
            // Both features must be present, and one cached result covers the pair.
            hasGoogleServicesCache = (packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature("cn.google.services"));
            CommonUtils.hasGoogleServicesCache = hasGoogleServicesCache;
        }
        return (boolean)hasGoogleServicesCache;
    }

    public static boolean isWatchDevice(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        Boolean hasWatchFeatureCache;
        if ((hasWatchFeatureCache = CommonUtils.hasWatchFeatureCache) == null) {
            hasWatchFeatureCache = packageManager.hasSystemFeature("android.hardware.type.watch");
            CommonUtils.hasWatchFeatureCache = hasWatchFeatureCache;
        }
        final boolean booleanValue = hasWatchFeatureCache;
        // Returns true for a watch only below API 24. It also returns true, whatever the watch
        // feature says, when the cn.google feature is present and the PlatformChecks condition
        // holds.
        return (booleanValue && Build.VERSION.SDK_INT < 24) || (hasCnFeature(context) && (!PlatformChecks.isModernPlatform() || PlatformChecks.isRecentPlatform()));
    }

    public static final Intent toExplicitIntent(final Intent intent, final ResolveInfo resolveInfo) {
        // The copy constructor leaves the caller's intent unchanged; only the copy is pinned to
        // the resolved activity's package and class.
        final Intent intent2 = new Intent(intent);
        final ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    public static final Object getSparseValue(SparseObjectArray sparseObjectArray, int key) {
        int[] iArr = sparseObjectArray.keys;
        // Keys must be sorted for the binary search, which covers only the first size entries; a
        // negative result means the key is absent.
        key = BinarySearch.binarySearch(sparseObjectArray.size, key, iArr);
        if (key >= 0) {
            Object obj = sparseObjectArray.values[key];
            // LOCK marks a removed slot
            if (obj != LOCK) {
                return obj;
            }
            return null;
        }
        return null;
    }

    public static ArrayList<TlvRecord> decodeRecords(final byte[] array) {
        // Reads records back to back until the buffer is used up; an empty array gives an empty
        // list.
        final ByteBuffer byteBufferWrap = ByteBuffer.wrap(array);
        final ArrayList<TlvRecord> list = new ArrayList<TlvRecord>();
        while (byteBufferWrap.hasRemaining()) {
            list.add(TlvRecord.read(byteBufferWrap));
        }
        return list;
    }

    public static LinkedHashMap<Integer, byte[]> decodeRecordMap(final byte[] array) {
        final ByteBuffer byteBufferWrap = ByteBuffer.wrap(array);
        final LinkedHashMap<Integer, byte[]> linkedHashMap = new LinkedHashMap<Integer, byte[]>();
        while (byteBufferWrap.hasRemaining()) {
            final TlvRecord read = TlvRecord.read(byteBufferWrap);
            // A repeated tag replaces the earlier value but keeps the earlier key's position,
            // because putting an existing key does not change LinkedHashMap order. Tags 1, 2, 1
            // yield keys 1 and 2, with the later value for 1.
            linkedHashMap.put(read.tag, read.getValue());
        }
        return linkedHashMap;
    }

    public static byte[] encodeRecords(final List<TlvRecord> list) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Concatenates each record's encoding in list order; an empty list gives an empty array,
        // and decodeRecords reads the output back into records.
        for (final TlvRecord tlvRecord : list) {
            final byte[] encode = tlvRecord.encode();
            byteArrayOutputStream.write(encode, 0, encode.length);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] encodeRecordMap(final LinkedHashMap<Integer, byte[]> linkedHashMap) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Iteration follows insertion order, so a map from decodeRecordMap is written back in the
        // order its tags first appeared.
        for (final Map.Entry<Integer, byte[]> entry : linkedHashMap.entrySet()) {
            final byte[] encode = new TlvRecord(entry.getKey(), entry.getValue()).encode();
            byteArrayOutputStream.write(encode, 0, encode.length);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Requires the array to hold exactly one record, with tag n, and returns that record's value.
     * Asking for 0x71 when the record has tag 0x74 throws with the message "Expected tag: 71, got
     * 74".
     */
    public static byte[] readTaggedValue(final int n, final byte[] array) throws BadResponseException {
        final ByteBuffer byteBufferWrap = ByteBuffer.wrap(array, 0, array.length);
        final TlvRecord read = TlvRecord.read(byteBufferWrap);
        final int tag = read.tag;
        // Leftover bytes are checked before the tag, so extra data is reported even when the tag
        // matches.
        if (!byteBufferWrap.hasRemaining()) {
            if (tag != n) {
                final String message = String.format("Expected tag: %02x, got %02x", Integer.valueOf(n), Integer.valueOf(tag));
                throw new BadResponseException(message);
            }
            return read.getValue();
        }
        ResponseErrors.fail("Extra data remaining");
        return null;
    }

    /**
     * Returns true when either side qualifies. The first side qualifies for n3 of 1 or 2, or 4
     * with n not 2; the second for n4 of 1 or 2, or 4 with n2 not 2. With n3=4 and n=2, n4=4 and
     * n2=3 give true, while n2=2 gives false.
     */
    public static boolean hasMatchingDimension(final int n, final int n2, final int n3, final int n4) {
        boolean b;
        if (n3 != 1 && n3 != 2 && (n3 != 4 || n == 2)) {
            b = false;
        }
        else {
            b = true;
        }
        boolean b2 = true;
        if (!b) {
            if (n4 == 1 || n4 == 2) {
                b2 = true;
            }
            else {
                b2 = (n4 == 4 && n2 != 2);
            }
        }
        return b2;
    }

    public abstract Method findAccessorMethod(final Class type, final Field field);

    public abstract ContextProvider getContextProvider();

    public abstract Integer getDefaultVersion();

    public abstract Constructor getConstructor(final Class type);

    public abstract String[] getFieldNames(final Class type);

    public abstract boolean isValidClass(final Class type);

    public static HashMap<String, String> bundleToStringMap(final Bundle bundle) {
        // Keeps only entries whose getString result is non-null, which drops keys holding null or
        // non-String values; a null bundle gives an empty map.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (bundle != null) {
            for (final String s : bundle.keySet()) {
                final String string = bundle.getString(s);
                if (string != null) {
                    hashMap.put(s, string);
                }
            }
        }
        return hashMap;
    }

    /**
     * Names longer than 23 characters lose everything up to their last '.' or '$', and the result
     * is cut to 23 characters. For example, a.b.SomeVeryLongClassNameHere$Inner becomes Inner, and
     * a long name with no separator keeps its first 23 characters.
     */
    public static String truncateTag(String s) {
        if (s.length() > 23) {
            final int length = s.length();
            int n = -1;
            for (int i = length - 1; i >= 0; --i) {
                final char char1 = s.charAt(i);
                if (char1 == '.' || char1 == '$') {
                    n = i;
                    break;
                }
            }
            final int n2 = n + 1;
            s = s.substring(n2);
        }
        return (s + "").substring(0, Math.min((s + "").length(), 23));
    }

    /**
     * Deep comparison: two nulls are equal, nested Bundles are compared recursively, arrays are
     * compared element by element with ObjectUtils.equal, and other values use equals.
     */
    public static boolean bundlesEqual(final Bundle bundle, final Bundle bundle2) {
        if (bundle == null || bundle2 == null) {
            return bundle == null && bundle2 == null;
        }
        // Once the sizes match, finding every key of the first bundle in the second is enough to
        // prove that the key sets are the same.
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (final String s : bundle.keySet()) {
            if (!bundle2.containsKey(s)) {
                return false;
            }
            Object value = bundle.get(s);
            Object value2 = bundle2.get(s);
            if (value == null || value2 == null) {
                if (value != null || value2 != null) {
                    return false;
                }
                continue;
            }
            if (value instanceof Bundle) {
                if (!(value2 instanceof Bundle) || !bundlesEqual((Bundle)value, (Bundle)value2)) {
                    return false;
                }
            }
            else {
                if (!value.getClass().isArray()) {
                    if (!value.equals(value2)) {
                        return false;
                    }
                    continue;
                }
                else {
                    final int length = Array.getLength(value);
                    if (!value2.getClass().isArray()) {
                        return false;
                    }
                    if (length != Array.getLength(value2)) {
                        return false;
                    }
                    for (int i = 0; i < length; ++i) {
                        if (!ObjectUtils.equal(Array.get(value, i), Array.get(value2, i))) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Maps a java.util.logging level to android.util.Log priorities: 6 ERROR, 5 WARN, 4 INFO, 3
     * DEBUG, 2 VERBOSE. Levels between thresholds round down; CONFIG (700) is below INFO (800) but
     * at least FINE (500), giving 3.
     */
    public static int toAndroidLogPriority(final Level level) {
        final int intValue = level.intValue();
        if (intValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (intValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (intValue >= Level.INFO.intValue()) {
            return 4;
        }
        if (intValue >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }

    /**
     * Turns a CIELAB lightness into a neutral gray by inverting L* with a and b taken as zero, so
     * X, Y and Z share the same ratio, then scaling by the D65 white. Values below 1 give black
     * and values above 99 give white. For 50, fy = 66/116 = 0.569 and fy cubed = 0.184, so Y =
     * 18.4 of 100.
     */
    public static int labToArgb(float n) {
        int argb;
        if (n < 1.0f) {
            argb = Color.BLACK;
        }
        else if (n > 99.0f) {
            argb = Color.WHITE;
        }
        else {
            final float fy = (n + 16.0f) / 116.0f;
            if (n > 8.0f) {
                n = fy * fy * fy;
            }
            else {
                n /= 903.2963f;
            }
            final float fyCubed = fy * fy * fy;
            int aboveEpsilon;
            if (fyCubed > 0.008856452f) {
                aboveEpsilon = 1;
            }
            else {
                aboveEpsilon = 0;
            }
            float x;
            if (aboveEpsilon != 0) {
                x = fyCubed;
            }
            else {
                x = (fy * 116.0f - 16.0f) / 903.2963f;
            }
            float z;
            if (aboveEpsilon == 0) {
                z = (fy * 116.0f - 16.0f) / 903.2963f;
            }
            else {
                z = fyCubed;
            }
            argb = ColorUtils.XYZToColor(x * whitePointD65[0], n * whitePointD65[1], z * whitePointD65[2]);
        }
        return argb;
    }

    /**
     * Both lookups match only default activities. The default activity is returned only if it also
     * appears in the query results. All results are appended to list. Returns null when there is
     * no PackageManager.
     */
    public static final ResolveInfo resolveDefaultBrowser(final Intent intent, final ArrayList<ResolveInfo> list, final Context context) {
        ResolveInfo resolveInfo = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            final ResolveInfo resolveActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (queryIntentActivities != null && resolveActivity != null) {
                for (int n = 0; n < queryIntentActivities.size(); ++n) {
                    final ResolveInfo resolveInfo2 = queryIntentActivities.get(n);
                    // Only activity class names are compared, not package names.
                    if (resolveActivity.activityInfo.name.equals(resolveInfo2.activityInfo.name)) {
                        resolveInfo = resolveActivity;
                        break;
                    }
                }
            }
            // This runs whether or not a default was found, so list receives every match of the
            // query.
            list.addAll(queryIntentActivities);
            return resolveInfo;
        }
        catch (Throwable t) {
            // Any Throwable is reported under a fixed label, and the method returns the default
            // found so far, which may be null.
            AppEnvironment.instance.errorReporter.report("OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent", t);
            return resolveInfo;
        }
    }

    /** A task that has already succeeded with result. */
    public static Task immediate(Object result) {
        return TaskHelpers.forResult(result);
    }

    /** The address at a point, or null when the geocoder knows none. */
    public static Address geocode(Geocoder geocoder, LatLng latLng) throws IOException {
        // Asks the geocoder for at most one result and returns the first.
        List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    }

    /** The address lines joined by ", ", or else its street, locality, region and country. */
    public static String formatAddress(Address address) {
        if (address == null) {
            return null;
        }
        ArrayList<String> parts = new ArrayList<>();
        // getMaxAddressLineIndex is -1 when the address has no lines, so the loop is skipped and
        // the component fallback below runs.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            parts.add(address.getAddressLine(i));
        }
        if (parts.isEmpty()) {
            for (String part : new String[]{address.getThoroughfare(), address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
                // Null components are skipped, so an address with only a locality and a country
                // gives "Town, Country".
                if (part != null) {
                    parts.add(part);
                }
            }
        }
        return String.join(", ", parts);
    }

    /** What two addresses share, from the country down to the street; null when one is missing. */
    public static Address mergeAddresses(Address a, Address b) {
        if (a == null || b == null) {
            return null;
        }
        Address merged = new Address(a.getLocale());
        // Each level is compared only after all broader levels match, and Objects.equals treats
        // two nulls as a match. Two addresses with the same country and region but different towns
        // yield an address with country and region only. The locale comes from a.
        if (Objects.equals(a.getCountryName(), b.getCountryName())) {
            merged.setCountryName(a.getCountryName());
            if (Objects.equals(a.getAdminArea(), b.getAdminArea())) {
                merged.setAdminArea(a.getAdminArea());
                if (Objects.equals(a.getLocality(), b.getLocality())) {
                    merged.setLocality(a.getLocality());
                    if (Objects.equals(a.getThoroughfare(), b.getThoroughfare())) {
                        merged.setThoroughfare(a.getThoroughfare());
                    }
                }
            }
        }
        return merged;
    }
}
