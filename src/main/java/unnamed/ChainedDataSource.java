/*
 * Serves two roles, chosen by the constructor used. With kind 0 it joins two data sources into one
 * byte stream: bytes before firstEnd come from the first source and the rest from the second, and
 * totalBytesRead keeps the absolute position across open and read. With kind 1 it holds an event's
 * name, origin, parameter Bundle and two longs, and converts them to and from zzbh. firstData,
 * secondData and payload are shared by both roles and cast to whatever each role expects, so each
 * method must only be used with the role the instance was built for.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzih;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;

import java.io.IOException;
import java.util.Map;

public final class ChainedDataSource implements AdDataSource {
    /**
     * 1 for the event role and 0 for the chained-source role. Only toString branches on it.
     */
    public final int kind;
    /**
     * The event name in kind 1, or the PrimaryDataSource read first in kind 0.
     */
    public final Object firstData;
    /**
     * The event origin in kind 1, or the AdDataSource read from firstEnd on in kind 0.
     */
    public final Object secondData;
    /**
     * The parameter Bundle in kind 1. In kind 0 it is the Uri of the last open call, and null
     * before the first one.
     */
    public Parcelable payload;
    /**
     * In kind 0, the absolute stream offset where the first source stops. In kind 1, a long copied
     * from the event's g.
     */
    public final long firstEnd;
    /**
     * In kind 0, the absolute position of the next byte to read. In kind 1, a long copied from the
     * event's i.
     */
    public long totalBytesRead;

    public ChainedDataSource(long firstEnd, long totalBytesRead, Bundle params, String name, String origin) {
        this.kind = 1;
        this.firstData = name;
        this.secondData = origin;
        this.payload = params;
        this.firstEnd = firstEnd;
        this.totalBytesRead = totalBytesRead;
    }

    /**
     * firstEnd arrives as an int and is widened. payload and totalBytesRead keep their defaults
     * until open sets them.
     */
    public ChainedDataSource(PrimaryDataSource first, int firstEnd, AdDataSource second) {
        this.kind = 0;
        this.firstData = first;
        this.firstEnd = firstEnd;
        this.secondData = second;
    }

    public static ChainedDataSource fromEvent(zzbh event) {
        String name = event.b;
        String origin = event.e;
        Bundle params = event.d.f();
        return new ChainedDataSource(event.g, event.i, params, name, origin);
    }

    public zzbh toEvent() {
        Bundle params = (Bundle) this.payload;
        // The event gets a new Bundle built from the stored one, so it does not hold the same
        // Bundle object as this instance.
        Bundle copy = new Bundle(params);
        zzbf eventParams = new zzbf(copy);
        String origin = (String) this.secondData;
        String name = (String) this.firstData;
        long totalBytesRead = this.totalBytesRead;
        long firstEnd = this.firstEnd;
        return new zzbh(name, eventParams, origin, firstEnd, totalBytesRead);
    }

    @Override
    public Uri getUri() {
        return (Uri) this.payload;
    }

    // Splits the requested range at firstEnd: the part before it goes to the first source, the rest to the second.
    @Override
    public long open(DataSpec dataSpec) throws zzht {
        Uri uri = dataSpec.uri;
        long length = dataSpec.length;
        this.payload = uri;
        long position = dataSpec.position;
        long firstEnd = this.firstEnd;
        DataSpec firstSpec;
        // There is no first part when the request starts at or past firstEnd.
        if (position >= firstEnd) {
            firstSpec = null;
        } else {
            long remaining = firstEnd - position;
            // Example: firstEnd 100, position 40 and length 30 give a first part of 30 bytes at
            // 40. With length -1, meaning unbounded, the first part is 60 bytes.
            long firstLength = length != -1L ? Math.min(length, remaining) : remaining;
            firstSpec = new DataSpec(uri, position, firstLength);
        }
        DataSpec secondSpec;
        // There is no second part when a bounded request ends at or before firstEnd. An unbounded
        // request always reaches the second source.
        if (length != -1L && position + length <= firstEnd) {
            secondSpec = null;
        } else {
            long start = Math.max(firstEnd, position);
            // Example: firstEnd 100, position 80 and length 50 give 20 bytes from the first source
            // and 30 from the second at 100. At position 150 the min keeps the second length at
            // 50.
            long secondLength = length != -1L ? Math.min(length, position + length - firstEnd) : -1L;
            secondSpec = new DataSpec(uri, start, secondLength);
        }
        long secondOpened = 0L;
        long firstOpened;
        if (firstSpec != null) {
            // The first source is opened before the second, so an exception from it leaves the
            // second unopened.
            firstOpened = ((PrimaryDataSource) this.firstData).open(firstSpec);
        } else {
            firstOpened = 0L;
        }
        if (secondSpec != null) {
            secondOpened = ((AdDataSource) this.secondData).open(secondSpec);
        }
        // Reads resume at the requested absolute position, which read compares with firstEnd.
        this.totalBytesRead = position;
        // If either open reports -1, meaning the length is unknown, the total is unknown. A part
        // that was not opened counts as 0.
        if (firstOpened != -1L && secondOpened != -1L) {
            return firstOpened + secondOpened;
        }
        return -1L;
    }

    /**
     * Listeners are dropped and are not passed on to either source.
     */
    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public Map getResponseHeaders() {
        return HeaderMaps.DEFAULT;
    }

    @Override
    public void close() throws zzih {
        // The second source is closed even when closing the first throws.
        try {
            ((PrimaryDataSource) this.firstData).close();
        } finally {
            ((AdDataSource) this.secondData).close();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long position = this.totalBytesRead;
        long firstEnd = this.firstEnd;
        int bytesRead;
        // Caps the first read at the bytes left before firstEnd, so it never crosses the boundary.
        // Example: at 95 with firstEnd 100 and length 10, at most 5 bytes are asked for.
        if (position < firstEnd) {
            int toRead = (int) Math.min(length, firstEnd - position);
            bytesRead = ((PrimaryDataSource) this.firstData).read(buffer, offset, toRead);
            position = this.totalBytesRead += (long) bytesRead;
        } else {
            bytesRead = 0;
        }
        // The second source is read only once the position has reached firstEnd. In the example
        // above, if the first source gave all 5 bytes, the same call asks the second source for 5
        // more at offset plus 5.
        if (position >= firstEnd) {
            int secondRead = ((AdDataSource) this.secondData).read(buffer, offset + bytesRead, length - bytesRead);
            // The second source's end of input is no byte: the call returns what the first gave, or
            // the end itself.
            if (secondRead == -1) {
                return bytesRead > 0 ? bytesRead : -1;
            }
            bytesRead += secondRead;
            this.totalBytesRead += (long) secondRead;
        }
        return bytesRead;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                {
                    String origin = (String) this.secondData;
                    String params = ((Bundle) this.payload).toString();
                    int originLength = String.valueOf(origin).length();
                    String name = (String) this.firstData;
                    int nameLength = String.valueOf(name).length();
                    int paramsLength = params.length();
                    // 13 covers "origin=" and ",name=", and 8 covers ",params=". This only sets
                    // the builder's starting capacity.
                    StringBuilder sb = new StringBuilder(originLength + 13 + nameLength + 8 + paramsLength);
                    StringBuilders.appendAll(sb, "origin=", origin, ",name=", name);
                    return MessageFormatter.formatPair(sb, ",params=", params);
                }
            default:
                // Kind 0 falls back to Object's toString.
                return super.toString();
        }
    }
}
