/*
 * Shows the apps held in MainActivity's static appLinks, imageUrls and appNames as a vertical
 * list. The start button opens Home_activity, and the back key opens BackActivity instead of
 * leaving.
 */
package garnotix.video.wallpaper.Splash.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.Activity.Home_activity;
import garnotix.video.wallpaper.R;
import garnotix.video.wallpaper.Splash.Adapter.AppList_Adapter_splash2;

/**
 * Second start screen: the splash catalog's apps as a list, the start button on to Home_activity,
 * and back to the exit apps (BackActivity).
 */
public class SecondStart_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_start);
        RecyclerView apps = findViewById(R.id.rvApps);
        apps.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed MainActivity's three static collections as they stand when this
        // screen is created. Nothing here fills them.
        apps.setAdapter(new AppList_Adapter_splash2(this, MainActivity.appLinks, MainActivity.imageUrls, MainActivity.appNames));
        findViewById(R.id.ivStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondStart_Activity.this, Home_activity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this screen is not finished and stays under
        // BackActivity.
        startActivity(new Intent(this, BackActivity.class));
    }
}
