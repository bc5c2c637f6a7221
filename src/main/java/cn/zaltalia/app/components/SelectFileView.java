/*
 * Keeps one list of LocalMedia that the grid adapter is built on, so every change to it is made in
 * place and followed by notifyDataSetChanged. The picker always receives the current list, and its
 * result replaces the list whole. Removals and picker results report the list to the change
 * listener, while setMedias does not.
 */
package cn.zaltalia.app.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MediaGridAdapter;
import app.util.AppUi;

/**
 * Picks pictures and videos: a grid of the picked media (MediaGridAdapter) with an add tile.
 * The add tile and a tap on a picked item open the app's picker (AppUi.openImagePicker) with the
 * current selection; each item's cross removes it.
 */
public class SelectFileView extends FrameLayout {

    public interface OnFileChangeListener {
        void onFileChanged(ArrayList<LocalMedia> localMedias);
    }

    /**
     * The adapter holds this same instance, which is why later code clears and refills it instead
     * of assigning a new list.
     */
    private final ArrayList<LocalMedia> medias = new ArrayList<>();
    private final MediaGridAdapter adapter = new MediaGridAdapter(medias);
    /**
     * Largest number of items the picker may return: 9 unless setSelectMax is called before the
     * next open.
     */
    private int selectMax = 9;
    private OnFileChangeListener onFileChangeListener;

    public SelectFileView(Context context) {
        this(context, null);
    }

    public SelectFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        adapter.setListener(new MediaGridAdapter.MediaActionListener() {
            @Override
            public void onItemClick(LocalMedia media, int position) {
                // A tap on a picked item reopens the picker with the whole selection rather than
                // acting on that one item.
                openPicker();
            }

            @Override
            public void onAddClick() {
                openPicker();
            }

            @Override
            public void onRemoveClick(int position) {
                // Removes by the position the adapter reports, then refreshes the whole grid and
                // tells the listener.
                medias.remove(position);
                adapter.notifyDataSetChanged();
                fileChanged();
            }
        });
    }

    private void openPicker() {
        AppUi.openImagePicker(getContext(), medias, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                medias.clear();
                medias.addAll(result);
                adapter.notifyDataSetChanged();
                fileChanged();
            }

            @Override
            public void onCancel() {
            }
        }, selectMax);
    }

    private void fileChanged() {
        if (onFileChangeListener != null) {
            onFileChangeListener.onFileChanged(medias);
        }
    }

    /**
     * Returns the live list, so a caller that edits it changes the grid's data without a refresh.
     */
    public ArrayList<LocalMedia> getMedias() {
        return medias;
    }

    /**
     * Does not call the change listener, so filling the view from existing data is not reported as
     * a user change.
     */
    public void setMedias(List<LocalMedia> list) {
        medias.clear();
        medias.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnFileChangeListener(OnFileChangeListener listener) {
        this.onFileChangeListener = listener;
    }
}
