/*
 * Shows a final screen with a native ad and three buttons: one goes back into the app at
 * SecondStart_Activity, one closes the app's activities, and one opens the app's store page.
 */
package garnotix.video.wallpaper.Splash.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garnotix.video.wallpaper.R;

import unnamed.AdHelper;

public class Exit_Activity extends AppCompatActivity {

    public ImageView homeButton;
    public ImageView exitButton;
    public ImageView rateButton;

    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdHelper.getInstance(this).loadNativeAd(findViewById(R.id.native_container), AdHelper.NATIVE_KEY, "");
        homeButton = findViewById(R.id.home_btn);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Exit_Activity.this, SecondStart_Activity.class);
                startActivity(intent);
            }
        });
        exitButton = findViewById(R.id.exit_btn);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the ones beneath it in the task that
                // share its affinity.
                finishAffinity();
            }
        });
        rateButton = findViewById(R.id.Rate_us);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });

    }

    /**
     * Back is ignored, so the three buttons are the only way off this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
