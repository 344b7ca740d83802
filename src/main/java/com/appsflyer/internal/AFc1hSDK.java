package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.appsflyer.AFLogger;
import com.appsflyer.sdk_base.logger.AFLoggerBase;
import com.appsflyer.sdk_base.logger.LogTag;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AFc1hSDK extends HashMap<String, Object> {
    private static int $10;
    private static int $11 = 1;
    private static char AFKeystoreWrapper;
    private static char force;
    private static char i;
    private static char registerClient;
    private static char[] unregisterClient;
    private static int v;
    private static char w;
    private static int e;
    private final Map<String, Object> AFLogger_2;
    private final Context d;

    static {
        e = 1;
        registerClient();
        TextUtils.indexOf("", "");
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getDeadChar(0, 0);
        KeyEvent.getModifierMetaStateMask();
        SystemClock.uptimeMillis();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.myPid();
        ViewConfiguration.getZoomControlsTimeout();
        Color.red(0);
        View.getDefaultSize(0, 0);
        AudioTrack.getMaxVolume();
        int counter = v + 19;
        e = counter % 128;
        if (counter % 2 == 0) {
            int quotient = 24 / 0;
        }
    }

    public AFc1hSDK(Map<String, Object> params, Context context) {
        AFLogger_2 = params;
        d = context;
        String keyA2 = AFLogger();
        String valueA = AFKeystoreWrapper();
        put(keyA2, valueA);
    }

    /**
     * Builds the value: a hash prefix of three parameters followed by an XOR-masked hex dump
     * of device details (sticky intent extra, native library directory check, sensor count
     * and the parameter count).
     */
    private String AFKeystoreWrapper() {
        String prefix;
        try {
            Object[] firstKey = new Object[1];
            a("", 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (byte) (51 - View.getDefaultSize(0, 0)), firstKey);
            String first = AFLogger_2.get(((String) firstKey[0]).intern()).toString();
            Object[] secondKey = new Object[1];
            b("", (android.os.Process.myTid() >> 22) + 15, secondKey);
            String second = AFLogger_2.get(((String) secondKey[0]).intern()).toString();
            Object[] thirdValue = new Object[1];
            b("", 4 - TextUtils.lastIndexOf("", '0'), thirdValue);
            String third = ((String) thirdValue[0]).intern();
            Object[] pattern = new Object[1];
            a("", (ViewConfiguration.getScrollBarSize() >> 8) + 5, (byte) (124 - Color.alpha(0)), pattern);
            String stripped = third.replaceAll(((String) pattern[0]).intern(), "");
            prefix = AFj1nSDK.d(new StringBuilder().append(first).append(second).append(stripped).toString()).substring(0, 16);
        } catch (Exception e) {
            AFLoggerBase logger = AFLogger.INSTANCE;
            LogTag tag = LogTag.SECURITY;
            Object[] message = new Object[1];
            a("", TextUtils.indexOf("", "", 0, 0) + 43, (byte) (TextUtils.lastIndexOf("", '0', 0) + 33), message);
            logger.e(tag, ((String) message[0]).intern(), e, false, false);
            Object[] details = new Object[1];
            b("", 49 - (android.os.Process.myTid() >> 22), details);
            logger.v(tag, new StringBuilder().append(((String) details[0]).intern()).append(e).toString());
            Object[] fallback = new Object[1];
            a("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 18, (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), fallback);
            prefix = new StringBuilder("").append(((String) fallback[0]).intern()).toString();
        }
        try {
            Object[] action = new Object[1];
            b("", 37 - KeyEvent.normalizeMetaState(0), action);
            Intent stickyIntent = d.registerReceiver(null, new IntentFilter(((String) action[0]).intern()));
            int extraValue = -2700;
            if (stickyIntent != null) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] extraName = new Object[1];
                b("", 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), extraName);
                extraValue = stickyIntent.getIntExtra(((String) extraName[0]).intern(), -2700);
            } else {
                v = (AFc1hSDK.e + 97) % 128;
            }
            int nativeLibraryMatch;
            String nativeLibraryDir = d.getApplicationInfo().nativeLibraryDir;
            if (nativeLibraryDir != null) {
                v = (AFc1hSDK.e + 109) % 128;
                Object[] marker = new Object[1];
                b("", Color.rgb(0, 0, 0) + 16777219, marker);
                if (nativeLibraryDir.contains(((String) marker[0]).intern())) {
                    AFc1hSDK.e = (v + 111) % 128;
                    nativeLibraryMatch = 1;
                } else {
                    nativeLibraryMatch = 0;
                }
            } else {
                nativeLibraryMatch = 0;
            }
            Object[] service = new Object[1];
            a("", ExpandableListView.getPackedPositionGroup(0L) + 6, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 70), service);
            int sensorCount = ((SensorManager) d.getSystemService(((String) service[0]).intern())).getSensorList(-1).size();
            Object[] firstLabel = new Object[1];
            b("", KeyEvent.keyCodeFromString("") + 1, firstLabel);
            Object[] secondLabel = new Object[1];
            b("", 2 - TextUtils.getTrimmedLength(""), secondLabel);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] thirdLabel = new Object[1];
            a("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2, (byte) (TextUtils.indexOf("", "", 0) + 37), thirdLabel);
            Object[] fourthLabel = new Object[1];
            a("", View.resolveSize(0, 0) + 2, (byte) (TextUtils.indexOf("", "", 0, 0) + 95), fourthLabel);
            String details = new StringBuilder()
                    .append(((String) firstLabel[0]).intern()).append(extraValue)
                    .append(((String) secondLabel[0]).intern()).append(nativeLibraryMatch)
                    .append(((String) thirdLabel[0]).intern()).append(sensorCount)
                    .append(((String) fourthLabel[0]).intern()).append(AFLogger_2.size())
                    .toString();
            StringBuilder builder = new StringBuilder().append(prefix);
            byte[] bytes = details.getBytes(Charset.defaultCharset());
            // Mask each byte with 42 or 43 depending on its position.
            for (int index = 0; index < bytes.length; index++) {
                AFc1hSDK.e = (v + 49) % 128;
                bytes[index] ^= index % 2 + 42;
            }
            StringBuilder hex = new StringBuilder();
            for (byte value : bytes) {
                String digits = Integer.toHexString(value);
                if (digits.length() == 1) {
                    digits = "0".concat(digits);
                }
                hex.append(digits);
            }
            return builder.append(hex.toString()).toString();
        } catch (Exception e) {
            AFLoggerBase logger = AFLogger.INSTANCE;
            LogTag tag = LogTag.SECURITY;
            Object[] message = new Object[1];
            a("", View.MeasureSpec.getSize(0) + 48, (byte) (41 - (android.os.Process.myPid() >> 22)), message);
            logger.e(tag, ((String) message[0]).intern(), e, false, false);
            Object[] details = new Object[1];
            b("", Color.alpha(0) + 49, details);
            logger.v(tag, new StringBuilder().append(((String) details[0]).intern()).append(e).toString());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] suffix = new Object[1];
            a("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15, (byte) (4 - ExpandableListView.getPackedPositionChild(0L)), suffix);
            return new StringBuilder(prefix).append(((String) suffix[0]).intern()).toString();
        }
    }

    /**
     * XORs the characters of the first three strings position by position, up to the
     * shortest length, and returns the results as hex.
     */
    private static StringBuilder AFKeystoreWrapper(String... values) {
        ArrayList<Integer> lengths = new ArrayList<>();
        int count = values.length;
        for (int index = 0; index < 3; index++) {
            v = (e + 97) % 128;
            lengths.add(Integer.valueOf(values[index].length()));
        }
        Collections.sort(lengths);
        int shortest = lengths.get(0).intValue();
        StringBuilder builder = new StringBuilder();
        int position = 0;
        while (position < shortest) {
            v = (e + 83) % 128;
            Number combined = null;
            int index = 0;
            while (index < 3) {
                int character = values[index].charAt(position);
                if (combined != null) {
                    character ^= combined.intValue();
                }
                combined = character;
                index++;
                v = (e + 15) % 128;
            }
            builder.append(Integer.toHexString(combined.intValue()));
            position++;
            v = (e + 71) % 128;
        }
        return builder;
    }

    /**
     * Builds the key: a decoded prefix followed by four hex digits derived from the SDK
     * version and two parameters.
     */
    private String AFLogger() {
        try {
            String sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] firstKey = new Object[1];
            a("", (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 11, (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 51), firstKey);
            String first = AFLogger_2.get(((String) firstKey[0]).intern()).toString();
            Object[] secondKey = new Object[1];
            a("", 4 - ImageFormat.getBitsPerPixel(0), (byte) (Color.red(0) + 101), secondKey);
            String second = Objects.toString(AFLogger_2.get(((String) secondKey[0]).intern()), null);
            if (second == null) {
                v = (AFc1hSDK.e + 83) % 128;
                float minVolume = AudioTrack.getMinVolume();
                Object[] fallback = new Object[1];
                a("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8, (byte) (21 - ExpandableListView.getPackedPositionChild(0L)), fallback);
                second = ((String) fallback[0]).intern();
            }
            String[] parts = new String[3];
            parts[0] = sdkVersion;
            parts[1] = second;
            StringBuilder reversed = new StringBuilder(first);
            reversed.reverse();
            parts[2] = reversed.toString();
            StringBuilder builder = AFKeystoreWrapper(parts);
            int length = builder.length();
            if (length > 4) {
                builder.delete(4, length);
            } else {
                while (length < 4) {
                    int counter = v + 73;
                    AFc1hSDK.e = counter % 128;
                    if (counter % 2 == 0) {
                        length += 45;
                        builder.append('\\');
                    } else {
                        length++;
                        builder.append('1');
                    }
                }
            }
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] prefix = new Object[1];
            a("", 3 - Color.green(0), (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 76), prefix);
            builder.insert(0, ((String) prefix[0]).intern());
            return builder.toString();
        } catch (Exception e) {
            AFLoggerBase logger = AFLogger.INSTANCE;
            LogTag tag = LogTag.SECURITY;
            Object[] message = new Object[1];
            a("", (ViewConfiguration.getPressedStateDuration() >> 16) + 30, (byte) (107 - TextUtils.indexOf("", "")), message);
            logger.e(tag, ((String) message[0]).intern(), e, false, false);
            Object[] details = new Object[1];
            a("", 38 - KeyEvent.getDeadChar(0, 0), (byte) (114 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), details);
            logger.v(tag, new StringBuilder().append(((String) details[0]).intern()).append(e).toString());
            Object[] fallback = new Object[1];
            a("", 6 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (23 - TextUtils.indexOf("", "")), fallback);
            return ((String) fallback[0]).intern();
        }
    }

    /**
     * Decodes an obfuscated string with a digraph substitution table, then XORs every
     * character with a fixed mask.
     */
    private static void a(String encoded, int length, byte offset, Object[] result) {
        Object source = encoded;
        if (encoded != null) {
            $10 = ($11 + 57) % 128;
            source = encoded.toCharArray();
        }
        char[] input = (char[]) source;
        AFk1sSDK state = new AFk1sSDK();
        char[] table = AFc1hSDK.unregisterClient;
        if (table != null) {
            $10 = ($11 + 111) % 128;
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
                decodedTable[index] = (char) (int) (table[index] ^ 0xc91e89a03c32fc0bL);
            }
            $10 = ($11 + 53) % 128;
            table = decodedTable;
        }
        char size = (char) (int) (0xc91e89a03c32fc0bL ^ AFKeystoreWrapper);
        char[] output = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - offset);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            state.AFLogger = 0;
            while (true) {
                int position = state.AFLogger;
                if (position >= pairedLength) {
                    break;
                }
                int counter = ($11 + 7) % 128;
                $10 = counter;
                char first = input[position];
                state.d = first;
                char second = input[position + 1];
                state.AFKeystoreWrapper = second;
                if (first == second) {
                    output[position] = (char) (first - offset);
                    output[position + 1] = (char) (second - offset);
                    counter += 87;
                    $11 = counter % 128;
                } else {
                    int firstRow = first / size;
                    state.unregisterClient = firstRow;
                    int firstColumn = first % size;
                    state.e = firstColumn;
                    int secondRow = second / size;
                    state.registerClient = secondRow;
                    int secondColumn = second % size;
                    state.w = secondColumn;
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = state.unregisterClient = (firstRow + size - 1) % size;
                        int shiftedSecondRow = state.registerClient = (secondRow + size - 1) % size;
                        output[position] = table[shiftedFirstRow * size + firstColumn];
                        output[position + 1] = table[shiftedSecondRow * size + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = state.e = (firstColumn + size - 1) % size;
                        int shiftedSecondColumn = state.w = (secondColumn + size - 1) % size;
                        output[position] = table[firstRow * size + shiftedFirstColumn];
                        output[position + 1] = table[secondRow * size + shiftedSecondColumn];
                    } else {
                        output[position] = table[firstRow * size + secondColumn];
                        output[position + 1] = table[secondRow * size + firstColumn];
                    }
                }
                position += 2;
                state.AFLogger = position;
            }
        }
        for (int index = 0; index < length; index++) {
            output[index] ^= 0x359a;
        }
        result[0] = new String(output);
    }

    /**
     * Decodes an obfuscated string by decrypting character pairs with a TEA-style cipher,
     * keeping the first {@code length} characters.
     */
    private static void b(String encoded, int length, Object[] result) {
        Object source;
        if (encoded != null) {
            int counter = $10 + 39;
            $11 = counter % 128;
            if (counter % 2 == 0) {
                encoded.toCharArray();
                throw null;
            }
            source = encoded.toCharArray();
        } else {
            source = encoded;
        }
        char[] input = (char[]) source;
        AFk1uSDK state = new AFk1uSDK();
        char[] output = new char[input.length];
        state.AFKeystoreWrapper = 0;
        char[] block = new char[2];
        while (true) {
            int position = state.AFKeystoreWrapper;
            if (position >= input.length) {
                break;
            }
            block[0] = input[position];
            position++;
            block[1] = input[position];
            int sum = 58224;
            int round = 0;
            while (round < 16) {
                char right = block[1];
                char left = block[0];
                char newRight = (char) (right - (left + sum ^ (left << 4) + (char) (int) (AFc1hSDK.i ^ 0x90121201612246a7L)
                        ^ (left >>> 5) + (char) (int) (w ^ 0x90121201612246a7L)));
                block[1] = newRight;
                int mixed = newRight + sum ^ (newRight << 4) + (char) (int) (registerClient ^ 0x90121201612246a7L);
                block[0] = (char) (left - ((newRight >>> 5) + (char) (int) (force ^ 0x90121201612246a7L) ^ mixed));
                sum -= 40503;
                round++;
                $10 = ($11 + 93) % 128;
            }
            int index = state.AFKeystoreWrapper;
            output[index] = block[0];
            output[index + 1] = block[1];
            state.AFKeystoreWrapper = index + 2;
        }
        result[0] = new String(output, 0, length);
    }

    public static void registerClient() {
        unregisterClient = new char[]{};
        AFKeystoreWrapper = '\ufc0c';
        registerClient = '\u4dd4';
        force = '\uf767';
        i = '\ua8d5';
        w = '\ua297';
    }
}
