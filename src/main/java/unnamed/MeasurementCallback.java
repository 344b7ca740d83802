/*
 * Binder interface through which a zzoq measurement data object is delivered.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzoq;

public interface MeasurementCallback extends IInterface {
    void onMeasurementData(zzoq data);
}
