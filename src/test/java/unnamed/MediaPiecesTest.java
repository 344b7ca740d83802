/*
 * Unit tests for media pieces: IcyHeaders validation, equality and how it fills a MetadataBuilder;
 * PeriodId ad and content identity; TrackGroupState copying and length checks; WaveformRenderer's
 * sample and output buffers; and ChainedDataSource reading across two sources. The data sources
 * are dynamic proxies from source, which answer open with the data length and read with successive
 * slices, so the chain's end can be checked without real I/O.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

// media3 pieces: ICY headers, media period ids, track group state and the Sonic time-stretch buffers.
public class MediaPiecesTest {
    @Test
    public void icyHeadersPeriodIdsAndTrackGroupsKeepMedia3Rules() {
        // An interval of zero or below is rejected; -1, used further down, is accepted.
        for (int interval : new int[] {0, -2}) {
            try {
                new IcyHeaders(128000, interval, "Jazz", "Radio", null, true);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        IcyHeaders headers = new IcyHeaders(128000, 16000, null, "Radio", "https://localhost/", true);
        MetadataBuilder metadata = new MetadataBuilder();
        metadata.genre = "Jazz";
        // The header sets the name but has no genre, so the genre already in the builder stays.
        headers.applyTo(metadata);
        assertEquals("Radio", metadata.name);
        assertEquals("Jazz", metadata.genre);
        IcyHeaders same = new IcyHeaders(128000, 16000, null, "Radio", "https://localhost/", true);
        assertEquals(headers, same);
        assertEquals(headers.hashCode(), same.hashCode());
        assertNotEquals(headers, new IcyHeaders(128000, -1, null, "Radio", "https://localhost/", true));
        // A null genre prints as the word null inside quotes.
        assertEquals("IcyHeaders: name=\"Radio\", genre=\"null\", bitrate=128000, metadataInterval=16000", headers.toString());

        PeriodId content = new PeriodId(5L, "period");
        assertFalse(content.isAd());
        assertEquals(5L, content.windowSequenceNumber);
        assertEquals(-1, content.nextAdGroupIndex);
        // The same period uid returns the very same instance, not an equal copy.
        assertSame(content, content.withPeriodUid("period"));
        PeriodId moved = content.withPeriodUid("other");
        assertEquals("other", moved.periodUid);
        assertEquals(5L, moved.windowSequenceNumber);
        PeriodId ad = new PeriodId("period", 0, 1, 5L, -1);
        assertTrue(ad.isAd());
        PeriodId nextGroup = new PeriodId("period", 5L, 2);
        // The ids differ only in the next ad group index, 2 against -1, so they match only when it
        // is ignored.
        assertTrue(content.equalsIgnoringNextAdGroupIndex(nextGroup));
        assertNotEquals(content, nextGroup);
        assertFalse(content.equalsIgnoringNextAdGroupIndex(ad));
        // The content constructor fills both ad indexes and the next ad group index with -1.
        assertEquals(new PeriodId("period", -1, -1, 5L, -1), content);
        assertEquals(new PeriodId("period", -1, -1, 5L, -1).hashCode(), content.hashCode());

        int[] support = {4};
        boolean[] selected = {true};
        TrackGroupState single = new TrackGroupState(new TrackGroup(1), true, support, selected);
        // A one-track group is never adaptive even with the flag set; two tracks with the flag
        // are.
        assertFalse(single.adaptive);
        support[0] = 0;
        // The arrays are copied in, so changing the caller's array leaves the state at 4.
        assertEquals(4, single.trackSupport[0]);
        assertTrue(new TrackGroupState(new TrackGroup(2), true, new int[2], new boolean[2]).adaptive);
        try {
            new TrackGroupState(new TrackGroup(2), true, new int[1], new boolean[2]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sonicBuffersFindThePitchPeriodAndCrossFade() {
        WaveformConfig config = new WaveformConfig();
        config.frameCount = 64;
        config.channelCount = 1;
        WaveformRenderer sonic = new WaveformRenderer(config);
        short[] samples = (short[]) sonic.getSampleBuffer();
        for (int i = 0; i < samples.length; i++) {
            // A sawtooth from 0 to 1900 in steps of 100, repeating every 20 samples.
            samples[i] = (short) ((i % 20) * 100);
        }
        assertEquals(20, sonic.findLagInSamples(0, 10, 30));
        // A perfect repeat leaves no difference, which does not count as a voiced signal.
        assertEquals(0, sonic.peakLevel);
        assertFalse(sonic.hasSignal());

        // Overlap-add: the previous period fades out while the next fades in.
        Arrays.fill(samples, 0, 4, (short) 100);
        Arrays.fill(samples, 4, 8, (short) 0);
        // Four samples at 100 fade out while four at 0 fade in, so sample i is 100 * (4 - i) / 4:
        // 100, 75, 50, 25.
        sonic.blendGains(4, 1, 0, 0, 4);
        assertArrayEquals(new short[] {100, 75, 50, 25}, Arrays.copyOf((short[]) sonic.getOutputBuffer(), 4));

        // PCM in and out, as 16-bit frames.
        ByteBuffer pcm = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        pcm.asShortBuffer().put(new short[] {1, 2, 3, 4});
        config.sampleIndex = 10;
        // sampleIndex 10 puts the four samples at indexes 10 to 13, and the buffer advances by the
        // 8 bytes read.
        sonic.readSamples(8, pcm);
        assertEquals(8, pcm.position());
        assertArrayEquals(new short[] {1, 2, 3, 4}, Arrays.copyOfRange((short[]) sonic.getSampleBuffer(), 10, 14));
        ByteBuffer out = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder());
        sonic.writeOutput(4, out);
        assertEquals(8, out.position());
        // Four samples make 8 bytes; the short at byte 6 is the fourth blended sample, 25.
        assertEquals(25, out.getShort(6));
        sonic.clearSamples(10, 4);
        assertEquals(0, ((short[]) sonic.getSampleBuffer())[12]);

        // Buffers grow by half plus what is needed, only when the frames would not fit.
        short[] buffer = new short[64];
        assertSame(buffer, sonic.ensureCapacity(buffer, 54, 10));
        // 54 + 10 = 64 fits the 64-slot buffer; 54 + 11 = 65 does not, so the new length is 64 * 3
        // / 2 + 11 = 107.
        assertEquals(64 * 3 / 2 + 11, sonic.ensureCapacity(buffer, 54, 11).length);
    }

    // A source over the given bytes, read in order; -1 once they are all read.
    private static PrimaryDataSource source(byte[] data) {
        // A one-slot array holds the position because the lambda cannot assign a captured local.
        int[] read = {0};
        return (PrimaryDataSource) Proxy.newProxyInstance(PrimaryDataSource.class.getClassLoader(), new Class[] {PrimaryDataSource.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("open")) {
                        return (long) data.length;
                    } else if (!method.getName().equals("read")) {
                        return null;
                    } else if (read[0] == data.length) {
                        return -1;
                    }
                    // The arguments are buffer, offset and length; at most the remaining bytes are
                    // copied.
                    int n = Math.min((Integer) args[2], data.length - read[0]);
                    System.arraycopy(data, read[0], args[0], (Integer) args[1], n);
                    read[0] += n;
                    return n;
                });
    }

    @Test
    public void chainedSourceReadsAcrossItsBoundaryAndEndsWhereBothDo() throws Exception {
        ChainedDataSource chained = new ChainedDataSource(source(new byte[] {1, 2, 3}), 3, source(new byte[0]));
        assertEquals(3, chained.open(new DataSpec(null, 0, -1)));
        byte[] buffer = new byte[8];
        // The first source's bytes count in full though the second is already at its end.
        assertEquals(3, chained.read(buffer, 0, 8));
        assertEquals(3, chained.totalBytesRead);
        assertEquals(-1, chained.read(buffer, 3, 5));
        assertArrayEquals(new byte[] {1, 2, 3, 0, 0, 0, 0, 0}, buffer);
    }
}
