/*
 * Runs the launch screen. It asks for storage, network and camera permissions, runs a one-time
 * start-up task, and fills a three-column grid with other apps from JSON cached in AppPrefs.
 * checkSplashTime reuses the cache while it is under six hours old. Otherwise fetchSplashApps
 * downloads a new list, saves it with a timestamp and reruns the check. Rendering the JSON also
 * copies optional ac_link and privacy_link values into AppConfig. The start button shows an
 * interstitial and opens SecondStart_Activity once it closes.
 */
package garnotix.video.wallpaper.Splash.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.R;
import garnotix.video.wallpaper.Splash.Adapter.AppList_Adapter_splash1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdHelper;
import unnamed.ApiRequest;
import unnamed.AppConfig;
import unnamed.AppPrefs;
import unnamed.StartupTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Static lists, separate from BackActivity's. Entry i of each matches across the three, and
     * they are passed directly to the adapter.
     */
    public static ArrayList<String> imageUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    /**
     * Static editor assigned by runStartupTask when it sets "gm" to "1". The first block of that
     * method uses a local of the same name instead.
     */
    public static SharedPreferences.Editor prefsEditor;
    public static ArrayList<String> items = new ArrayList<>();

    public ImageView startButton;
    public int hoursSinceSplash;
    /**
     * Set by a successful fetch, so an empty data array afterwards does not trigger further
     * requests.
     */
    public boolean dataLoaded = false;
    public AppPrefs prefs;
    public RecyclerView recyclerView;
    public SharedPreferences sharedPrefs;
    /**
     * Not changed anywhere in this file, so the seeding test in runStartupTask depends only on
     * whether "gm" is empty.
     */
    public int startCount = 0;
    public String gmValue;

    /**
     * Holds the raw difference from the last checkSplashTime. It keeps its earlier value,
     * initially 0, when parsing fails.
     */
    public long timeDiffMillis = 0;

    public final void setupViews() {

        startButton = findViewById(R.id.main_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only inside onAdClosed, with the key preloaded in onCreate.
                AdHelper.getInstance(MainActivity.this).showInterstitial(MainActivity.this,new AdHelper.AdCallback() {
                    public void onAdClosed() {
                        startActivity(new Intent(MainActivity.this, SecondStart_Activity.class));
                    }
                }, AdHelper.INTERSTITIAL_KEY);

            }
        });

        recyclerView = findViewById(R.id.grid_More_Apps);
        int columns = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    public final void fetchSplashApps() {
        new Thread(new Runnable() {
            public void run() {
                // Runs on a new thread. Failures are ignored, leaving the cache and timestamp
                // unchanged, so a later check retries.
                ApiRequest.send("", "splash_45/" + AppConfig.urlSuffix, false, new ApiRequest.Callback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        dataLoaded = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);

                        prefs.putString("splash1_json", response);
                        saveSplashTime();
                        // The timestamp just saved makes the rerun compute 0 hours, so it renders
                        // the new JSON.
                        checkSplashTime();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        }).start();
    }

    public boolean isNetworkAvailable() {

        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public final void checkSplashTime() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dateFormat = simpleDateFormat.format(now.getTime());

        // get previous time
        String previousTimestamp = prefs.getString("time_of_get_app_splash");
        try {
            Date date1;
            Date date2;
            date1 = simpleDateFormat.parse(dateFormat);
            date2 = simpleDateFormat.parse(previousTimestamp);
            timeDiffMillis = date1.getTime() - date2.getTime();
            // For example, a cache 7 h 15 min old is 26,100,000 ms, which divides to 7 and, when
            // online, triggers a refetch. A cache 2 h 40 min old gives 2, and the cache is reused.
            hoursSinceSplash = (int) (timeDiffMillis / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable stored time is treated as 0 hours, leaving showSplashApps to fetch if
            // nothing is cached.
            hoursSinceSplash = 0;
        }
        if (hoursSinceSplash >= 0 && hoursSinceSplash < 6) {
            // six hours not completed.
            showSplashApps();
        } else {
            // load data again, six hours completed
            if (isNetworkAvailable()) {
                fetchSplashApps();
            } else {
                // Offline with a stale cache, the old list is still shown.
                showSplashApps();
            }
        }

    }

    // Runs the start-up task once; the "gm" flag records that it has been started.
    public final void runStartupTask(String appname) {
        // "gm" lives in SharedPreferences named after the package. Empty means never seen, "0"
        // means seeded but the task not yet run, and "1" means the task was started.
        sharedPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gmValue = sharedPrefs.getString("gm", "");
        if ((startCount == 0) && gmValue.equals("")) {

            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
            prefsEditor.putString("gm", "0");
            // commit writes synchronously, so the read on the next line sees "0".
            prefsEditor.commit();
            gmValue = sharedPrefs.getString("gm", "");

        }
        if (isNetworkAvailable()) {
            try {
                if (gmValue.equals("0")) {
                    // Only the "0" state runs the task. An offline launch leaves "0", so the task
                    // runs on a later launch that has a network.
                    StartupTask task = new StartupTask(
                            getApplicationContext());
                    task.execute(appname);
                    // The flag is written after execute. If construction or execute throws, the
                    // catch skips this write and "0" remains for the next call.
                    prefsEditor = sharedPrefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {

            }
        }
}

    public void saveSplashTime() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String timestamp = simpleDateFormat.format(now.getTime());
        prefs.putString("time_of_get_app_splash", timestamp);
    }

    public final void showSplashApps() {

        String more_apps_json = prefs.getString("splash1_json");
        if (!TextUtils.isEmpty(more_apps_json)) {
            try {
                JSONObject jobj = new JSONObject(more_apps_json);
                // optString returns an empty string for a missing key, so a missing or empty value
                // keeps the current AppConfig link.
                if (jobj.optString("ac_link") != null && !TextUtils.isEmpty(jobj.optString("ac_link")) ){
                    AppConfig.acLink = jobj.optString("ac_link");
                }
                if (jobj.optString("privacy_link") != null && !TextUtils.isEmpty(jobj.optString("privacy_link")) ){
                    AppConfig.privacyLink = jobj.optString("privacy_link");
                }
                // getJSONArray throws JSONException if "data" is absent or not an array. The catch
                // then skips the grid, though the links above are already applied.
                JSONArray jarray = jobj.getJSONArray("data");
                if (jarray.length() != 0) {
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        String title = object.getString("application_name");
                        String link = object.getString("application_link");
                        String icon = object.getString("icon");
                        System.out.println("photo_name -" + title);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);
                        Log.e(" data ", "photo_name -" + title);
                        Log.e(" data ", "photo_link -" + link);
                        Log.e(" data ", "photo_icon -" + icon);

                        // The icon name is joined to the images/ folder under AppConfig.baseUrl,
                        // so icon "x.png" becomes baseUrl + "images/x.png".
                        imageUrls.add(AppConfig.baseUrl + "images/" + icon);
                        appNames.add(title);
                        appLinks.add(link);
                    }
                    final AppList_Adapter_splash1 adapter = new AppList_Adapter_splash1(MainActivity.this, appLinks, imageUrls, appNames);
                    // This method is also reached from the request callback off the main thread,
                    // so the adapter is set through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            recyclerView.setAdapter(adapter);
                        }
                    });
                } else {
                    // avoid loading data multiple times from server here.
                    if (dataLoaded != true) {
                        fetchSplashApps();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchSplashApps();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdHelper.getInstance(MainActivity.this).preload(MainActivity.this,AdHelper.INTERSTITIAL_KEY,"");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                // Asked only on API 23 and up, when any of the five permissions is missing. All
                // five are requested together under request code 10.
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.CAMERA
                        }, 10);
            }
        }
        setupViews();
        items.clear();

        prefs = AppPrefs.getInstance(this);

        String appname = getResources().getString(R.string.app_name);
        runStartupTask(appname);
        // This must stay after setupViews and the AppPrefs lookup, since the check reads prefs
        // and may attach an adapter to recyclerView.
        checkSplashTime();
    }

    /**
     * Back is ignored on this screen, so leaving goes through the start button.
     */
    @Override
    public void onBackPressed() {

    }

}
