/*
 * Holds a single constant int that callers read.
 */
package unnamed;

/** Play Billing's binder stubs; reading classInit makes sure they are loaded. */
public final class BillingBinderStub {
    public static final int classInit = 0;
}
