/*
 * Shows one wallpaper bundled as a raw resource, named by the "url" intent extra, and lets the
 * user save it to the gallery, set it as the wallpaper or share it. Each button first picks an ad
 * path: a rewarded video, with the action started right away; an interstitial, whose callbacks
 * start the action; or no ad. Every action asks for WRITE_EXTERNAL_STORAGE through Dexter and,
 * once it is granted, runs an AsyncTask that decodes the resource off the UI thread and handles
 * the file in onPostExecute. All three tasks use the fields set in onCreate, so they share one
 * JPEG file in the public Pictures directory, and a file written by one is reused by the others.
 */
package com.prisanex.mangawalls;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.prisanex.mangawalls.models.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class wallpaperboy extends AppCompatActivity {
    /**
     * Holds the "url" extra, which is used only as the name of a raw resource looked up with
     * getIdentifier, never as a network address.
     */
    String wallimage;
    ImageView imageView;
    /**
     * Suffix appended to the hash to form myfilename; a missing extra is null, and string
     * concatenation turns it into the text "null".
     */
    String ext;
    Button dload_btn,setwall_btn,share_btn;
    Context context;
    /**
     * Computed once in onCreate, so the save, wallpaper and share tasks all read and write the
     * same file name for this image.
     */
    String myfilename;
    PrefSaver pref_saver;
    AppSettings statusModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);

        pref_saver=new PrefSaver(wallpaperboy.this);
        // The click listeners read the statusModel field when clicked, so they use whatever copy
        // was loaded last, here or in onResume.
        statusModel = pref_saver.get_settings_from_pref();

            // context must be set before md5 runs, because md5 reads context.getPackageName();
            // moving this line below the md5 call would throw a NullPointerException.
            context=this;
            wallimage=getIntent().getStringExtra("url");
            ext=getIntent().getStringExtra("ext");
            // Example: for resource name w and extension .jpg, the name is the hex MD5 of the
            // package name followed by w, plus ".jpg".
            myfilename=md5(wallimage)+ext;
            imageView=findViewById(R.id.quoteimage);
            dload_btn=findViewById(R.id.dload_btn);
            share_btn=findViewById(R.id.share_btn);
            setwall_btn=findViewById(R.id.setwall_btn);


         // getIdentifier maps the resource name to an id of type raw in this package, and it
         // returns 0 when no such resource exists.
         imageView.setImageResource(getResources().getIdentifier (wallimage,"raw", context.getPackageName()));

        // The banner container is registered before any BANNER_VIEW show call, so that call has a
        // view to place the banner in.
        Appodeal.setBannerViewId(R.id.adView);
        Appodeal.disableLocationPermissionCheck();
        Appodeal.disableWriteExternalStoragePermissionCheck();
        // The ad types are combined with bitwise OR, so one initialize call prepares rewarded
        // video, interstitial and banner ads.
        Appodeal.initialize(wallpaperboy.this, getResources().getString(R.string.appodeal_app_ky), Appodeal.REWARDED_VIDEO | Appodeal.INTERSTITIAL | Appodeal.BANNER, true);

        // The banner appears only when the settings switch for this screen is on; onResume repeats
        // this check.
        if(statusModel.getBannerSingleimagectivity()){
            Appodeal.show(wallpaperboy.this, Appodeal.BANNER_VIEW);
        }

            // Order of checks: a rewarded video is preferred, then an interstitial, and if neither
            // is ready and enabled the download starts without an ad.
            dload_btn.setOnClickListener(v -> {

                // All three conditions must hold: should_i_show_video_ads must return true, a
                // video must already be loaded, and the setting for this screen must be on.
                if(pref_saver.should_i_show_video_ads() && Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)&& statusModel.getRewarded_singleimagectivity()) {

                    // The callbacks are set again on each click, before show is called, so the
                    // events of this video reach this listener.
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {

                        @Override
                        public void onRewardedVideoExpired() {}

                        @Override
                        public void onRewardedVideoFailedToLoad() {}

                        @Override
                        public void onRewardedVideoLoaded(boolean isPrecache) {}

                        @Override
                        public void onRewardedVideoShowFailed() {}

                        @Override
                        public void onRewardedVideoShown() {
                            // Each of the shown, finished, closed and clicked events calls
                            // reset_current_intrestial_shown_count, so one video that is shown and
                            // then closed calls it twice.
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoFinished(double amount, String name) {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoClosed(boolean b) {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoClicked() {
                            pref_saver.reset_current_intrestial_shown_count();
                        }
                    });

                    // The download is started before the video is shown, so it does not depend on
                    // the user watching or finishing the video.
                    download_button_action();
                    Appodeal.show(wallpaperboy.this, Appodeal.REWARDED_VIDEO);
                }


                else if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && statusModel.getIntrestialSingleimagectivity()){
                // In the interstitial path the action runs from the callbacks. Several can fire
                // for one ad (shown, clicked, closed), so only the first one starts the action.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    // A new listener is built on each click, so this flag starts out false for
                    // every click and each click can start the download once.
                    boolean actionStarted;

                    void start_action_once() {
                        if (!actionStarted) {
                            actionStarted = true;
                            download_button_action();
                        }
                    }

                    @Override
                    public void onInterstitialLoaded(boolean b) {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        // Load failure, show failure and expiry also start the action, so the user
                        // still gets the download when no ad appears.
                        start_action_once();
                    }

                    @Override
                    public void onInterstitialShown() {
                         // The count is updated on both shown and closed, so an interstitial that
                         // is shown and then closed calls update_intrestial_count twice.
                         pref_saver.update_intrestial_count();
                        start_action_once();
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        start_action_once();
                    }

                    @Override
                    public void onInterstitialClicked() {
                        start_action_once();
                    }

                    @Override
                    public void onInterstitialClosed() {
                        pref_saver.update_intrestial_count();
                        start_action_once();
                    }

                    @Override
                    public void onInterstitialExpired() {
                       start_action_once();
                    }
                });
                // Called after the callbacks are set, so the shown and closed events of this ad
                // reach the listener above.
                Appodeal.show(wallpaperboy.this, Appodeal.INTERSTITIAL);
            }

            else {
                download_button_action();
            }


            });

            // Same three-way ad choice as the download button, here ending in share_button_action.
            share_btn.setOnClickListener(v -> {

                if(pref_saver.should_i_show_video_ads() && Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)&& statusModel.getRewarded_singleimagectivity()) {

                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {

                        @Override
                        public void onRewardedVideoExpired() {}

                        @Override
                        public void onRewardedVideoFailedToLoad() {}

                        @Override
                        public void onRewardedVideoLoaded(boolean isPrecache) {}

                        @Override
                        public void onRewardedVideoShowFailed() {}

                        @Override
                        public void onRewardedVideoShown() {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoFinished(double amount, String name) {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoClosed(boolean b) {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoClicked() {
                            pref_saver.reset_current_intrestial_shown_count();
                        }
                    });

                    // As with download, sharing starts before the video is shown, so the
                    // permission check, the chooser and the video are all requested in one click.
                    share_button_action();
                    Appodeal.show(wallpaperboy.this, Appodeal.REWARDED_VIDEO);
                }


                else if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && statusModel.getIntrestialSingleimagectivity()){
                    // A fresh listener with its own flag is built per click, so one interstitial
                    // starts at most one share.
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        boolean actionStarted;

                        void start_action_once() {
                            if (!actionStarted) {
                                actionStarted = true;
                                share_button_action();
                            }
                        }

                        @Override
                        public void onInterstitialLoaded(boolean b) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialShown() {
                            // As in the download path, shown and closed each update the
                            // interstitial count.
                            pref_saver.update_intrestial_count();
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialClicked() {
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialClosed() {
                            pref_saver.update_intrestial_count();
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialExpired() {
                            start_action_once();
                        }
                    });
                    Appodeal.show(wallpaperboy.this, Appodeal.INTERSTITIAL);
                }

                else {
                    share_button_action();
                }

            });

            // Same ad choice again, here ending in setwall_button_action.
            setwall_btn.setOnClickListener(v -> {


                if(pref_saver.should_i_show_video_ads() && Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)&& statusModel.getRewarded_singleimagectivity()) {

                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {

                        @Override
                        public void onRewardedVideoExpired() {}

                        @Override
                        public void onRewardedVideoFailedToLoad() {}

                        @Override
                        public void onRewardedVideoLoaded(boolean isPrecache) {}

                        @Override
                        public void onRewardedVideoShowFailed() {}

                        @Override
                        public void onRewardedVideoShown() {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoFinished(double amount, String name) {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoClosed(boolean b) {
                            pref_saver.reset_current_intrestial_shown_count();
                        }

                        @Override
                        public void onRewardedVideoClicked() {
                            pref_saver.reset_current_intrestial_shown_count();
                        }
                    });

                    // The wallpaper task is started before the video is shown and does not wait
                    // for any of the video's callbacks.
                    setwall_button_action();
                    Appodeal.show(wallpaperboy.this, Appodeal.REWARDED_VIDEO);
                }


                else if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && statusModel.getIntrestialSingleimagectivity()){
                    // Every callback except loaded funnels into start_action_once, so whichever
                    // event arrives first sets the wallpaper.
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        boolean actionStarted;

                        void start_action_once() {
                            if (!actionStarted) {
                                actionStarted = true;
                                setwall_button_action();
                            }
                        }

                        @Override
                        public void onInterstitialLoaded(boolean b) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialShown() {
                            pref_saver.update_intrestial_count();
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialClicked() {
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialClosed() {
                            pref_saver.update_intrestial_count();
                            start_action_once();
                        }

                        @Override
                        public void onInterstitialExpired() {
                            start_action_once();
                        }
                    });
                    Appodeal.show(wallpaperboy.this, Appodeal.INTERSTITIAL);
                }

                else {
                    setwall_button_action();
                }


            });

    }


    /**
     * Hashes the package name followed by text with MD5 and returns the digest as lowercase hex.
     * Each byte is written by Integer.toHexString with no zero padding, so bytes 0x0A and 0xFF
     * give "a" and "ff", and the result is 16 to 32 characters long. Returns "" if MD5 is
     * unavailable, in which case myfilename is just ext.
     */
    public String md5(String text){

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Because of the package name prefix, the same text hashes differently under another
            // package name; getBytes uses the platform default charset.
            md.update((context.getPackageName()+text).getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into 0 to 255; without the mask, byte -1
                // would print as "ffffffff" instead of "ff".
                sb.append(Integer.toHexString(b & 0xFF));
            }
            return  sb.toString();
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Asks for storage permission and, when it is granted, starts the share task; a denial shows
     * Dexter's dialog with the title and message below.
     */
    void share_button_action(){
        Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                // The argument is passed to execute, but doInBackground reads the field wallimage
                // directly.
                new bitmapfromurlshare().execute(wallimage);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                DialogOnDeniedPermissionListener.Builder.withContext(context)
                        .withTitle("Storage Permission")
                        .withMessage("Storage Permission is needed to save The image")
                        .withButtonText(android.R.string.ok)
                        .build().onPermissionDenied(permissionDeniedResponse);
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Continues the request at once, so the system prompt appears without a separate
                // explanation step.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Same permission flow as share_button_action, but a grant starts the task that saves the
     * image to the gallery.
     */
    void download_button_action(){
        Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                new bitmapfromurl().execute(wallimage);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                DialogOnDeniedPermissionListener.Builder.withContext(context)
                        .withTitle("Storage Permission")
                        .withMessage("Storage Permission is needed to save The image")
                        .withButtonText(android.R.string.ok)
                        .build().onPermissionDenied(permissionDeniedResponse);
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Same permission flow again; a grant starts the task that sets the wallpaper.
     */
    void setwall_button_action(){
        Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                new bitmapfromurlsetwall().execute(wallimage);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                DialogOnDeniedPermissionListener.Builder.withContext(context)
                        .withTitle("Storage Permission")
                        .withMessage("Storage Permission is needed to save The image")
                        .withButtonText(android.R.string.ok)
                        .build().onPermissionDenied(permissionDeniedResponse);
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }



     /**
      * Save task: decodes the raw resource in the background, then on the UI thread writes it to
      * Pictures as JPEG and adds it to the media store, unless the file already exists.
      */
     public class bitmapfromurl extends AsyncTask<String,Void,Bitmap> {
        /*
            AsyncTask: To perform Background operations in android
         */

        @Override
        protected Bitmap doInBackground(String... strings){
            Bitmap bitmap=null;

            // try-with-resources closes the stream even if decoding fails; only IOException is
            // caught here.
            try (InputStream stream = getResources().openRawResource(context.getResources().getIdentifier(wallimage,"raw", context.getPackageName()))) {
                // decodeStream returns null when the data cannot be decoded, and that null is what
                // onPostExecute receives.
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            try {
                // The public Pictures directory is created if absent; mkdir creates only that last
                // directory level.
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!directory.exists()) {
                    directory.mkdir();
                }

                File newfile = new File(directory, myfilename);
                // An existing file of this name means the image was saved before, so it is not
                // written again and only a message is shown.
                if(!newfile.exists()){
                    Log.d("path",newfile.toString());

                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(newfile);
                        // Quality 100 is the highest JPEG setting; a null bitmap throws
                        // NullPointerException here, which the outer catch ends without any
                        // message.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);


                        // Also inserts the bitmap into the media store under a title hashed from
                        // the file name and the current time in milliseconds, so each save gets a
                        // different title.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, md5(myfilename+System.currentTimeMillis()), "wallsite.example");
                        outputStream.flush();
                        outputStream.close();
                        Toast.makeText(context,"image saved to gallery ",Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else {
                    Toast.makeText(context,"image alreday saved in gallery ",Toast.LENGTH_SHORT).show();
                }

            }catch (NullPointerException e){}

        }

    }

    /**
     * Wallpaper task: writes the JPEG if it is missing and sets the decoded bitmap as the
     * wallpaper; if the file exists, it reads the image back from that file instead.
     */
    public class bitmapfromurlsetwall extends AsyncTask<String,Void,Bitmap> {
        /*
            AsyncTask: To perform Background operations in android
         */

        @Override
        protected Bitmap doInBackground(String... strings){

            Bitmap bitmap=null;

            try (InputStream stream = getResources().openRawResource(context.getResources().getIdentifier(wallimage,"raw", context.getPackageName()))) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            try {
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!directory.exists()) {
                    directory.mkdir();
                }

                File newfile = new File(directory,myfilename);

                if(!newfile.exists()){
                    Log.d("path",newfile.toString());

                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(newfile);

                        // The file is written and closed before the wallpaper is set, so an error
                        // from setBitmap, caught below with an "Error!" toast, leaves the saved
                        // file in place.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                        try {
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

                            // setBitmap applies the image through WallpaperManager; its
                            // IOException is handled here rather than by the outer catch.
                            wallpaperManager.setBitmap(bitmap);
                            Toast.makeText(context,"Wallpaper set!",Toast.LENGTH_SHORT).show();
                        }catch (IOException e){
                            Toast.makeText(context,"Error!",Toast.LENGTH_SHORT).show();
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                else{

                    // The authority, package name plus ".provider", must match a FileProvider
                    // declared for this app with a path that covers the Pictures directory.
                    Uri uri = FileProvider.getUriForFile(context,context.getPackageName()+".provider",newfile);

                    // The bitmap decoded in doInBackground is replaced by one read from the saved
                    // file through the content resolver; an IOException here goes to the outer
                    // catch, which prints the trace.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),uri);

                    WallpaperManager  wallpaperManager = WallpaperManager.getInstance(context);

                    try {
                        wallpaperManager.setBitmap(bitmap);
                        Toast.makeText(context,"Wallpaper set!",Toast.LENGTH_SHORT).show();
                    }catch (IOException e){
                        Toast.makeText(context,"Error!",Toast.LENGTH_SHORT).show();
                    }

                }


            }catch (IOException e){
                e.printStackTrace();
            }catch (NullPointerException e){}

        }

    }

    /**
     * Share task: writes the JPEG if it is missing, then offers it to other apps through an
     * ACTION_SEND chooser with a content URI from FileProvider.
     */
    public class bitmapfromurlshare extends AsyncTask<String,Void,Bitmap>{
        /*
            AsyncTask: To perform Background operations in android
         */

        @Override
        protected Bitmap doInBackground(String... strings){
            Bitmap bitmap=null;
            try (InputStream stream = getResources().openRawResource(context.getResources().getIdentifier(wallimage,"raw", context.getPackageName()))) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            super.onPostExecute(bitmap);

            try {
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!directory.exists()) {
                    directory.mkdir();
                }

                File newfile = new File(directory,myfilename);
                if(!newfile.exists()){
                    Log.d("path",newfile.toString());

                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(newfile);

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                        // A content URI from FileProvider is sent rather than a file path, so the
                        // receiving app reads the image through this app's provider.
                        Uri fileprovideruri = FileProvider.getUriForFile(context,context.getPackageName()+".provider",newfile);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        // FLAG_ACTIVITY_NEW_TASK is set on the share intent; the chooser itself is
                        // started from context, which is this activity.
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.putExtra(Intent.EXTRA_STREAM,fileprovideruri);
                        share.putExtra(Intent.EXTRA_TEXT,"Hey please check this application " + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                        // The MIME type matches the JPEG format used when writing the file.
                        share.setType("image/jpeg");
                        context.startActivity(Intent.createChooser(share,"Share with"));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else{
                    // When the file already exists, sharing skips writing and sends the existing
                    // file's URI with the same text and type.
                    Uri uri = FileProvider.getUriForFile(context,context.getPackageName()+".provider",newfile);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM,uri);
                    share.putExtra(Intent.EXTRA_TEXT,"Hey please check this application " + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    share.setType("image/jpeg");
                    // createChooser makes the system show the app picker on each share instead of
                    // going straight to a default app.
                    context.startActivity(Intent.createChooser(share,"Share with"));
                }

            }catch (NullPointerException e){}

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the drawable drops the view's reference to the displayed image when the
        // activity goes away.
        imageView.setImageDrawable(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds PrefSaver and rereads the settings, so a change to the banner switch takes
        // effect each time the screen returns to the foreground.
        pref_saver=new PrefSaver(wallpaperboy.this);
        statusModel = pref_saver.get_settings_from_pref();
        if(statusModel.getBannerSingleimagectivity()){
            Appodeal.show(wallpaperboy.this, Appodeal.BANNER_VIEW);
        }
    }

}
