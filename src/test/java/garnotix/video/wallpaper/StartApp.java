package garnotix.video.wallpaper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import catalog.CatalogServer;

import garnotix.video.wallpaper.Splash.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): brings up the catalog stand-in, launches the launcher activity the way the
 * system does, and prints what the splash screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void launch() throws Exception {
        CatalogServer catalog = TestSupport.startCatalog();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            MainActivity main = (MainActivity) Robolectric.buildActivity(start, launcher).setup().get();
            TestSupport.waitFor(() -> main.recyclerView.getAdapter() != null);
            System.out.println("Started " + launcher.getComponent().getClassName() + " with the catalog at " + catalog.baseUrl());
            System.out.println("More apps: " + MainActivity.appNames);
            assertTrue(main.findViewById(R.id.main_start).isShown());
        } finally {
            catalog.stop();
        }
    }
}
