/*
 * Turns proximity sensor readings into a near or far state, and asks the player to re-route its
 * audio only when that state flips.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** Tells the player whether something is near the screen (the phone at the ear) and routes its audio again. */
public final class ProximitySensorListener implements SensorEventListener {
    public final RecordingPlayer player;
    public boolean near = false;

    public ProximitySensorListener(RecordingPlayer player) {
        this.player = player;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The threshold is the sensor's maximum range capped at 5: with a range of 1, a reading of
        // 0 is near and 1 is far; with a range of 8, readings below 5 are near.
        boolean near = event.values[0] < Math.min(event.sensor.getMaximumRange(), 5.0f);
        // Repeated readings on the same side leave the route alone.
        if (near != this.near) {
            this.near = near;
            this.player.applyAudioRouting();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
