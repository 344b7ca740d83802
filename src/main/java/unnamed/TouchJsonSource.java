/*
 * Takes MotionEvents and reports state and metrics as two JSON objects, with a reset entry point.
 */
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface TouchJsonSource {
     void reset();

     void onTouchEvent(MotionEvent event);

     JSONObject getJsonState();

     JSONObject getJsonMetrics();
}
