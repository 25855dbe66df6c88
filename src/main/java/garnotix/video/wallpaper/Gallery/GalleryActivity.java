/*
 * Hosts the Images and/or Videos album tabs of a media picker and returns the picked paths to its
 * caller. onCreate copies title, maxSelection and mode from the extras into static fields that
 * AlbumGalleryActivity reads. It also clears the shared selection lists. The result is
 * AlbumGalleryActivity.selectedPaths under "result". It is set, and the screen finished, only in
 * the onAdClosed callback given to AdHelper.showInterstitial. That call is reached from the fab or
 * from a RESULT_OK under request code 11.
 */
package garnotix.video.wallpaper.Gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import garnotix.video.wallpaper.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.ImagesFragment;
import unnamed.VideosFragment;

public class GalleryActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public static String title;
    /**
     * 1 shows both tabs, 2 shows only Images, 3 shows only Videos; any other value adds no tab.
     */
    public static int mode;
    public static int maxSelection;
    /**
     * AlbumGalleryActivity updates this on each tap, and onPostResume shows it as the title.
     */
    public static int selectedCount;

    public static void confirmSelection(GalleryActivity galleryActivity) {
        galleryActivity.finishWithResult();
    }

    public final void finishWithResult() {
        // setResult and finish run inside onAdClosed, so the caller receives nothing until that
        // callback fires.
        AdHelper.getInstance(this).showInterstitial(this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("result", AlbumGalleryActivity.selectedPaths);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, AdHelper.INTERSTITIAL_KEY);

    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so index i
     * of each belongs to the same tab.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }


    public final void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        if (mode == 1 || mode == 2) {
            tabPagerAdapter.addFragment(new ImagesFragment(), "Images");
        }
        if (mode == 1 || mode == 3) {
            tabPagerAdapter.addFragment(new VideosFragment(), "Videos");
        }
        viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that ends with RESULT_OK under request code 11 ends the whole picker too,
        // returning the current picks.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finishWithResult();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery);
        AdHelper.getInstance(this).preload(this, AdHelper.INTERSTITIAL_KEY, "");
        AdHelper.getInstance(this).loadBanner(findViewById(R.id.banner_container1), AdHelper.BANNER_KEY, "");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Albums");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection(GalleryActivity.this);
            }
        });

        title = getIntent().getExtras().getString("title");
        maxSelection = getIntent().getExtras().getInt("maxSelection");
        // Treats 0 as no limit: with Integer.MAX_VALUE, the size check in AlbumGalleryActivity
        // never blocks a pick.
        if (maxSelection == 0) {
            maxSelection = Integer.MAX_VALUE;
        }
        mode = getIntent().getExtras().getInt("mode");

        setTitle(title);
        selectedCount = 0;

        this.viewPager = findViewById(R.id.viewpager);
        setupViewPager(this.viewPager);
        this.tabLayout = findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // These lists are static, so clearing them here starts each picker session with no picks
        // instead of the last session's choices.
        AlbumGalleryActivity.selectedStates.clear();
        AlbumGalleryActivity.selectedPaths.clear();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // After returning from an album, the title shows the pick count, for example "2" after two
        // picks; otherwise it shows the original title.
        if (selectedCount > 0) {
            setTitle(String.valueOf(selectedCount));
        } else {
            setTitle(title);
        }
    }
}
