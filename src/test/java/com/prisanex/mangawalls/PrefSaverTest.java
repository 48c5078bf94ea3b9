/*
 * Runs PrefSaver against Robolectric's application, which is reset for each test, so each test
 * starts with nothing stored and reads the bundled defaults. The tests cover the fallback to
 * bundled settings, the video-ad threshold, and counts written by one instance being read by
 * another.
 */
package com.prisanex.mangawalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.prisanex.mangawalls.models.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefSaverTest {
    /**
     * A field initializer, so each test method gets a new PrefSaver on that test's application.
     */
    private final PrefSaver pref_saver = new PrefSaver(RuntimeEnvironment.getApplication());

    @Test
    public void shippedSettingsHoldEveryKeyWhenNoneStored() {
        AppSettings settings = pref_saver.get_settings_from_pref();
        // Gson leaves out null fields: 19 keys means none of AppSettings' keys is missing
        assertEquals(19, new Gson().toJsonTree(settings).getAsJsonObject().size());
        assertTrue(settings.getBannerSingleimagectivity());
        assertEquals(4, settings.getRewarded_shown_after());
        assertEquals(0, settings.getCurrent_intrestial_shown_count());
    }

    @Test
    public void videoAdsFromRewardedShownAfterAndOnlyWithRewardedStatus() {
        // Three updates from the bundled count of 0 leave it at 3, one short of
        // rewarded_shown_after 4; the fourth update reaches it.
        for (int i = 0; i < 3; i++) {
            pref_saver.update_intrestial_count();
        }
        assertFalse(pref_saver.should_i_show_video_ads());
        pref_saver.update_intrestial_count();
        assertTrue(pref_saver.should_i_show_video_ads());

        AppSettings settings = pref_saver.get_settings_from_pref();
        settings.setRewarded_status(false);
        // The flag set on the object alone is not seen by the next read, which loads from
        // preferences, so it must be saved.
        pref_saver.save_settings_to_pref(settings);
        assertFalse(pref_saver.should_i_show_video_ads());
    }

    @Test
    public void countUpdatesAndResetsAreKeptAcrossInstances() {
        pref_saver.update_intrestial_count();
        pref_saver.update_intrestial_count();
        // A new PrefSaver reads the stored JSON, so this checks what was persisted rather than an
        // object held in memory.
        assertEquals(2, new PrefSaver(RuntimeEnvironment.getApplication()).get_settings_from_pref().getCurrent_intrestial_shown_count());
        pref_saver.reset_current_intrestial_shown_count();
        assertEquals(0, new PrefSaver(RuntimeEnvironment.getApplication()).get_settings_from_pref().getCurrent_intrestial_shown_count());
    }
}
