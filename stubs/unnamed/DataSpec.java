// Stand-in for the data spec of the ExoPlayer copy inside Google Mobile Ads: a uri and the range of it
// (position and length in bytes; length -1 when unknown).
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
