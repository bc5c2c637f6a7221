/*
 * Only onItemClick must be implemented; the selection, preview and long-click callbacks default to
 * doing nothing.
 */
package app.adapter;

public interface ItemClickListener<T> {
    /**
     * 被点击
     *
     * @param position 选中位置
     */
    void onItemClick(T selected, int position);

    default void onItemSelected(T selected, int position) {}

    default void onItemPreview(T selected, int position) {}

    default void onItemLongClick(T selected, int position) {}
}
