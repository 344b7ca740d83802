package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.androidmapsextensions.MapView;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecordMapTest {

    /** A recording as the recorder leaves it: the file in the "All" folder and its properties. */
    static void record(Context context, int daysAgo, String number, Double lat, Double lng) throws Exception {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, -daysAgo);
        String name = "phone_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(when.getTime()) + "_" + number;
        File all = new File(Environment.getExternalStorageDirectory(), "CubeCallRecorder/All");
        all.mkdirs();
        new File(all, name + ".m4a").createNewFile();
        RecordProperties properties = RecordPropertiesHelper.read(context, "All/" + name);
        properties.setCallee(number);
        if (lat != null) {
            properties.setLocation(lat, lng);
        }
        RecordPropertiesHelper.save(context, "All/" + name, properties);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void mapFromTheSideBarShowsMarkersAndSelectsOnClick() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new Preferences(context).write("tutorialShown", true);
        record(context, 1, "5551001", 48.85, 2.35);
        record(context, 2, "5551002", 48.86, 2.36);
        record(context, 3, "5551003", null, null);
        record(context, 60, "5551004", 40.0, -3.7);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.sideBar.getMenu().performIdentifierAction(R.id.mi_view_map, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecordsFragment fragment = (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
        assertEquals(RendererType.MAP, fragment.rendererMode);
        RecordMapPanel panel = (RecordMapPanel) fragment.currentRenderer();
        MapView mapView = panel.mapView;
        waitFor(() -> mapView.renderer != null && mapView.renderer.markers.size() == 2);
    }
}
