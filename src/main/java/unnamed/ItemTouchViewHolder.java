package unnamed;

/** A row that shows when it is being dragged or swiped. */
public interface ItemTouchViewHolder {
    void onItemHighlight();

    void onItemClear();
}
