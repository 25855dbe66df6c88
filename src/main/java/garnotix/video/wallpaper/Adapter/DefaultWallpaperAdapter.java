/*
 * Shows bundled video resources as thumbnails and hands taps to a subclass. Each row builds an
 * android.resource URI from the app package name and the resource id at its position. It reads one
 * frame with MediaMetadataRetriever and lets Glide put that frame into the row's image view.
 * Subclasses supply onItemSelected, which receives the row position and its resource id.
 */
package garnotix.video.wallpaper.Adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;


public abstract class DefaultWallpaperAdapter extends RecyclerView.Adapter<DefaultWallpaperAdapter.WallpaperViewHolder> {

    public Context context;
    public ArrayList<Integer> resourceIds;
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public WallpaperViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivDefaultWallpaper);

        }
    }

    public DefaultWallpaperAdapter(Context context, ArrayList<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_defaulwallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, final int position) {


        try {

            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceIds.get(position));

            //In this step we created instance of media retriever class and we have set data source on media retriever class to uri.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The frame time given to getFrameAtTime is in microseconds, so 2*1000 asks for the 2
            // ms mark. OPTION_PREVIOUS_SYNC returns the sync frame at or before that time.
            retriever.setDataSource(context,uri);

            //In this step we have set thumbnail form bitmap to image view.
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(),retriever.getFrameAtTime(2*1000,MediaMetadataRetriever.OPTION_PREVIOUS_SYNC));
            Glide.with(holder.itemView.getContext())
                    .load(drawable).into(holder.thumbnail);
            // Release frees the retriever's native resources. It is not reached if an earlier step
            // throws, because the catch block only prints.
            retriever.release();

        }catch(Throwable throwable)
        {
            // Any failure, such as an id that is not a playable video, is only logged. The row
            // still gets its click listener below.
            throwable.printStackTrace();
        }

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemSelected(position, resourceIds.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows resourceIds directly, so the list has to be non-null before the
        // RecyclerView asks.
        return resourceIds.size();
    }

    public abstract void onItemSelected(int position, int res);
}
