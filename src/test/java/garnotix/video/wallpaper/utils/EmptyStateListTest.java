/*
 * Tests CustomRecyclerView2 and CustomRecyclerView, lists that hide themselves and show a separate
 * empty view (inflated from layout_empty_view) while their adapter has no items.
 * CustomRecyclerView2 also picks its LayoutManager from the listOrientation, listType and
 * gridSpanCount attributes. The Words adapter's item count is the size of its word list, so
 * changing the list and then notifying drives the swap. The tests also check that setEmptyMessage
 * and setEmptyState fill the empty view's title, loader, image and button.
 */
package garnotix.video.wallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import garnotix.video.wallpaper.R;
import garnotix.video.wallpaper.utils.customlog.CustomRecyclerView2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lists that swap to their empty view, and their layout managers. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStateListTest {
    private Activity activity;
    /**
     * One empty view is inflated per test with no parent and handed to a list; the tests find its
     * children by id.
     */
    private View emptyView;

    /** An adapter over a list of words. */
    static class Words extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> words = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the empty layout is inflated, so the layout is inflated with
        // AppTheme and not the plain Activity theme.
        activity.setTheme(R.style.AppTheme);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);
    }

    /**
     * Builds the three custom attributes as the strings they would be in XML, for example
     * ("horizontal", "grid", "4").
     */
    private AttributeSet attrs(String orientation, String type, String span) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.listOrientation, orientation)
                .addAttribute(R.attr.listType, type).addAttribute(R.attr.gridSpanCount, span).build();
    }

    @Test
    public void emptyViewShowsWhileAdapterIsEmpty() {
        CustomRecyclerView2 list = new CustomRecyclerView2(activity, null);
        Words words = new Words();
        list.setEmptyView(emptyView);
        // The second argument shows the loader. With it true, the title reads the message, the
        // loader is visible and the button is hidden.
        list.setEmptyMessage("Please wait", true);
        list.setAdapter(words);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Please wait", ((TextView) emptyView.findViewById(R.id.tvEmptyTitle)).getText().toString());
        assertEquals(View.VISIBLE, emptyView.findViewById(R.id.pbLoader).getVisibility());
        assertEquals(View.GONE, emptyView.findViewById(R.id.btnEmpty).getVisibility());

        words.words.add("one");
        words.notifyDataSetChanged();
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // notifyItemRemoved also triggers the check, so the list reacts to item-range changes as
        // well as full data changes.
        words.words.clear();
        words.notifyItemRemoved(0);
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        AtomicInteger clicks = new AtomicInteger();
        // Passing an image and a click listener shows the image and hides the loader; one button
        // click raises the count to 1.
        list.setEmptyState("Nothing yet", "Pick a video", "Retry", R.drawable.ic_play, false, v -> clicks.incrementAndGet());
        assertEquals(View.VISIBLE, emptyView.findViewById(R.id.ivEmptyImage).getVisibility());
        assertEquals(View.GONE, emptyView.findViewById(R.id.pbLoader).getVisibility());
        emptyView.findViewById(R.id.btnEmpty).performClick();
        assertEquals(1, clicks.get());
        // Setting the state again with image 0 and a null listener drops the old listener, so the
        // second click leaves the count at 1.
        list.setEmptyState("Nothing yet", "", "Retry", 0, false, null);
        emptyView.findViewById(R.id.btnEmpty).performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void withoutAdapterOnlyTheFirstListShowsItsEmptyView() {
        // Without an adapter, CustomRecyclerView shows its empty view as soon as it gets one.
        // Clicking the button after a null listener was set must not throw.
        CustomRecyclerView first = new CustomRecyclerView(activity, null);
        first.setEmptyView(emptyView);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.GONE, first.getVisibility());
        first.setEmptyState("Nothing yet", "", "Retry", 0, false, null);
        emptyView.findViewById(R.id.btnEmpty).performClick();

        View other = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);
        // CustomRecyclerView2 treats a null adapter differently: it stays visible and keeps its
        // empty view hidden.
        CustomRecyclerView2 second = new CustomRecyclerView2(activity, null);
        second.setEmptyView(other);
        second.setAdapter(null);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.GONE, other.getVisibility());
    }

    @Test
    public void layoutManagerComesFromTheAttributes() {
        // With no attributes, CustomRecyclerView2 uses a LinearLayoutManager. "grid" and
        // "staggered" give managers with the given span count and orientation.
        assertTrue(new CustomRecyclerView2(activity, null).getLayoutManager() instanceof LinearLayoutManager);
        GridLayoutManager grid = (GridLayoutManager) new CustomRecyclerView2(activity, attrs("horizontal", "grid", "4")).getLayoutManager();
        assertEquals(4, grid.getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL, grid.getOrientation());
        StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) new CustomRecyclerView2(activity, attrs("vertical", "staggered", "2")).getLayoutManager();
        assertEquals(2, staggered.getSpanCount());
        assertEquals(RecyclerView.VERTICAL, staggered.getOrientation());

        // CustomRecyclerView does not take these attributes: "vertical" still gives a horizontal
        // manager.
        LinearLayoutManager plain = (LinearLayoutManager) new CustomRecyclerView(activity, attrs("vertical", "grid", "3")).getLayoutManager();
        assertEquals(RecyclerView.HORIZONTAL, plain.getOrientation());
    }
}
