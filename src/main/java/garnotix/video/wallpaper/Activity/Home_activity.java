/*
 * Home screen that sends the user to one of three wallpaper sources. The default card shows an
 * interstitial and opens DefaultWallpaperActivity. The single- and multi-video cards first need
 * storage permission, then show an interstitial and open GalleryActivity; onActivityResult hands
 * the result to AdjustVideoFunctionActivity, as a path extra for one video or through the static
 * VideoLiveWallpaperService.playlist for several. Denied permissions come back in
 * onRequestPermissionsResult, which resumes the flow or shows Label's dialog, whose Allow button
 * returns through PermissionAllowClickListener to onPermissionDialogAllow. The service switch
 * state is kept in AppPrefs and restored in onResume.
 */
package garnotix.video.wallpaper.Activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import garnotix.video.wallpaper.Gallery.GalleryActivity;
import garnotix.video.wallpaper.R;
import garnotix.video.wallpaper.Splash.Activity.SecondStart_Activity;
import garnotix.video.wallpaper.service.VideoLiveWallpaperService;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AppPrefs;
import unnamed.PermissionHelper;

public class Home_activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Card views bound in initViews; onClick tells them apart by view id.
     */
    public LinearLayout defaultVideoLayout, selectVideoLayout, multiVideoLayout;
    public SwitchCompat onOffSwitch;
    /**
     * Card is visible only while the isServiceOn preference is true; onResume and onServiceToggled
     * set its visibility.
     */
    public LinearLayout serviceCard;
    /**
     * Assigned in onCreate before initViews, so onResume and the click handlers can read it.
     */
    public AppPrefs prefs;

    /**
     * Storage pair checked by the single- and multi-video cards and requested again from the
     * permission dialog for codes 91 and 92.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Camera plus storage set, used only by the retry dialog that follows request code 90.
     */
    public static final String[] PERMISSIONS_EXTERNAL = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = AppPrefs.getInstance(getApplicationContext());
        initViews();

        // The banner loads on every create, whatever the network check below returns.
        AdHelper.getInstance(Home_activity.this).loadBanner(this, AdHelper.BANNER_KEY, "");

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // heightPixels and widthPixels are physical pixels in the current orientation.
        int height = mDisplayMetrics.heightPixels;
        int width = mDisplayMetrics.widthPixels;

        if (isNetworkAvailable()) {
            Log.e("size1", "onCreate: " + height + "====" + width);
            // Screen height picks the ad size: a 720x1280 display gets the regular native ad and a
            // 1080x1920 display gets the large one. No native ad is requested when offline.
            if (height <= 1280) {
                AdHelper.getInstance(Home_activity.this).loadNativeAd(
                        findViewById(R.id.native_container),
                        AdHelper.NATIVE_KEY, ""
                );
            } else {
                AdHelper.getInstance(Home_activity.this).loadLargeNativeAd(
                        findViewById(R.id.native_container),
                        AdHelper.NATIVE_KEY, ""
                );
            }
        }

    }

    public final void initViews() {
        defaultVideoLayout = findViewById(R.id.llDefaultVideo);
        defaultVideoLayout.setOnClickListener(this);
        selectVideoLayout = findViewById(R.id.llSelectVideo);
        selectVideoLayout.setOnClickListener(this);
        multiVideoLayout = findViewById(R.id.llMultiVideo);
        multiVideoLayout.setOnClickListener(this);
        serviceCard = findViewById(R.id.cvService);
        onOffSwitch = findViewById(R.id.switchOnOff);
        // Toggle events go to onServiceToggled, including those caused by setChecked calls in
        // onResume.
        onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Home_activity.this.onServiceToggled(buttonView, isChecked);
            }
        });
    }

    /**
     * A network that is still connecting also counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
// if no network is available networkInfo will be null
// otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDefaultVideo:
                // Navigation waits for the ad's onAdClosed callback. The playlist is emptied there
                // so no videos from an earlier multi-video pick remain in it.
                AdHelper.getInstance(Home_activity.this).showInterstitial(Home_activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        VideoLiveWallpaperService.playlist.clear();
                        startActivity(new Intent(Home_activity.this, DefaultWallpaperActivity.class));
                    }
                }, AdHelper.INTERSTITIAL_KEY);
                break;

            case R.id.llMultiVideo:
                // Shared storage flow: with both permissions granted the choice is recorded as
                // "Multiple" and the gallery opens; otherwise the request goes out with code 92 and
                // continues in onRequestPermissionsResult.
                if (Label.findDeniedPermission(this, PERMISSIONS).isEmpty()) {
                    prefs.putString(getString(R.string.key_video_path), "Multiple");
                    multipleClick();
                } else {
                    Label.requestPermissions(this, PERMISSIONS, 92);
                }

                break;
            case R.id.llSelectVideo:
                // An empty string from findDeniedPermission means every entry in PERMISSIONS is
                // granted; otherwise the request uses code 91 and resumes in
                // onRequestPermissionsResult.
                if (Label.findDeniedPermission(this, PERMISSIONS).isEmpty()) {
                    // Cleared because the single-video result travels as an intent extra, not
                    // through the playlist.
                    VideoLiveWallpaperService.playlist.clear();
                    singleClick();
                } else {
                    Label.requestPermissions(this, PERMISSIONS, 91);
                }

                break;
        }
    }

    /**
     * Shows an interstitial, then opens the gallery for exactly one video with request code 11,
     * which onActivityResult matches.
     */
    public final void singleClick() {
        AdHelper.getInstance(Home_activity.this).showInterstitial(Home_activity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                // On Android 6.0 and later a missing read permission is requested with code 10,
                // but the gallery launch below does not wait for the answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            Home_activity.this.getApplicationContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Home_activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
                    }

                }
                Intent intent = new Intent(Home_activity.this, GalleryActivity.class);
                intent.putExtra("title", "Select Video");
                // Only maxSelection and the request code differ from multipleClick.
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, 11);
            }
        }, AdHelper.INTERSTITIAL_KEY);
    }

    /**
     * Same as singleClick, but allows up to ten videos and uses request code 33.
     */
    private void multipleClick() {
        AdHelper.getInstance(Home_activity.this).showInterstitial(Home_activity.this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Home_activity.this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Home_activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
                }
                Intent intent = new Intent(Home_activity.this, GalleryActivity.class);
                intent.putExtra("title", "Select Video");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 10);
                startActivityForResult(intent, 33);
            }
        }, AdHelper.INTERSTITIAL_KEY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) { // singleselect
            // Cancelled picks or a missing data intent leave the screen as it is.
            if (resultCode == RESULT_OK && data != null) {
                // The gallery returns its selection as a string list under the result key. The
                // single flow passes only the first entry, as the extra named by R.string.path.
                ArrayList<String> result = data.getStringArrayListExtra("result");
                int count = result.size();
                if (count > 0) {
                    Intent intent = new Intent(Home_activity.this, AdjustVideoFunctionActivity.class);
                    intent.putExtra(getString(R.string.path), result.get(0));
                    startActivity(intent);
                }

            }
        } else if (requestCode == 33) { // Multiselect with 10 videos max
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                int count = result.size();
                // The whole selection replaces the static playlist, so AdjustVideoFunctionActivity
                // gets its videos from there rather than from an extra; for example, three picked
                // paths become a three-entry playlist.
                if (count > 0) {
                    VideoLiveWallpaperService.playlist.clear();
                    VideoLiveWallpaperService.playlist.addAll(result);
                    startActivity(new Intent(Home_activity.this, AdjustVideoFunctionActivity.class));
                }

            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and SecondStart_Activity is then started from
        // it, so Back leads there.
        startActivity(new Intent(this, SecondStart_Activity.class));
    }

    /**
     * Acts only when the switch turns off. Turning it on changes nothing here, so setChecked(true)
     * from onResume has no side effects.
     */
    public final void onServiceToggled(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // The preference is written first, so a later onResume keeps the card hidden.
            prefs.putBoolean(getString(R.string.isServiceOn), false);
            Animation animation = AnimationUtils.loadAnimation(Home_activity.this, R.anim.zoom_out);
            serviceCard.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The card is hidden only after zoom_out ends; PermissionHelper.refresh then
                    // runs with this activity.
                    serviceCard.clearAnimation();
                    serviceCard.setVisibility(View.INVISIBLE);
                    PermissionHelper.refresh(Home_activity.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Runs at once, without waiting for the animation. WallpaperManager.clear resets the
            // wallpaper to the system default, and an IOException is only printed, so the switch
            // stays off.
            try {
                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(getApplicationContext());
                myWallpaperManager.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts granted entries, and equal counts mean every requested permission was granted. An
        // empty grantResults array gives 0 == 0 and also takes the granted branch. Success reruns
        // the single-video flow; any denial shows the retry dialog for the same code.
        if (requestCode == 91) {
            ArrayList<String> permission = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permission.add(permissions[i]);
                }
            }

            if (permission.size() == grantResults.length) {
                VideoLiveWallpaperService.playlist.clear();
                singleClick();
            } else {
                showPermissionDialog(requestCode, getString(R.string.storage_permission_msg), getString(R.string.permission_title), PERMISSIONS);
            }

        }

        // Same count check for the multi-video request: success records Multiple as the video path
        // and opens the multi-select gallery.
        if (requestCode == 92) {
            ArrayList<String> permission = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permission.add(permissions[i]);
                }
            }

            if (permission.size() == grantResults.length) {
                prefs.putString(getString(R.string.key_video_path), "Multiple");
                multipleClick();
            } else {
                showPermissionDialog(requestCode, getString(R.string.storage_permission_msg), getString(R.string.permission_title), PERMISSIONS);
            }

        }

        // Code 90 pairs with PERMISSIONS_EXTERNAL. Full success only clears the playlist, and a
        // denial offers the camera and storage dialog.
        if (requestCode == 90) {
            ArrayList<String> permission = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permission.add(permissions[i]);
                }
            }

            if (permission.size() == grantResults.length) {
                VideoLiveWallpaperService.playlist.clear();
            } else {
                showPermissionDialog(requestCode, getString(R.string.camera_storage_permission_msg), getString(R.string.permissions), PERMISSIONS_EXTERNAL);
            }
        }

    }

    /**
     * Any open dialog is dismissed first, because Label keeps a single static dialog reference.
     * Allow carries the same permission set and request code to onPermissionDialogAllow, so a
     * later grant lands in the matching branch above; Skip only closes the dialog.
     */
    public final void showPermissionDialog(int requestCode, String msg, String title, String[] permission) {
        Label.dismissDialog();
        Label.showPermissionDialog(this, msg, title, new PermissionAllowClickListener(this, permission, requestCode), EmptyClickListener.INSTANCE);
    }

    /**
     * Skip action for the permission dialog; Label's wrapper has already dismissed the dialog when
     * this runs.
     */
    public static final void onEmptyClick(View v) {
    }

    /**
     * While shouldShowRationale is true for the first denied permission, the system prompt is
     * requested again with the same code. Otherwise, for example after the user chose not to be
     * asked again, PermissionHelper.openSettings is used with that code.
     */
    public final void onPermissionDialogAllow(String[] permission, int requestCode, View view) {
        if (Label.shouldShowRationale(this, permission)) {
            Label.requestPermissions(this, permission, requestCode);
        } else {
            PermissionHelper.openSettings(this, requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check covers a call before initViews has bound the card. When the service is
        // off, the switch itself is left untouched.
        if (serviceCard != null) {
            boolean isServiceOn = prefs.getBoolean(getString(R.string.isServiceOn), false);
            if (isServiceOn) {
                serviceCard.setVisibility(View.VISIBLE);
                onOffSwitch.setChecked(true);
            } else {
                serviceCard.setVisibility(View.INVISIBLE);
            }
        }
    }
}
