/*
 * Adapts an ad load result to an AdRequestBridge and passes along the key it was made with. mode
 * picks the result type.
 */
package unnamed;

import j$.util.Objects;

/**
 * mode decides how successes are cast: 0 expects PrimaryResult and any other value expects
 * SecondaryResult. Errors go to onFailure in every mode.
 */
public final class AdLoadBridgeCallback extends MediaUtils {
    public final int mode;
    public final String key;

    public final AdRequestBridge owner;

    /**
     * A null bridge is rejected at construction. key may be null.
     */
    public AdLoadBridgeCallback(AdRequestBridge bridge, String str, int i) {
        // Both branches do the same; any mode other than 1 takes the default branch.
        super();
        this.mode = i;
        switch (i) {
            case 0:
            default:
                this.key = str;
                // A null bridge throws NullPointerException here, before the object is fully
                // built.
                Objects.requireNonNull(bridge);
                this.owner = bridge;
                return;
            case 1:
                this.key = str;
                Objects.requireNonNull(bridge);
                this.owner = bridge;
                return;
        }
    }

    @Override // unnamed.MediaUtils
    public final void handleRequest(LoadError error) {
        switch (this.mode) {
            case 0:
            default:
                this.owner.onFailure(AdRequestBridge.toErrorPayload(error));
                return;
            case 1:
                this.owner.onFailure(AdRequestBridge.toErrorPayload(error));
                return;
        }
    }

    @Override // unnamed.MediaUtils
    public final void handleItem(Object obj) {
        // Any non-zero mode casts to SecondaryResult; for example, modes 1 and 7 both do. The key
        // goes to the owner with the result.
        switch (this.mode) {
            case 0:
                // A result of the wrong type for this mode throws ClassCastException.
                this.owner.onLoaded((PrimaryResult) obj, this.key);
                return;
            default:
                this.owner.onLoaded((SecondaryResult) obj, this.key);
                return;
        }
    }
}
