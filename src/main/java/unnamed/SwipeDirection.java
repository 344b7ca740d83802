/*
 * Five values ordered from far left, through neutral, to far right.
 */
package unnamed;

/**
 * How far and which way a list row has been swiped.
 */
public enum SwipeDirection {
    DIRECTION_FAR_LEFT,
    DIRECTION_LEFT,
    DIRECTION_NEUTRAL,
    DIRECTION_RIGHT,
    DIRECTION_FAR_RIGHT
}
