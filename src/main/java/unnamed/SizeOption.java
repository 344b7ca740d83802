/*
 * An immutable wrapper of one enum value's wire number.
 */
package unnamed;

/**
 * A value of ConfigMessage's size enum, with its wire number.
 */
public final class SizeOption {
    public final int number;

    public SizeOption(int number) {
        this.number = number;
    }
}
