// Stand-in for Google Mobile Ads' program snapshot check: whether a cached snapshot is expired or valid.
package unnamed;

public interface HeaderValidatorContract {
    boolean isExpired(FileSnapshot snapshot);

    boolean isValid(FileSnapshot snapshot);
}
