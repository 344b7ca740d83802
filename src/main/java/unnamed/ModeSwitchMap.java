/*
 * Array sized by MessageFormatter.values(2) whose entry 1 holds 1.
 */
package unnamed;

public abstract class ModeSwitchMap {
  public static final int[] ordinalMap = new int[MessageFormatter.values(2).length];

  static {
    try {
      ordinalMap[1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
