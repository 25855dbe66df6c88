package garnotix.video.wallpaper.utils.customlog;

import android.view.View;

// Forwards clicks on the empty state button to the owning recycler view
public final class EmptyButtonClickListener implements View.OnClickListener {
    /**
     * Owning view. Each click uses whatever listener it holds at click time.
     */
    public final CustomRecyclerView2 recyclerView;

    public EmptyButtonClickListener(CustomRecyclerView2 recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.dispatchEmptyClick(v);
    }


}
