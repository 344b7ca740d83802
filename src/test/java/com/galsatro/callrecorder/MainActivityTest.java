/*
 * Starts the main activity through create, start, resume and visible, with nothing recorded, and
 * checks its first screen.
 */
package com.galsatro.callrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RecordsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheRecordingsScreenWithItsSideBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up by Class.toString(), which yields "class " plus the full name,
        // so the tag must be built the same way.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString()) instanceof RecordsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertTrue(activity.binding.sideBar.getMenu().size() > 0);
    }
}
