package unnamed;

import android.os.IInterface;

/** The billing test companion's override service (IBillingOverrideService). */
public interface OverrideServiceInterface extends IInterface {
}
