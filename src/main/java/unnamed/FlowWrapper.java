/*
 * Holds one CredentialFlow reference, fixed at construction; it has no behaviour of its own.
 */
package unnamed;

/** Hands a credential flow on. */
public final class FlowWrapper {
    public final CredentialFlow flow;

    public FlowWrapper(CredentialFlow flow) {
        this.flow = flow;
    }
}
