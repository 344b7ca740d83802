package unnamed;

import android.os.IInterface;

/** The maps service's marker image factory (IBitmapDescriptorFactoryDelegate). */
public interface BitmapDescriptorFactory extends IInterface {
}
