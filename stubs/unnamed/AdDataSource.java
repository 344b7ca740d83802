// Stand-in for the data source of the ExoPlayer copy inside Google Mobile Ads: opened on a range of a
// uri, read, then closed.
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzih;

import java.io.IOException;
import java.util.Map;

public interface AdDataSource {
    Uri getUri();

    long open(DataSpec dataSpec) throws zzht;

    void addTransferListener(TransferListener transferListener);

    Map getResponseHeaders();

    void close() throws zzih;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
