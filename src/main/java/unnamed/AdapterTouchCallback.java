/*
 * Connects ItemTouchHelper gestures to an ItemTouchAdapter and to row highlighting. A drag in any
 * of the four directions reports each step to onItemMove, and a vertical swipe reports the row to
 * onItemDismiss. Rows that implement ItemTouchViewHolder get onItemHighlight when a drag or swipe
 * begins and onItemClear when it ends.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Long-press drags a row to a new place; a swipe up or down removes it. */
public class AdapterTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;

    public AdapterTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // A sideways fling never dismisses a row; only up and down do.
        int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions are read from the holders at the moment of the move. The adapter's boolean
        // tells ItemTouchHelper whether the move was accepted.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state arrives when a gesture ends, often with a null holder, so only the start
        // of a real drag or swipe highlights a row.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemHighlight();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The default clean-up runs first, then the row removes its own highlight.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
