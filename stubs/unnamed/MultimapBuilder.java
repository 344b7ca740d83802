// Stand-in for the Guava copy inside Google Mobile Ads: the builder of a list multimap (each key keeps
// its values in the order they were put).
package unnamed;

public final class MultimapBuilder {
    public MultiValueMap builderMap;

    /**
     * Nulls pass here, where Guava's builder throws NullPointerException for a null key or value.
     */
    public void putAll(Object key, Object[] values) {
        if (this.builderMap == null) {
            this.builderMap = new MultiValueMap();
        }
        ValueBucket bucket = this.builderMap.map.get(key);
        if (bucket == null) {
            bucket = new ValueBucket();
            this.builderMap.map.put(key, bucket);
        }
        for (Object value : values) {
            bucket.values.add(value);
        }
    }
}
