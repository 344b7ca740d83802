/*
 * Gives the number that stands for the value when it is serialized.
 */
package unnamed;

/**
 * An enum value of a message, with its number on the wire.
 */
public interface EnumValue {
    int getNumber();
}
