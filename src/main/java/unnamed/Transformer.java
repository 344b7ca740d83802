/*
 * Two-way mapping: transform converts a value for a target, and reverse converts a value back.
 */
package unnamed;

public interface Transformer {
    public Object transform(TransformTarget target, Object value);
    public Object reverse(Object value);
}
