/*
 * Queries one media store table for file paths and folder names, newest first, and groups the
 * paths by folder into an insertion-ordered map. Each album becomes a cell in a two-column grid,
 * with its count and its first path as the cover. Subclasses choose the table, the FROM label and
 * the static lists that receive a tapped album. The map is rebuilt on each onCreateView, and the
 * inner adapter reads it live.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garnotix.video.wallpaper.Gallery.AlbumGalleryActivity;
import garnotix.video.wallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tab of GalleryActivity: the device's images or videos from the media store, grouped into
 * albums by folder. A tap on an album hands its paths to AlbumGalleryActivity, opened for request
 * code 11 on the activity so that GalleryActivity gets the answer.
 */
public abstract class AlbumsFragment extends Fragment {
    /**
     * Insertion order plus the newest-first query puts the album with the newest file first and
     * starts each list with its newest path.
     */
    public final Map<String, List<String>> albums = new LinkedHashMap<>();

    /** The media store table to read. */
    public abstract Uri contentUri();

    /** The "FROM" extra: "Images" or "Videos". */
    public abstract String source();

    /** Fills the static lists that AlbumGalleryActivity reads with the album's paths, unpicked. */
    public abstract void openAlbum(List<String> paths);

    /**
     * Refills the caller's lists in place, so anyone holding those same list objects sees the new
     * album. For example, three paths give albumPaths of size 3 and albumStates [false, false,
     * false].
     */
    public static void fill(List<String> paths, List<String> albumPaths, List<Boolean> albumStates) {
        albumPaths.clear();
        albumStates.clear();
        albumPaths.addAll(paths);
        for (int i = 0; i < paths.size(); i++) {
            albumStates.add(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_albums, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The query runs on the calling thread before the adapter exists. The adapter gets a copy
        // of the album names taken at that moment.
        loadAlbums();
        list.setAdapter(new AlbumAdapter(new ArrayList<>(albums.keySet())));
        return list;
    }

    /** Newest first; entries without a folder name go under "Other". */
    public void loadAlbums() {
        albums.clear();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor even if a row throws. The projection order fixes
        // column 0 as the path and column 1 as the folder name.
        try (Cursor cursor = requireContext().getContentResolver().query(contentUri(), projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor leaves the map empty, so the grid shows no albums.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String album = cursor.getString(1);
                // Rows without a path are skipped, so every stored path is non-null.
                if (path == null) {
                    continue;
                }
                if (album == null) {
                    album = "Other";
                }
                // An album's list is created only when its first path arrives, so every list has
                // at least one entry. onBindViewHolder relies on this when it takes get(0) as the
                // cover.
                List<String> paths = albums.get(album);
                if (paths == null) {
                    paths = new ArrayList<>();
                    albums.put(album, paths);
                }
                paths.add(path);
            }
        }
    }

    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
        public final List<String> names;

        public AlbumAdapter(List<String> names) {
            this.names = names;
        }

        public class AlbumHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView name;

            public AlbumHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.ivAlbumThumb);
                name = view.findViewById(R.id.tvAlbumName);
            }
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, int position) {
            final List<String> paths = albums.get(names.get(position));
            // For example, a folder named Camera with 12 files shows "Camera (12)".
            holder.name.setText(names.get(position) + " (" + paths.size() + ")");
            Glide.with(holder.itemView.getContext()).load(new File(paths.get(0))).into(holder.thumbnail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static lists must be filled before the start, because
                    // AlbumGalleryActivity reads them rather than an extra.
                    openAlbum(paths);
                    Intent intent = new Intent(requireActivity(), AlbumGalleryActivity.class);
                    intent.putExtra("FROM", source());
                    // The request is started on the activity, not the fragment, so result code 11
                    // goes to the host activity's onActivityResult.
                    requireActivity().startActivityForResult(intent, 11);
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
