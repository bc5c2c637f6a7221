package app.adapter;

/**
 * Both callbacks receive the chosen object together with its adapter position.
 */
public interface ItemClickListener {
    /**
     * 被点击
     *
     * @param position 选中位置
     */
    void onItemClick(Object selected, int position);

    void onItemSelected(Object selected, int position);
}
