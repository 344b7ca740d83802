/*
 * One-method callback; AddressCallback implements it to show and save the address.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Receives the address text found for a location (null when none was found). */
public interface AddressListener {
    void onAddressResolved(LatLng latLng, String address);
}
