/*
 * Holds the values of an ICY stream's headers and applies them to a MetadataBuilder. Only name and
 * genre reach the builder. equals and hashCode cover all six fields, while toString leaves out url
 * and metadataEnabled.
 */
package unnamed;

import com.google.common.base.Preconditions;

import j$.util.Objects;

public final class IcyHeaders implements MetadataUpdater {
  public final int bitrate;
  public final String genre;
  public final String name;
  public final String url;
  public final boolean metadataEnabled;
  public final int metadataInterval;

  public IcyHeaders(int bitrate, int metadataInterval, String genre, String
      name, String url, boolean metadataEnabled) {
    // -1 is the only non-positive interval accepted; 0 or any other negative makes Guava's
    // checkArgument throw IllegalArgumentException.
    Preconditions.checkArgument(metadataInterval == -1 || metadataInterval > 0);
    this.bitrate = bitrate;
    this.genre = genre;
    this.name = name;
    this.url = url;
    this.metadataEnabled = metadataEnabled;
    this.metadataInterval = metadataInterval;
  }

  @Override
  public final void applyTo(MetadataBuilder builder) {
    String name = this.name;
    // A null header leaves the builder's existing value in place instead of clearing it.
    if (name != null) {
      builder.name = name;
    }
    String genre = this.genre;
    if (genre != null) {
      builder.genre = genre;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact class rather than instanceof, so no other type ever compares equal.
    if (IcyHeaders.class != obj.getClass()) {
      return false;
    }
    IcyHeaders icyHeaders = (IcyHeaders)obj;
    return bitrate == icyHeaders.bitrate
        && Objects.equals(genre, icyHeaders.genre)
        && Objects.equals(name, icyHeaders.name)
        && Objects.equals(url, icyHeaders.url)
        && metadataEnabled == icyHeaders.metadataEnabled
        && metadataInterval == icyHeaders.metadataInterval;
  }

  @Override
  public final int hashCode() {
    String genre = this.genre;
    int genreHash = genre != null ? genre.hashCode() : 0;
    String name = this.name;
    int nameHash = name != null ? name.hashCode() : 0;
    // Equal to the usual seed of 17 × 31 plus bitrate, then each further field is folded in by
    // multiplying by 31 and adding; null strings contribute 0.
    int result = (bitrate + 527) * 31 + genreHash;
    String url = this.url;
    return ((((result * 31 + nameHash) * 31
      + (url != null ? url.hashCode() : 0)) * 31 + (metadataEnabled ? 1 : 0))
      * 31) + metadataInterval;
  }

  @Override
  public final String toString() {
    String name = this.name;
    String genre = this.genre;
    // String.valueOf turns a null field into "null", so its four characters are counted; the 80
    // extra characters cover the fixed text and the numbers.
    StringBuilder sb = new StringBuilder(String.valueOf(name).length() +
        String.valueOf(genre).length() + 80);
    sb.append("IcyHeaders: name=\"");
    sb.append(name);
    sb.append("\", genre=\"");
    sb.append(genre);
    sb.append("\", bitrate=");
    sb.append(bitrate);
    sb.append(", metadataInterval=");
    sb.append(metadataInterval);
    return sb.toString();
  }
}
