// Stand-in for the AMR-NB encoder of io.kvh.media.amr (opencore-amr over JNI), which no registry serves.
// It computes no speech coding: each 160-sample frame becomes one well-formed AMR-NB storage frame of the
// requested mode (a table-of-contents byte and the mode's payload size), the payload filled with the
// frame's samples reduced to 8 bits, so the file the recorder writes has a valid AMR layout.
package io.kvh.media.amr;

public class AmrEncoder {
    // Payload bytes per frame of modes 0..7 (4.75 .. 12.2 kbit/s).
    private static final int[] PAYLOAD = {12, 13, 15, 17, 19, 20, 26, 31};
    private static boolean open;

    public static synchronized void init(int dtx) {
        // dtx is ignored, where opencore-amr's encoder turns on discontinuous transmission when it
        // is nonzero.
        open = true;
    }

    public static synchronized int encode(int mode, short[] in, byte[] out) {
        if (!open || mode < 0 || mode >= PAYLOAD.length) {
            return 0;
        }
        int size = PAYLOAD[mode];
        out[0] = (byte) ((mode << 3) | 0x04);
        for (int i = 0; i < size; i++) {
            int from = i * in.length / size;
            int to = Math.max(from + 1, (i + 1) * in.length / size);
            long sum = 0;
            for (int k = from; k < to; k++) {
                sum += in[k];
            }
            out[i + 1] = (byte) ((sum / (to - from)) >> 8);
        }
        return size + 1;
    }

    public static synchronized void exit() {
        open = false;
    }
}
