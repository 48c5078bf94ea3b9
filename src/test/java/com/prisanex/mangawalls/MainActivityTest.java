/*
 * Builds MainActivity through its full lifecycle under Robolectric. It checks that the rows match
 * the bundled entries' file names in order, then clicks a row and checks the intent that was
 * started and its extras.
 */
package com.prisanex.mangawalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsShippedWallpapersAndTapOpensWallpaperScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.wallpaper_list);
        String[] expected = {"Red circle", "Blue square", "Green triangle"};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], list.getAdapter().getItem(i));
        }

        // Position 1 is the second entry, so the extras must be that entry's resource name and
        // extension.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, wallpaperboy.class), started.getComponent());
        assertEquals("wall_blue_square", started.getStringExtra("url"));
        assertEquals(".jpg", started.getStringExtra("ext"));
    }
}
