package unnamed;

/** Identifies a period, and optionally an ad within it. */
public final class PeriodId {

  /** The unique id of the period. */
  public final Object periodUid;
  /** The window sequence number of the period. */
  public final long windowSequenceNumber;
  /** The index of the next ad group, or {@code -1} if not applicable. */
  public final int nextAdGroupIndex;
  /** The index of the ad group in the period if this identifies an ad, {@code -1}
   * otherwise. */
  public final int adGroupIndex;
  /** The index of the ad in its ad group if this identifies an ad, {@code -1} otherwise.
   */
  public final int adIndexInAdGroup;

  /** Creates an instance that identifies no ad and has no next ad group. */
  public PeriodId(long windowSequenceNumber, Object periodUid) {
    // The argument order is (windowSequenceNumber, periodUid), reversed from the other
    // constructors. Both ad indices and nextAdGroupIndex become -1.
    this(periodUid, -1, -1, windowSequenceNumber, -1);
  }

  /** Creates an instance from all of its fields. */
  public PeriodId(
      Object periodUid,
      int adGroupIndex,
      int adIndexInAdGroup,
      long windowSequenceNumber,
      int nextAdGroupIndex) {
    this.periodUid = periodUid;
    this.adGroupIndex = adGroupIndex;
    this.adIndexInAdGroup = adIndexInAdGroup;
    this.windowSequenceNumber = windowSequenceNumber;
    this.nextAdGroupIndex = nextAdGroupIndex;
  }

  /** Creates an instance that identifies no ad, with the given {@code nextAdGroupIndex}. */
  public PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
    this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
  }

  /**
   * Returns a copy of this PeriodId with the specified period {@code uid} and all other fields
   * unchanged.
   */
  public PeriodId withPeriodUid(Object periodUid) {
    // Returns this when the uid is equal, so callers may get the same instance back. periodUid
    // must be non-null here and in equals and hashCode.
    return this.periodUid.equals(periodUid) ? this
        : new PeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber,
            nextAdGroupIndex);
  }

  /** Returns whether this period identifies an ad in an ad group in the period. */
  public boolean isAd() {
    // Only adGroupIndex decides. adIndexInAdGroup is not consulted.
    return adGroupIndex != -1;
  }

  /** Returns whether two period ids are equal, ignoring {@link #nextAdGroupIndex}. */
  public boolean equalsIgnoringNextAdGroupIndex(PeriodId o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    // Compares uid, both ad indices and windowSequenceNumber. nextAdGroupIndex is checked only by
    // equals.
    return periodUid.equals(o.periodUid) && adGroupIndex == o.adGroupIndex
        && adIndexInAdGroup == o.adIndexInAdGroup
        && windowSequenceNumber == o.windowSequenceNumber;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PeriodId)) {
      return false;
    }

    PeriodId other = (PeriodId) obj;
    return equalsIgnoringNextAdGroupIndex(other) && nextAdGroupIndex == other.nextAdGroupIndex;
  }

  @Override
  public int hashCode() {
    // Hashes every field that equals compares, so equal ids get equal hashes.
    int result = 17;
    result = 31 * result + periodUid.hashCode();
    result = 31 * result + adGroupIndex;
    result = 31 * result + adIndexInAdGroup;
    // The cast keeps only the low 32 bits. For example, 4294967301 (2^32 + 5) contributes 5, and
    // equal values still hash alike.
    result = 31 * result + (int) windowSequenceNumber;
    result = 31 * result + nextAdGroupIndex;
    return result;
  }

}
