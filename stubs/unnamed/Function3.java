// Stand-in for the function type of Google Mobile Ads' future pipeline: maps one value to another.
package unnamed;

public interface Function3 {
    Object apply(Object input);
}
