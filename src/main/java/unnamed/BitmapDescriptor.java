/*
 * Holds the remote object handle that identifies one marker image to the maps service.
 */
package unnamed;

/** A map marker image, as the maps service refers to it. */
public final class BitmapDescriptor {
    public final RemoteObject remoteObject;

    public BitmapDescriptor(RemoteObject remoteObject) {
        this.remoteObject = remoteObject;
    }
}
