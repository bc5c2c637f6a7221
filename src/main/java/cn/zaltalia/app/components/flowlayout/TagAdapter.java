package cn.zaltalia.app.components.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list of items.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout attached;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void attach(TagFlowLayout layout) {
        attached = layout;
    }

    /**
     * Rebuilds the tags of the layout this adapter is set on from the current list.
     */
    public void notifyDataChanged() {
        if (attached != null) attached.onDataChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called with the adapter's own view when its tag becomes the selected one.
     */
    public void onSelected(int position, View view) {
    }

    public void onUnselected(int position, View view) {
    }
}
