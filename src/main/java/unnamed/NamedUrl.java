/*
 * A named entry holding a URL and an optional content type, with value equality over the name,
 * content type and URL.
 */
package unnamed;

import j$.util.Objects;

public final class NamedUrl extends NamedEntry {
    public final String contentType;
    public final String url;

    public NamedUrl(String name, String contentType, String url) {
        super(name);
        this.contentType = contentType;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a NamedUrl. contentType may
        // be null, but name and url are dereferenced directly.
        if (obj != null && NamedUrl.class == obj.getClass()) {
            NamedUrl namedUrl = (NamedUrl) obj;
            return this.name.equals(namedUrl.name) && Objects.equals(this.contentType, namedUrl.contentType) && this.url.equals(namedUrl.url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, so the hash is ((527 + name) * 31 + type) * 31 + url, with 0 used for a
        // null type.
        int hashCode = this.name.hashCode() + 527;
        String contentType = this.contentType;
        return this.url.hashCode() + (((hashCode * 31) + (contentType != null ? contentType.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        int length = name.length();
        String url = this.url;
                // The text leaves out contentType.
                return TextUtil.concat(name, ": url=", url);
    }
}
