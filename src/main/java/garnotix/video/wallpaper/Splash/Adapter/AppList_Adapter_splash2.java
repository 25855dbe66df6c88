/*
 * Turns three parallel lists of links, thumbnail URLs and titles into RecyclerView rows, with the
 * row count taken from links. Each row shows its title and a Glide-loaded thumbnail, and a tap
 * opens the row's link through an ACTION_VIEW intent. Each bind also sets the row background to
 * the next of four drawables, using a counter kept in the adapter between binds.
 */
package garnotix.video.wallpaper.Splash.Adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class AppList_Adapter_splash2 extends RecyclerView.Adapter<AppList_Adapter_splash2.ViewHolder> {

    public Context context;
    public ArrayList<String> links = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> imageUrls = new ArrayList<>();
    public int background_res = 0;
    public Drawable background = null;

    /**
     * Stores the caller's lists themselves, not copies. thumb and title must hold at least as many
     * entries as link, because onBindViewHolder indexes all three with the same position.
     */
    public AppList_Adapter_splash2(Context context, ArrayList<String> link, ArrayList<String> thumb, ArrayList<String> title) {
        this.context = context;
        links = link;
        titles = title;
        imageUrls = thumb;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.title.setText(titles.get(position));
        // A TextView only runs marquee scrolling while it is selected.
        holder.title.setSelected(true);

        Glide.with(context).load(imageUrls.get(position)).placeholder(R.mipmap.ic_launcher).into(holder.thumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The position is captured at bind time, so the tap opens whatever link sat at
                    // that index when the row was bound. A missing handler raises
                    // ActivityNotFoundException, which is turned into a toast.
                    Uri myLink = Uri.parse(links.get(position));
                    Intent intent = new Intent(Intent.ACTION_VIEW, myLink);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Cycle through the item backgrounds
        if (background_res == 0) {
            background = context.getResources().getDrawable(R.drawable.applist_bg_1);
            background_res++;
        } else if (background_res == 1) {
            background = context.getResources().getDrawable(R.drawable.applist_bg_2);
            background_res++;
        } else if (background_res == 2) {
            background = context.getResources().getDrawable(R.drawable.applist_bg_3);
            background_res++;
        } else if (background_res == 3) {
            background = context.getResources().getDrawable(R.drawable.applist_bg_4);
            background_res = 0;
        }
        // background_res advances once per bind, not per position. Binds one to four get
        // applist_bg_1 to applist_bg_4 and the fifth wraps to applist_bg_1, so a recycled row's
        // colour depends on how many binds came before it.
        holder.backgroundLayout.setBackground(background);

        System.gc();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_appstore_splash2, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return this.links.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView thumbnail;
        public TextView title;
        public TextView subtitle;
        public RelativeLayout backgroundLayout;

        public ViewHolder(View view)
        {

            super(view);
            getLayoutPosition();
            thumbnail = view.findViewById(R.id.img_thumbnail);
            title = view.findViewById(R.id.tv_title);
            subtitle = view.findViewById(R.id.sfc);
            // rel1 in list_appstore_splash2 must be a RelativeLayout, or this assignment throws
            // ClassCastException.
            backgroundLayout = view.findViewById(R.id.rel1);

        }
    }
}
