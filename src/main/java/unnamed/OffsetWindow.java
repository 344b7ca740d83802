/*
 * Holds a start offset, an end offset, a bounds object and an inclusive flag, all final. Nothing
 * checks that start is not above end.
 */
package unnamed;

public final class OffsetWindow {
  public final long startOffset;
  public final long endOffset;
  public final WindowBounds bounds;
  public final boolean inclusive;

  /**
   * The arguments are assigned in order to startOffset, endOffset, inclusive and bounds.
   */
  public OffsetWindow(long start, long end, boolean isInclusive, WindowBounds windowBounds) {
    startOffset = start;
    endOffset = end;
    inclusive = isInclusive;
    bounds = windowBounds;
  }
}
