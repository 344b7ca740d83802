// Stand-in for Google Mobile Ads' video controller stub (the service half of the binder interface):
// reads each call's arguments, runs it and writes its answer.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends RemoteStubBase {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public abstract void play() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract void setMuted(boolean muted) throws RemoteException;

    public abstract boolean isMuted() throws RemoteException;

    public abstract int getPlaybackState() throws RemoteException;

    public abstract float getDuration() throws RemoteException;

    public abstract float getCurrentTime() throws RemoteException;

    public abstract void setVideoController(VideoListener listener) throws RemoteException;

    public abstract float getAspectRatio() throws RemoteException;

    public abstract boolean isCustomControlsEnabled() throws RemoteException;

    public abstract VideoListener getVideoController() throws RemoteException;

    public abstract boolean isPlaying() throws RemoteException;

    public abstract void stop() throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                play();
                break;
            case 2:
                pause();
                break;
            case 3:
                setMuted(data.readInt() != 0);
                break;
            case 4:
                reply.writeNoException();
                reply.writeInt(isMuted() ? 1 : 0);
                return true;
            case 5:
                reply.writeNoException();
                reply.writeInt(getPlaybackState());
                return true;
            case 6:
                reply.writeNoException();
                reply.writeFloat(getDuration());
                return true;
            case 7:
                reply.writeNoException();
                reply.writeFloat(getCurrentTime());
                return true;
            case 8:
                setVideoController(VideoListener.asInterface(data.readStrongBinder()));
                break;
            case 9:
                reply.writeNoException();
                reply.writeFloat(getAspectRatio());
                return true;
            case 10:
                reply.writeNoException();
                reply.writeInt(isCustomControlsEnabled() ? 1 : 0);
                return true;
            case 11:
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, getVideoController());
                return true;
            case 12:
                reply.writeNoException();
                reply.writeInt(isPlaying() ? 1 : 0);
                return true;
            case 13:
                stop();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
