/*
 * Shows eight bundled raw videos in a two-column grid and turns a tap into a live wallpaper
 * selection. A tap clears the service's shared playlist and remembers the current video path
 * preference. It then stores the chosen resource id as a decimal string and shows an interstitial,
 * whose close callback opens the system live wallpaper picker. If the picker succeeds, the service
 * is started and flagged on; if it is cancelled, the remembered path is written back.
 */
package garnotix.video.wallpaper.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import garnotix.video.wallpaper.Adapter.DefaultWallpaperAdapter;
import garnotix.video.wallpaper.R;
import garnotix.video.wallpaper.service.VideoLiveWallpaperService;
import garnotix.video.wallpaper.utils.customlog.CustomRecyclerView2;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AppPrefs;
import unnamed.WallpaperHelper;

public class DefaultWallpaperActivity extends AppCompatActivity {
    public AppCompatTextView headingText;
    public AppCompatImageView backButton;
    public CustomRecyclerView2 videoRecyclerView;
    /**
     * Filled by populateVideoList before the adapter is built; the adapter receives this same
     * list, so its order is the grid order.
     */
    public ArrayList<Integer> videoResIds = new ArrayList<>();
    /**
     * Holds the path preference as it was before the latest tap, so a cancelled picker can restore
     * it.
     */
    public String lastPath = "";
    public LinearLayout emptyView;
    public AppCompatTextView emptyTitleText;
    public ProgressBar loader;
    public AppPrefs preferences;
    public DefaultWallpaperAdapter adapter;


    public final void bindViews() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        emptyView = findViewById(R.id.llEmptyViewMain);
        loader = findViewById(R.id.pbLoader);
        videoRecyclerView = findViewById(R.id.rvDefaultVideoList);
        emptyTitleText = findViewById(R.id.tvEmptyTitle);
        headingText = findViewById(R.id.tvHeading);
    }

    public final void populateVideoList() {
        videoResIds.add(R.raw.video_1);
        videoResIds.add(R.raw.video_2);
        videoResIds.add(R.raw.video_3);
        videoResIds.add(R.raw.video_4);
        videoResIds.add(R.raw.video_5);
        videoResIds.add(R.raw.video_6);
        videoResIds.add(R.raw.video_7);
        videoResIds.add(R.raw.video_8);
    }

    public final void setupAdapter() {
        // Two columns. Grid order follows the order in populateVideoList.
        videoRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        videoRecyclerView.setEmptyView(emptyView);
        videoRecyclerView.setEmptyMessage("Please wait", true);
        adapter = new DefaultWallpaperAdapter(this, videoResIds) {
            @Override
            public void onItemSelected(int position, int selectedResId) {
                // The shared playlist is emptied before a single bundled video is stored as the
                // path.
                VideoLiveWallpaperService.playlist.clear();
                // Read before the overwrite below; with nothing stored, it falls back to video_1's
                // resource id as a string.
                lastPath = DefaultWallpaperActivity.this.preferences
                        .getString(getString(R.string.key_video_path), String.valueOf(R.raw.video_1));

                // The path key holds the raw resource id in decimal form, not a file path.
                DefaultWallpaperActivity.this.preferences
                        .putString(getString(R.string.key_video_path), String.valueOf(selectedResId));

                launchWallpaperPicker();
            }
        };
        videoRecyclerView.setAdapter(adapter);
        videoRecyclerView.setEmptyData(false);
    }

    public void launchWallpaperPicker() {
        // The picker is opened only from onAdClosed, so it depends on AdHelper invoking that
        // callback.
        AdHelper.getInstance(this).showInterstitial(this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(DefaultWallpaperActivity.this, VideoLiveWallpaperService.class));
                // Request code 121 is the value onActivityResult checks.
                startActivityForResult(intent, 121);
            }
        }, AdHelper.INTERSTITIAL_KEY);
    }

    public final void setupContent() {
        // The list must be filled before setupAdapter hands it to the adapter; calling this twice
        // would append the eight ids again.
        populateVideoList();
        setupAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121) {
            // A cancelled picker restores the path saved before the selection.
            if (resultCode == RESULT_OK) {
                WallpaperHelper.startService(this);
                preferences.putBoolean(getString(R.string.isServiceOn), true);
                return;
            }
            preferences.putString(getString(R.string.key_video_path), lastPath);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_wallpaper);
        bindViews();
        // bindViews runs first so the recycler view exists for setupAdapter, and preferences is
        // set before setupContent because the adapter's tap handler reads it.
        preferences = AppPrefs.getInstance(getApplicationContext());
        setupContent();
        AdHelper.getInstance(this).preload(this, AdHelper.NATIVE_KEY, "");
        AdHelper.getInstance(this).loadBanner(findViewById(R.id.banner_container1), AdHelper.BANNER_KEY, "");
    }
}
