/*
 * Lists video paths as thumbnails that can be tapped to select, deleted, or reordered by drag.
 * Each tap stores the path in selectedVideo and passes it to the subclass through onVideoSelected.
 * The delete button removes the path and may start another screen, depending on how many paths are
 * left. onItemMove swaps entries and reports the new order to the VideoListListener. videoPaths is
 * the caller's own list reference, so removals and swaps made here are seen by the caller too.
 */
package garnotix.video.wallpaper.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.Activity.AdjustVideoFunctionActivity;
import garnotix.video.wallpaper.Activity.Home_activity;
import garnotix.video.wallpaper.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ItemTouchAdapter;
import unnamed.ItemTouchViewHolder;
import unnamed.VideoListListener;

public abstract class MultiVideoAdapter extends RecyclerView.Adapter<MultiVideoAdapter.VideoViewHolder> implements ItemTouchAdapter {

    public ArrayList<String> videoPaths;
    public Context context;
    /**
     * Starts as the first path and is replaced on each thumbnail tap.
     */
    public String selectedVideo;
    public VideoListListener listener;
    public class VideoViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public AppCompatImageView thumbnail;
        public AppCompatImageView deleteButton;
        public AppCompatImageView playButton;
        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivDefaultWallpaper);
            deleteButton=itemView.findViewById(R.id.ivDelete);
            playButton=itemView.findViewById(R.id.ivPlay);

        }
        /**
         * Restores the transparent background after onItemHighlight painted the row light gray.
         */
        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemHighlight() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }


    public MultiVideoAdapter(Context context, ArrayList<String> videoPaths,VideoListListener listener) {
        this.listener=listener;
        this.context = context;
        this.videoPaths = videoPaths;
        // The list must hold at least one path, since get(0) throws on an empty list.
        selectedVideo=videoPaths.get(0);


    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multivideo, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        try {
            //In this step we created uri variable and we have parsed data to uri.
            Uri uri = Uri.parse(videoPaths.get(position));

            //In this step we created instance of media retriever class and we have set data source on media retriever class to uri.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);

            //In this step we have set thumbnail form bitmap to image view.
            Glide.with(holder.itemView.getContext())
                    .load(new BitmapDrawable(context.getResources(),retriever.getFrameAtTime(2 * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC))).into(holder.thumbnail);
            // Release is skipped when an earlier step throws; the catch clears the thumbnail and
            // logs instead.
            retriever.release();

        } catch (Throwable throwable) {
            // A recycled row must not keep the previous video's thumbnail.
            Glide.with(holder.itemView.getContext()).clear(holder.thumbnail);
            throwable.printStackTrace();

        }
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's live adapter position rather than the bound position, so taps
                // stay correct after deletes or moves shift rows.
                int position = holder.getAdapterPosition();
                holder.playButton.clearAnimation();
                // clearAnimation cancels a fade still running, so every tap restarts fade_in on
                // the play icon as feedback.
                holder.playButton.startAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_in));
               onVideoSelected(position, videoPaths.get(position));
                selectedVideo=videoPaths.get(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                Log.e("itemcount", "onClick: "+videoPaths.size() );
                // onItemDismiss removes the path and notifies the single removal. The full refresh
                // that follows then rebinds every row.
                onItemDismiss(position);
                notifyDataSetChanged();
                // With more than one path left, AdjustVideoFunctionActivity starts; with none
                // left, Home_activity starts; with exactly one left, nothing starts. For example,
                // deleting from three paths leaves two, which opens the adjust screen.
                if(videoPaths.size()>1)
                {
                    context.startActivity(new Intent(context, AdjustVideoFunctionActivity.class));
                }
                else if (videoPaths.size()==0)
                {
                    context.startActivity(new Intent(context, Home_activity.class));
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    public abstract void onVideoSelected(int position, String path);

    @Override
    public void onItemDismiss(int position) {
        // Changes the caller's list. The position must be within 0..size-1, or remove throws.
        videoPaths.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int oldPosition, int newPosition) {
        // Swaps the two entries, then tells both the RecyclerView and the listener, so the
        // caller's stored order matches what is shown.
        Collections.swap(videoPaths,oldPosition,newPosition);
        notifyItemMoved(oldPosition,newPosition);
        listener.onVideoListChanged(videoPaths);
        return true;
    }
}
