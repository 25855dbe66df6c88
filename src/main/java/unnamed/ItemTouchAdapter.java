package unnamed;

/** An adapter whose rows can be dragged and swiped away (AdapterTouchCallback). */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
