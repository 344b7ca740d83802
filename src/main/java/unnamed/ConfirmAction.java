/*
 * One-method callback run on confirmation; perform takes and returns nothing.
 */
package unnamed;

/** An action a confirming click performs. */
public interface ConfirmAction {
    void perform();
}
