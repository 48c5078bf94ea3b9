/*
 * Drives the wallpaperboy screen under Robolectric with native graphics, opening it on the
 * red-circle raw image. It checks the download, share and set-wallpaper buttons, the banner, the
 * denied-permission path and the two ad paths. Ad behaviour depends on the settings stored through
 * PrefSaver before the screen opens, and on the Appodeal classes under stubs, which call their
 * callbacks inside show. AsyncTask work runs at once and the looper is drained after each click,
 * so a click's results can be asserted straight after it.
 */
package com.prisanex.mangawalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.prisanex.mangawalls.models.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class wallpaperboyTest {
    /**
     * Expected colour at the centre of the red-circle image, checked on both the shown image and
     * the wallpaper bitmap.
     */
    private static final int RED = 0xFFE53935;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots statically; every Robolectric test has a new data folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection opens it before the map is cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Robolectric puts the public Pictures folder outside its external storage root; a phone does not
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Any AsyncTask the screen starts then runs on the calling thread during execute, so its
        // work is done when the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // Granting the permission up front means the actions run without a permission request; the
        // denied-permission test revokes it itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Stores the settings that the screen reads, with the stored interstitial count at 4. */
    private void storeSettings(boolean banner, boolean rewarded, boolean intrestial) {
        PrefSaver pref_saver = new PrefSaver(app);
        AppSettings settings = pref_saver.get_settings_from_pref();
        settings.setBannerSingleimagectivity(banner);
        settings.setRewarded_singleimagectivity(rewarded);
        settings.setIntrestialSingleimagectivity(intrestial);
        // 4 equals the bundled rewarded_shown_after, so should_i_show_video_ads is true here
        // whenever the bundled rewarded_status is on.
        settings.setCurrent_intrestial_shown_count(4);
        pref_saver.save_settings_to_pref(settings);
    }

    private wallpaperboy open() {
        // The extras follow the form MainActivity sends: raw resource name and extension.
        Intent intent = new Intent(app, wallpaperboy.class).putExtra("url", "wall_red_circle").putExtra("ext", ".jpg");
        return Robolectric.buildActivity(wallpaperboy.class, intent).setup().get();
    }

    private static void click(View button) {
        button.performClick();
        // Drains the main looper so work posted by the click, such as toasts, has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File savedFile(wallpaperboy activity) {
        // The saved image: the public Pictures folder, under the file name the activity chose.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.myfilename);
    }

    private int storedCount() {
        return new PrefSaver(app).get_settings_from_pref().getCurrent_intrestial_shown_count();
    }

    @Test
    public void showsRawImageAndBannerOnlyWhenSettingsSaySo() {
        storeSettings(true, false, false);
        wallpaperboy activity = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.quoteimage)).getDrawable()).getBitmap();
        // The centre pixel being red shows the raw image was decoded and shown.
        assertEquals(RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        storeSettings(false, false, false);
        // A new screen opened after the settings change reads the new settings, so the banner
        // stays hidden.
        assertEquals(View.GONE, open().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void downloadWithoutAdsSavesOnceAndLeavesCount() {
        storeSettings(false, false, false);
        wallpaperboy activity = open();
        click(activity.dload_btn);
        assertEquals("image saved to gallery ", ShadowToast.getTextOfLatestToast());
        assertTrue(savedFile(activity).length() > 0);
        // One MediaStore insert marks the single save that reaches the gallery.
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        long written = savedFile(activity).lastModified();

        // The second tap finds the file already there: no new insert, and the unchanged modified
        // time shows the file was not rewritten.
        click(activity.dload_btn);
        assertEquals("image alreday saved in gallery ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals(written, savedFile(activity).lastModified());
        // With every ad flag off, the stored count stays at 4.
        assertEquals(4, storedCount());
    }

    @Test
    public void shareOpensChooserWithFileProviderUri() {
        storeSettings(false, false, false);
        wallpaperboy activity = open();
        click(activity.share_btn);
        assertTrue(savedFile(activity).exists());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Authority plus the pictures path, so the shared URI points at the same file that was
        // saved.
        assertEquals("content://com.prisanex.mangawalls.provider/pictures/" + activity.myfilename, stream.toString());
    }

    @Test
    public void setWallpaperWritesFileThenReadsItBack() {
        storeSettings(false, false, false);
        wallpaperboy activity = open();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(app);
        // The first tap saves the file and sets the wallpaper; the wallpaper's centre pixel must
        // match the image.
        click(activity.setwall_btn);
        assertEquals("Wallpaper set!", ShadowToast.getTextOfLatestToast());
        assertTrue(savedFile(activity).exists());
        Bitmap set = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(RED, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));

        // the file is there now: read back through the FileProvider URI (Robolectric's
        // MediaStore.getBitmap gives a blank 100x100 bitmap)
        click(activity.setwall_btn);
        assertEquals(100, shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void deniedPermissionShowsStorageDialog() {
        storeSettings(false, false, false);
        // Revoked before opening, so the click makes Dexter start its own request activity.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wallpaperboy activity = open();
        click(activity.dload_btn);
        Intent request = shadowOf(app).getNextStartedActivity();
        // Robolectric does not run that activity by itself, so it is built from the captured
        // intent and given a denial.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
        dexter.get().onRequestPermissionsResult(shadowOf(dexter.get()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        // Idling lets the denial reach the screen's listener so its dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Storage Permission", shadowOf(dialog).getTitle().toString());
        // Nothing is saved while the permission is denied.
        assertFalse(savedFile(activity).exists());
    }

    @Test
    public void rewardedVideoResetsCountAndActionRuns() {
        // Rewarded and interstitial are both on with the count at 4. The Appodeal class here fires
        // shown, finished and closed inside show, the count ends at 0, and the download still
        // runs.
        storeSettings(false, true, true);
        wallpaperboy activity = open();
        click(activity.dload_btn);
        assertEquals(0, storedCount());
        assertEquals("image saved to gallery ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialAddsShownAndClosedAndActionRunsOnce() {
        // The rewarded flag for this screen is off, so the interstitial path is taken even with
        // the count at 4.
        storeSettings(false, false, true);
        wallpaperboy activity = open();
        click(activity.share_btn);
        // The stored 4 ends at 6 after a single share.
        assertEquals(6, storedCount());
        assertTrue(savedFile(activity).exists());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was started, so the share ran once even though the ad closed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
