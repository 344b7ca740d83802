/*
 * Holds the metadata of one cached response (key, ETag, server date, last-modified time, hard and
 * soft expiry, and headers). It is built either from a Volley Cache.Entry or from a binary stream.
 * read checks a leading magic int, then reads the fields through ByteReader in a fixed order,
 * followed by a count-prefixed list of name/value header pairs.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Header;

import java.io.IOException;
import java.io.InputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DiskCacheHeader
{
  public long lastAccess;
  public final String etag;
  public final long ttl;
  public final String key;
  public final long serverDate;
  public final List headers;
  public final long lastModified;
  public final long softTtl;
  
  public DiskCacheHeader(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List headers)
  {
    this.key = key;
    // An empty ETag is stored as null, so both forms mean there is no ETag.
    if ("".equals(etag)) {
      etag = null;
    }
    this.etag = etag;
    this.serverDate = serverDate;
    this.lastModified = lastModified;
    this.ttl = ttl;
    this.softTtl = softTtl;
    this.headers = headers;
  }
  
  public DiskCacheHeader(String key, Cache.Entry response)
  {
    // Prefers the full header list, which can hold repeated names; otherwise each entry of the
    // header map becomes one Header.
    this(key, response.etag, response.serverDate, response.lastModified, response.ttl, response.softTtl, response.allResponseHeaders != null ? response.allResponseHeaders : toHeaderList(response.responseHeaders));
  }
  
  private static List toHeaderList(Map headerMap)
  {
    ArrayList list = new ArrayList(headerMap.size());
    for (Object item : headerMap.entrySet())
    {
      Map.Entry entry = (Map.Entry)item;
      list.add(new Header((String)entry.getKey(), (String)entry.getValue()));
    }
    return list;
  }
  
  public static DiskCacheHeader read(InputStream reader)
    throws IOException
  {
    // A stream that does not start with the expected value is rejected before any field is read.
    if (ByteReader.readInt(reader) != 538247942) {
      throw new IOException();
    }
    String key = ByteReader.readString(reader);
    String etag = ByteReader.readString(reader);
    long serverDate = ByteReader.readLong(reader);
    long lastModified = ByteReader.readLong(reader);
    long ttl = ByteReader.readLong(reader);
    long softTtl = ByteReader.readLong(reader);
    int size = ByteReader.readInt(reader);
    if (size >= 0)
    {
      // A zero count shares the immutable empty list, so that header list cannot be added to
      // later.
      List headerList = size == 0 ? Collections.EMPTY_LIST : new ArrayList();
      for (int i = 0; i < size; i++)
      {
        // Interning lets repeated header names and values across entries share one String
        // instance.
        String name = ByteReader.readString(reader).intern();
        String value = ByteReader.readString(reader).intern();
        headerList.add(new Header(name, value));
      }
      return new DiskCacheHeader(key, etag, serverDate, lastModified, ttl, softTtl, headerList);
    }
    // A negative count means the stream is corrupt.
    throw new StreamCorruptedException("readHeaderList size=" + size);
  }
}
