/*
 * Runs the splash MainActivity against a local CatalogServer that is started before each test and
 * stopped after, checking the fetched catalog and its six-hour cache in AppPrefs, taps on listed
 * apps, the one-time registration, the path through SecondStart_Activity to Home_activity, the
 * back path through BackActivity to Exit_Activity, and the exit screen's buttons. MainActivity's
 * static appNames, appLinks and imageUrls outlive each activity, so setUp clears them. launch
 * builds MainActivity from the package's launcher intent, then pumps the main looper with
 * TestSupport.waitFor until worker results land. The server's request and registration logs count
 * how many network calls were made.
 */
package garnotix.video.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import garnotix.video.wallpaper.Activity.Home_activity;
import garnotix.video.wallpaper.Splash.Activity.BackActivity;
import garnotix.video.wallpaper.Splash.Activity.Exit_Activity;
import garnotix.video.wallpaper.Splash.Activity.MainActivity;
import garnotix.video.wallpaper.Splash.Activity.SecondStart_Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;

/** Splash with the catalog, start, second start, back apps and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The package name as a path segment, appended to each catalog request path such as
     * "/splash_45".
     */
    private static final String SUFFIX = "/garnotix.video.wallpaper";
    private CatalogServer catalog;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Also points AppConfig.baseUrl at this server, so it must come before any activity is
        // built.
        catalog = TestSupport.startCatalog();
        app = RuntimeEnvironment.getApplication();
        // Static lists keep entries from earlier tests and launches unless cleared here.
        MainActivity.appNames.clear();
        MainActivity.appLinks.clear();
        MainActivity.imageUrls.clear();
    }

    @After
    public void tearDown() {
        catalog.stop();
    }

    private MainActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The adapter is set only once the catalog reply or the cached JSON has been handled on
        // the main thread.
        TestSupport.waitFor(() -> main.recyclerView.getAdapter() != null);
        return main;
    }

    private static String hoursAgo(int hours) {
        // 3600_000L makes the product a long, so large hour counts cannot overflow int; 7 hours
        // gives 25,200,000 ms back, in the same dd-MM-yyyy HH:mm:ss format the cache timestamp
        // uses.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L));
    }

    @Test
    public void splashFetchesCachesAndShowsCatalog() throws Exception {
        MainActivity main = launch();

        // Exactly one request, for the splash list.
        assertEquals("[/splash_45" + SUFFIX + "]", catalog.catalogRequests.toString());
        AppPrefs prefs = AppPrefs.getInstance(app);
        // The raw JSON and the fetch time are cached, which the six-hour test relies on.
        assertTrue(prefs.getString("splash1_json").contains("Photo Frames"));
        assertTrue(prefs.getString("time_of_get_app_splash").length() > 0);
        RecyclerView grid = main.recyclerView;
        assertEquals(4, grid.getAdapter().getItemCount());
        // A 1080x1920 layout pass makes the rows' view holders exist.
        TestSupport.layOut(grid, 1920);
        TextView title = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("Music Player", title.getText().toString());
        // Icon paths are resolved against the server's base URL.
        assertEquals(catalog.baseUrl() + "images/music_player.png", MainActivity.imageUrls.get(1));
        ImageView icon = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_thumbnail);
        // The sampled pixel's colour shows that the image served by the catalog was decoded into
        // the row's icon.
        TestSupport.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24) == Color.parseColor("#009688"));
        assertEquals("https://apps.example/privacy", unnamed.AppConfig.privacyLink);
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
        // One request with code 10 covering five permissions.
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void cacheWindowIsSixHours() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance(app);
        prefs.putString("splash1_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"l\",\"icon\":\"i\"}]}");
        // A cache five hours old is still used: no request is made and the list comes from the
        // cached JSON.
        prefs.putString("time_of_get_app_splash", hoursAgo(5));
        launch();
        assertEquals(0, catalog.catalogRequests.size());
        assertEquals("[Cached]", MainActivity.appNames.toString());

        // At seven hours the cache is stale, so the next launch fetches again.
        prefs.putString("time_of_get_app_splash", hoursAgo(7));
        launch();
        TestSupport.waitFor(() -> MainActivity.appNames.size() == 4);
        assertEquals(1, catalog.catalogRequests.size());
    }

    @Test
    public void tapOnAppOpensItsLinkOrToasts() throws Exception {
        MainActivity main = launch();
        RecyclerView grid = main.recyclerView;
        TestSupport.layOut(grid, 1920);
        Uri link = Uri.parse("market://details?id=com.example.photoframes");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        // Gives the market link an activity to resolve to, so row 0's tap can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), store);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(link, shadowOf(app).getNextStartedActivity().getData());

        // Now starting an intent that no activity resolves throws ActivityNotFoundException; row
        // 1's link has none, so the app toasts instead.
        shadowOf(app).checkActivities(true);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startupTaskRunsOnce() throws Exception {
        launch();
        TestSupport.waitFor(() -> catalog.registrations.size() == 1);
        assertTrue(catalog.registrations.get(0).contains(app.getString(R.string.app_name)));
        // The registration marks "gm" as "1" in the package-named SharedPreferences.
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));
        launch();
        // Gives a worker time to send a second registration, which must not happen.
        Thread.sleep(300);
        assertEquals(1, catalog.registrations.size());
    }

    @Test
    public void startLeadsThroughSecondStartToHome() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.main_start).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondStart_Activity.class.getName(), next.getComponent().getClassName());

        SecondStart_Activity second = Robolectric.buildActivity(SecondStart_Activity.class, next).setup().get();
        RecyclerView apps = second.findViewById(R.id.rvApps);
        // Second start lists the same four catalog apps.
        assertEquals(4, apps.getAdapter().getItemCount());
        second.findViewById(R.id.ivStart).performClick();
        assertEquals(new ComponentName(app, Home_activity.class), shadowOf(second).getNextStartedActivity().getComponent());
    }

    @Test
    public void backShowsExitAppsThenExitScreen() throws Exception {
        // Built with no intent, so no splash ran first in this test.
        SecondStart_Activity second = Robolectric.buildActivity(SecondStart_Activity.class).setup().get();
        second.onBackPressed();
        Intent back = shadowOf(second).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());

        BackActivity backActivity = Robolectric.buildActivity(BackActivity.class, back).setup().get();
        TestSupport.waitFor(() -> backActivity.recyclerView.getAdapter() != null);
        // The back screen makes its own request, for the exit list.
        assertEquals("[/exit_45" + SUFFIX + "]", catalog.catalogRequests.toString());
        assertEquals(4, backActivity.recyclerView.getAdapter().getItemCount());
        backActivity.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), shadowOf(backActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitButtons() {
        ActivityController<Exit_Activity> controller = Robolectric.buildActivity(Exit_Activity.class).setup();
        Exit_Activity exit = controller.get();
        exit.homeButton.performClick();
        assertEquals(SecondStart_Activity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        exit.rateButton.performClick();
        Intent market = shadowOf(exit).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, market.getFlags());
        // With no store activity resolvable, the same button toasts instead.
        shadowOf(app).checkActivities(true);
        exit.rateButton.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        exit.exitButton.performClick();
        // Exit only finishes this screen.
        assertTrue(exit.isFinishing());
    }
}
