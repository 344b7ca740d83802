package unnamed;

/**
 * Maps times to positions in a media stream (media3's SeekMap).
 */
public interface ClockBase {
}
