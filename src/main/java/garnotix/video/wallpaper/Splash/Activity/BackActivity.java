/*
 * Shows a three-column grid of other apps, built from a JSON list cached in AppPrefs and refreshed
 * from the server once the cache is six hours old or more. onCreate sets up the grid and calls
 * checkExitTime. That method either renders the cached JSON through showExitApps or, when the
 * cache is stale and a network is up, calls fetchExitApps. A successful fetch stores the response
 * and a new timestamp, then reruns checkExitTime, which now finds a fresh cache and renders it.
 * Pressing back shows an interstitial and opens Exit_Activity when it closes.
 */
package garnotix.video.wallpaper.Splash.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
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

public class BackActivity extends AppCompatActivity {

    /**
     * Static, so these lists outlive the activity and are shared by every instance. Entry i of
     * each list describes the same app, and the adapter is given these same list objects.
     */
    public static ArrayList<String> imageUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();

    public int hoursSinceExit;
    /**
     * Set once a fetch succeeds. After that, showExitApps stops requesting again when the returned
     * data array is empty, so an empty reply cannot loop between fetch and render.
     */
    public boolean dataLoaded = false;
    public AppPrefs prefs;
    public RecyclerView recyclerView;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Uses the same INTERSTITIAL_KEY that onBackPressed later shows.
        AdHelper.getInstance(this).preload(BackActivity.this,AdHelper.INTERSTITIAL_KEY,"");
        prefs = AppPrefs.getInstance(this);
        recyclerView = findViewById(R.id.grid_More_Apps);
        int columns = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Must follow the prefs and recyclerView assignments, since the check reads prefs and may
        // attach an adapter to recyclerView.
        checkExitTime();

    }

    public final void fetchExitApps() {
        new Thread(new Runnable() {
            public void run() {
                // Runs on a new thread. onError does nothing, so the cache and timestamp stay as
                // they were and the next checkExitTime tries again.
                ApiRequest.send("", "exit_45/" + AppConfig.urlSuffix, false, new ApiRequest.Callback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        dataLoaded = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);

                        prefs.putString("exit_json", response);
                        saveExitTime();
                        // The time just saved makes the rerun compute 0 hours, so it goes straight
                        // to showExitApps with the new JSON.
                        checkExitTime();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        }).start();
    }

    public boolean isNetworkAvailable(){

        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public final void checkExitTime() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dateFormat = simpleDateFormat.format(now.getTime());

        // get previous time
        String previousTimestamp = prefs.getString("time_of_get_app_EXIT");

        try {
            Date date1;
            Date date2;
            date1 = simpleDateFormat.parse(dateFormat);
            date2 = simpleDateFormat.parse(previousTimestamp);
            long difference = date1.getTime() - date2.getTime();
            // Integer division by 3,600,000 truncates toward zero. A cache 5 h 59 min old gives 5
            // and is reused, while 6 h 0 min gives 6 and triggers a refetch. A stored time 30
            // minutes ahead of now gives 0 and is reused, but one an hour or more ahead goes
            // negative and also refetches.
            hoursSinceExit = (int) (difference / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable stored time counts as fresh, leaving the choice to showExitApps, which
            // fetches when no JSON is cached.
            hoursSinceExit = 0;
        }
        if (hoursSinceExit >= 0 && hoursSinceExit < 6) {
            // six hours not completed.
            showExitApps();
        } else {
            // load data again, six hours completed
            if (isNetworkAvailable()) {
                fetchExitApps();
            } else {
                // Offline with a stale cache, the old list is still shown.
                showExitApps();
            }
        }

    }

    public void saveExitTime() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String timestamp = simpleDateFormat.format(now.getTime());
        prefs.putString("time_of_get_app_EXIT", timestamp);
    }

    public final void showExitApps() {
        String more_apps_json = prefs.getString("exit_json");
        if (!TextUtils.isEmpty(more_apps_json)) {
            try {
                JSONObject jobj = new JSONObject(more_apps_json);
                JSONArray jarray = jobj.getJSONArray("data");
                if (jarray.length() > 0) {
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        // getString throws JSONException when a key is absent, which exits the
                        // loop through the catch below with no adapter set.
                        String title = object.getString("application_name");
                        String link = object.getString("application_link");
                        String icon = object.getString("icon");
                        System.out.println("photo_name -" + title);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);

                        imageUrls.add(AppConfig.baseUrl + "images/" + icon);
                        appNames.add(title);
                        appLinks.add(link);
                    }
                    final AppList_Adapter_splash1 adapter = new AppList_Adapter_splash1(BackActivity.this, appLinks, imageUrls, appNames);
                    // This method can be reached from the request callback off the main thread, so
                    // the adapter is attached through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            recyclerView.setAdapter(adapter);
                        }
                    });
                } else {
                    // avoid loading data multiple times from server here.
                    if (dataLoaded != true) {
                        fetchExitApps();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchExitApps();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super here, so this activity stays open. Exit_Activity starts only when
        // AdHelper calls onAdClosed.
        AdHelper.getInstance(BackActivity.this).showInterstitial(this,new AdHelper.AdCallback() {
            public void onAdClosed() {
                startActivity(new Intent(BackActivity.this, Exit_Activity.class));
            }
        }, AdHelper.INTERSTITIAL_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
