/*
 * A two-method contract: whether the setting is on, and a setter for its value.
 */
package unnamed;

/** A setting that can be switched on and given a value. */
public interface SettingToggle {
    boolean isEnabled();

    void applyValue(String value);
}
