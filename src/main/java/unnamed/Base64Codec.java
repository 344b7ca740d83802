/*
 * Decodes a base-64 string into bytes with a lookup table and a small state machine. It returns
 * null and logs "bad base-64" on malformed input. Table entries of -1 are skipped wherever they
 * appear. Any other negative entry is an error, except -2, which is accepted only where a group
 * may end early.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Codec {
  public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

  public static byte[] decode(String str) {
    byte[] input = str.getBytes(UTF8_CHARSET);
    // Upper bound on the output size, since every 4 characters give at most 3 bytes; 8 input
    // characters reserve 6 bytes, and the array is trimmed at the end when fewer are written.
    int floor = input.length * 3 / 4;
    byte[] output = new byte[floor];
    int len = input.length;
    // state counts the characters read of the current 4-character group; 4 and 5 expect padding
    int state = 0;
    int value = 0;
    int op = 0;
    int i = 0;
    final int[] base64DecodingTable = Base64Tables.DECODE_TABLE;
    while (i < len) {
        // Any negative lookup keeps the OR'd value negative, so the fast loop stops at the first
        // group holding such a character and leaves it to the per-character states below.
        if (state == 0) {
            // Fast path: whole groups without padding or skipped characters
            while (i + 4 <= len && (value = (base64DecodingTable[input[i] & 0xff] << 18) |
                    (base64DecodingTable[input[i + 1] & 0xff] << 12) |
                    (base64DecodingTable[input[i + 2] & 0xff] << 6) |
                    (base64DecodingTable[input[i + 3] & 0xff]))>= 0) {
                output[op + 2] = (byte) value;
                output[op + 1] = (byte) (value >> 8);
                output[op] = (byte) (value >> 16);
                op += 3;
                i += 4;
            }
            if (i >= len) {
                break;
            }
        }
        // Characters are read one at a time from here, each advancing state by one, from 0 after a
        // full group up to 3.
        int ch = input[i++] & 0xff;
        int sixBit = base64DecodingTable[ch];
        if (state == 0) {
            if (sixBit >= 0) {
                value = sixBit;
                state = 1;
            } else if (sixBit != -1) {
                AdLog.logError("bad base-64");
                return null;
            }
        } else if (state == 1) {
            if (sixBit >= 0) {
                value = (value << 6) | sixBit;
                state = 2;
            } else if (sixBit != -1) {
                AdLog.logError("bad base-64");
                return null;
            }
        } else if (state == 2) {
            if (sixBit >= 0) {
                value = (value << 6) | sixBit;
                state = 3;
            } else if (sixBit == -2) {
                output[op] = (byte) (value >> 4);
                state = 4;
                op++;
            } else if (sixBit != -1) {
                AdLog.logError("bad base-64");
                return null;
            }
        } else if (state == 3) {
            if (sixBit >= 0) {
                value = (value << 6) | sixBit;
                output[op + 2] = (byte) value;
                output[op + 1] = (byte) (value >> 8);
                output[op] = (byte) (value >> 16);
                op += 3;
                state = 0;
            } else if (sixBit == -2) {
                // After three characters value holds 18 bits; shifts of 10 and 2 give the two
                // bytes, and the low 2 bits are dropped.
                output[op + 1] = (byte) (value >> 2);
                output[op] = (byte) (value >> 10);
                op += 2;
                state = 5;
            } else if (sixBit != -1) {
                AdLog.logError("bad base-64");
                return null;
            }
        } else if (state == 4) {
            if (sixBit == -2) {
                state++;
            } else if (sixBit != -1) {
                AdLog.logError("bad base-64");
                return null;
            }
        } else if (state == 5) {
            // Once the padding is complete, only -1 entries may follow; anything else fails.
            if (sixBit != -1) {
                AdLog.logError("bad base-64");
                return null;
            }
        }
    }
    // Input that ends mid-group: one leftover character carries too few bits and fails, two or
    // three leftover characters give one or two bytes as if padded, and a single padding mark
    // without its partner fails.
    switch (state) {
        case 1:
            AdLog.logError("bad base-64");
            return null;
        case 2:
            output[op] = (byte) (value >> 4);
            op++;
            break;
        case 3:
            output[op] = (byte) (value >> 10);
            op++;
            output[op] = (byte) (value >> 2);
            op++;
            break;
        case 4:
            AdLog.logError("bad base-64");
            return null;
    }
    // With 8 characters of which one is padding, 6 bytes are reserved but 5 written, so a trimmed
    // copy is returned.
    if (op == output.length) {
        return output;
    }
    byte[] result = new byte[op];
    System.arraycopy(output, 0, result, 0, op);
    return result;
  }
}
