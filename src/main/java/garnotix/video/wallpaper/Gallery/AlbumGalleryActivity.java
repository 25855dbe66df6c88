/*
 * Shows one album's images or videos in a three-column grid and lets the user tick items up to
 * GalleryActivity's limit. The album contents come from static lists on ImagesFragment or
 * VideosFragment, chosen by the "FROM" extra. Picks live in the static selectedPaths and
 * selectedStates, so they outlive this screen and GalleryActivity can return them.
 * setupRecyclerView must run after paths and selectedStates are filled, because it rebuilds each
 * tick from selectedPaths. Taps reach the grid through RecyclerItemClickListener, which turns a
 * gesture into an item position.
 */
package garnotix.video.wallpaper.Gallery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumMediaAdapter;
import unnamed.ImagesFragment;
import unnamed.VideosFragment;

public class AlbumGalleryActivity extends AppCompatActivity {

    public List<String> paths = new ArrayList<>();
    public RecyclerView recyclerView;
    public AlbumMediaAdapter adapter;
   /**
    * Runs parallel to paths: entry i is true when paths.get(i) is picked. It is shared statically
    * with the adapter, and GalleryActivity clears it.
    */
   public static List<Boolean> selectedStates = new ArrayList<>();
    /**
     * Holds the picked paths from every album visited, in pick order. GalleryActivity returns this
     * list as its result.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Equals "Images" for the image album; any other value loads the video album. It is also
     * handed to the adapter.
     */
    public static String source;

    public final void setupRecyclerView() {

        // Re-derives each tick from selectedPaths, so picks made in an earlier visit show again.
        // paths must be at least as long as selectedStates.
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedPaths.contains(paths.get(i))){
                selectedStates.set(i, true);
            }
            else {
                selectedStates.set(i, false);
            }
        }

        adapter = new AlbumMediaAdapter(paths, selectedStates, getApplicationContext(),source);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // A zero change duration keeps notifyItemChanged from animating each time a tick toggles.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(AlbumGalleryActivity.this, recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With a limit of one, a tap picks the item and closes this screen at once with
                // RESULT_OK.
                if (GalleryActivity.maxSelection == 1) {
                    selectedPaths.add(paths.get(position));
                    selectedStates.set(position, !selectedStates.get(position));
                    adapter.notifyItemChanged(position);
                    setResult(RESULT_OK);
                    finish();
                } else if (!selectedStates.get(position).equals(true) && selectedPaths.size() < GalleryActivity.maxSelection) {
                    selectedPaths.add(paths.get(position));
                    selectedStates.set(position, !selectedStates.get(position));
                    adapter.notifyItemChanged(position);
                } else if (selectedStates.get(position).equals(true)) {
                    if (selectedPaths.indexOf(paths.get(position)) != -1) {
                        selectedPaths.remove(selectedPaths.indexOf(paths.get(position)));
                        selectedStates.set(position, !selectedStates.get(position));
                        adapter.notifyItemChanged(position);
                    }
                } else if (GalleryActivity.maxSelection == 1) {
                    Toast.makeText(AlbumGalleryActivity.this, "Can't select More then one", Toast.LENGTH_SHORT).show();
                } else if (GalleryActivity.mode == 3) {
                    Toast.makeText(AlbumGalleryActivity.this, "Can't select More then " + GalleryActivity.maxSelection + " video", Toast.LENGTH_SHORT).show();
                } else if (GalleryActivity.mode == 2) {
                    Toast.makeText(AlbumGalleryActivity.this, "Can't select More then " + GalleryActivity.maxSelection + " Images", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AlbumGalleryActivity.this, "Can't select More then " + GalleryActivity.maxSelection + " Items", Toast.LENGTH_SHORT).show();
                }
                // Keeps GalleryActivity's count in step, so its title shows the total when this
                // screen closes.
                GalleryActivity.selectedCount = selectedPaths.size();

                // The title shows the pick count, or falls back to the gallery title once nothing
                // is picked.
                if (AlbumGalleryActivity.selectedPaths.size() != 0) {
                    setTitle(String.valueOf(AlbumGalleryActivity.selectedPaths.size()));
                } else {
                    setTitle(GalleryActivity.title);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_open_gallery);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setTitle(GalleryActivity.title);

        toolbar.setTitleTextColor(Color.WHITE);
        if (selectedPaths.size() > 0) {
            setTitle(String.valueOf(selectedPaths.size()));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);

        // This screen needs an extras bundle holding a "FROM" string.
        source = getIntent().getExtras().getString("FROM");

        // Both lists are cleared before filling, so a reopened screen does not append to the
        // previous album's entries.
        paths.clear();
        selectedStates.clear();
        if (source.equals("Images")){
            paths.addAll(ImagesFragment.albumImagePaths);
            selectedStates.addAll(ImagesFragment.albumImageStates);
        }
        else {
            paths.addAll(VideosFragment.albumVideoPaths);
            selectedStates.addAll(VideosFragment.albumVideoStates);
        }


        setupRecyclerView();

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Turns touches on the RecyclerView into item taps and long presses without consuming any
     * event.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        public OnItemClickListener listener;
        public GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
            this.listener = listener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent motionEvent) {
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child != null && listener != null) {
                        listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true makes GestureDetector.onTouchEvent report true on the lift of
                    // a single tap. That is how onInterceptTouchEvent recognises a tap.
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // The row under the finger is looked up for every event, but onItemClick fires only
            // when the detector reports a tap over a row.
            if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
            // Never intercepting lets scrolling and the rows' own touch handling still receive
            // every event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
