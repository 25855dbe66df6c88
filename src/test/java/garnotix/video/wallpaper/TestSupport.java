package garnotix.video.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig;

/** What the tests share: the catalog stand-in, waiting on worker threads, and taps. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The catalog stand-in serving stubs/catalog/catalog.json; the app's setting points at it. */
    public static CatalogServer startCatalog() throws IOException {
        CatalogServer catalog = new CatalogServer(Paths.get("stubs/catalog/catalog.json"), 0);
        AppConfig.baseUrl = catalog.baseUrl();
        return catalog;
    }

    /** Runs the main looper until the condition holds (worker threads post to it), for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A finger's tap on the centre of a view, sent through the given root. */
    public static void tap(View root, View target) {
        int[] rootAt = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(at);
        float x = at[0] - rootAt[0] + target.getWidth() / 2f;
        float y = at[1] - rootAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a view's animation to its end, as the drawing passes would. */
    public static void finishAnimation(View view) {
        Animation animation = view.getAnimation();
        Transformation transformation = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        animation.getTransformation(now, transformation);
        animation.getTransformation(now + animation.getStartOffset() + animation.getDuration() + 1, transformation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a view 1080 px wide, as a window pass would. */
    public static void layOut(View view, int height) {
        view.measure(0, 0);
        view.layout(0, 0, 1080, height);
    }

    /** Taps the row at position in a laid-out list. */
    public static void tapItem(RecyclerView list, int position) {
        tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }
}
