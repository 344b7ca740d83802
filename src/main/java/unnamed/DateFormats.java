package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats. A SimpleDateFormat is not thread-safe, so users lock the instance.
 */
public final class DateFormats {
    /** The date token of a recording file name, for example "20240102103000". */
    public static final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /** The name of a per-date backup folder, for example "2024-01-02". */
    public static final SimpleDateFormat folderFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
