// Stand-in for a Google Mobile Ads ad-internal repository (not the app's billing): its two sources
// and the main-thread executor its results are handed on with.
package unnamed;

import java.util.concurrent.Executor;

public final class PurchaseRepository {
    public final Inventory inventory;
    public final Purchases purchases;
    public final Executor executor;

    public PurchaseRepository(Inventory inventory, Purchases purchases, Executor executor) {
        this.inventory = inventory;
        this.purchases = purchases;
        this.executor = executor;
    }
}
