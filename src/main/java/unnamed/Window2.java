package unnamed;

public final class Window2 {
  public final long startOffset;
  public final long endOffset;
  public final Options2 bounds;
  public final boolean inclusive;

  /**
   * The arguments are assigned in order to startOffset, endOffset, inclusive and bounds, whatever
   * their parameter names.
   */
  public Window2(long bytesPerSpan, long logicalSpacesPerByte, boolean mightContainDeduplicated, Options2 legalWops) {
    startOffset = bytesPerSpan;
    endOffset = logicalSpacesPerByte;
    inclusive = mightContainDeduplicated;
    bounds = legalWops;
  }
}
