/*
 * Binds two parallel lists, file paths and picked flags, to grid cells. Cell i loads paths[i] from
 * disk with Glide and shows the pick mark only when selectedStates[i] is true. Both lists are held
 * by reference, so a caller that flips a flag must notify the adapter before the mark changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garnotix.video.wallpaper.R;

import java.io.File;
import java.util.List;

/** One album's grid: a thumbnail per item, with the picked mark shown from selectedStates. */
public class AlbumMediaAdapter extends RecyclerView.Adapter<AlbumMediaAdapter.MediaHolder> {
    public final List<String> paths;
    public final List<Boolean> selectedStates;
    public final Context context;
    /** "Images" or "Videos". */
    public final String source;

    public AlbumMediaAdapter(List<String> paths, List<Boolean> selectedStates, Context context, String source) {
        this.paths = paths;
        this.selectedStates = selectedStates;
        this.context = context;
        this.source = source;
    }

    public static class MediaHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View pickedMark;

        public MediaHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.ivMedia);
            pickedMark = view.findViewById(R.id.vPicked);
        }
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        Glide.with(context).load(new File(paths.get(position))).into(holder.thumbnail);
        // Each cell's content description is the source label, the same for the whole grid.
        holder.thumbnail.setContentDescription(source);
        // The row count comes from paths alone, so selectedStates needs an entry for every path or
        // this get throws IndexOutOfBoundsException.
        holder.pickedMark.setVisibility(selectedStates.get(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
