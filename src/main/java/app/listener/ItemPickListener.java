package app.listener;

/**
 * Receives the list position of the item the user picked.
 */
public interface ItemPickListener {
    void onItemPicked(int position);
}
