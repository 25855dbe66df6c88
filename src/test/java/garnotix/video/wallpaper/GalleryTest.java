/*
 * Exercises the gallery's two activities under Robolectric against a content provider registered
 * under the media store's authority, so the gallery's queries see four videos in two albums and
 * one image with no album. Each test builds GalleryActivity from an intent carrying a title, a
 * mode and a selection limit, then opens the first album by tapping its row and building
 * AlbumGalleryActivity from the intent the gallery started for request code 11. Picks are made by
 * tapping rows, and an album's outcome is handed back through the gallery's receiveResult. The
 * static GalleryActivity.maxSelection and VideosFragment.albumVideoPaths are read as state the
 * activities share.
 */
package garnotix.video.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.Gallery.AlbumGalleryActivity;
import garnotix.video.wallpaper.Gallery.GalleryActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideosFragment;

/** The gallery's album tabs, an album's grid and the picked result. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** The device's media as the media store lists it. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row below has two values, a file path then an album name, so the projection the
            // app passes must have exactly two columns or MatrixCursor.addRow throws
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Video queries get three Camera rows and one Movies row, which makes two albums.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/a.mp4", "Camera"});
                cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/b.mp4", "Camera"});
                cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/c.mp4", "Camera"});
                cursor.addRow(new Object[]{"/sdcard/Movies/d.mp4", "Movies"});
            } else {
                // Any other URI, such as the images one, gets a single image whose album name is
                // null.
                cursor.addRow(new Object[]{"/sdcard/Pictures/p.jpg", null});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider only answers queries; writes change nothing and report no rows affected.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Runs before every test, so the gallery's media queries in setup() already reach this
        // provider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    private GalleryActivity gallery(int mode, int maxSelection) {
        Intent intent = new Intent().putExtra("title", "Select Video").putExtra("mode", mode).putExtra("maxSelection", maxSelection);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /** Opens the first album of the gallery's only tab, as a tap on it does. */
    private AlbumGalleryActivity openFirstAlbum(GalleryActivity gallery) {
        RecyclerView albums = (RecyclerView) gallery.getSupportFragmentManager().getFragments().get(0).getView();
        // Without a layout pass, findViewHolderForAdapterPosition returns null for every row.
        TestSupport.layOut(albums, 1920);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult open = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(11, open.requestCode);
        // Built from the intent the gallery sent, so the album sees the gallery's extras such as
        // FROM.
        return Robolectric.buildActivity(AlbumGalleryActivity.class, open.intent).setup().get();
    }

    /**
     * The row's vPicked view marks a pick: GONE when unpicked, VISIBLE when picked.
     */
    private static View mark(AlbumGalleryActivity album, int position) {
        return album.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vPicked);
    }

    @Test
    public void modePicksTheTabsAndEachTabListsItsAlbums() {
        GalleryActivity both = gallery(1, 0);
        assertEquals(2, both.tabLayout.getTabCount());
        assertEquals("Images", both.tabLayout.getTabAt(0).getText().toString());
        // A limit of 0 is read as no limit and is stored in the static field, which the next
        // gallery build overwrites.
        assertEquals(Integer.MAX_VALUE, GalleryActivity.maxSelection);

        GalleryActivity videos = gallery(3, 1);
        assertEquals(1, videos.tabLayout.getTabCount());
        assertEquals("Videos", videos.tabLayout.getTabAt(0).getText().toString());
        RecyclerView albums = (RecyclerView) videos.getSupportFragmentManager().getFragments().get(0).getView();
        // Two albums, Camera and Movies, from the four video rows.
        assertEquals(2, albums.getAdapter().getItemCount());
    }

    @Test
    public void albumOpensWithItsItems() {
        AlbumGalleryActivity album = openFirstAlbum(gallery(3, 1));
        assertEquals("Videos", album.getIntent().getStringExtra("FROM"));
        // Only the Camera album's three paths, in the provider's row order; the Movies video is
        // left out.
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/a.mp4", "/sdcard/DCIM/Camera/b.mp4", "/sdcard/DCIM/Camera/c.mp4"),
                VideosFragment.albumVideoPaths);
        assertEquals(3, album.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, mark(album, 0).getVisibility());
    }

    @Test
    public void singleModeReturnsTheOnePick() {
        GalleryActivity gallery = gallery(3, 1);
        AlbumGalleryActivity album = openFirstAlbum(gallery);
        // With a limit of 1, a single tap both picks and finishes the album with RESULT_OK, with
        // no fab press needed.
        TestSupport.tapItem(album.recyclerView, 1);
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());

        // The data intent is null, so the path the gallery returns cannot come from it; the pick
        // reaches the gallery some other way.
        shadowOf(gallery).receiveResult(album.getIntent(), Activity.RESULT_OK, null);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/b.mp4"), shadowOf(gallery).getResultIntent().getStringArrayListExtra("result"));
    }

    @Test
    public void multiModeTogglesUpToTheLimitAndReturnsPicksInOrder() {
        // Trace with a limit of 2: picks a and b (title "2"), is refused c with a toast, drops a
        // (title "1"), then may pick c, leaving b and c.
        GalleryActivity gallery = gallery(3, 2);
        AlbumGalleryActivity album = openFirstAlbum(gallery);
        TestSupport.tapItem(album.recyclerView, 0);
        TestSupport.tapItem(album.recyclerView, 1);
        assertEquals("2", album.getTitle().toString());
        TestSupport.tapItem(album.recyclerView, 2);
        assertEquals("Can't select More then 2 video", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mark(album, 2).getVisibility());

        TestSupport.tapItem(album.recyclerView, 0);
        assertEquals("1", album.getTitle().toString());
        TestSupport.tapItem(album.recyclerView, 2);
        assertEquals(View.VISIBLE, mark(album, 2).getVisibility());
        assertEquals(View.GONE, mark(album, 0).getVisibility());

        album.findViewById(R.id.fab).performClick();
        assertTrue(album.isFinishing());
        // Even a cancelled album result leaves the picks in place; the gallery's fab then returns
        // them.
        shadowOf(gallery).receiveResult(album.getIntent(), Activity.RESULT_CANCELED, null);
        gallery.findViewById(R.id.fab).performClick();
        // b.mp4 before c.mp4, the order they were picked in once a.mp4 was dropped.
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/b.mp4", "/sdcard/DCIM/Camera/c.mp4"),
                shadowOf(gallery).getResultIntent().getStringArrayListExtra("result"));
    }
}
