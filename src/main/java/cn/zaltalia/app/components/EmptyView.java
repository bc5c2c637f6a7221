/*
 * Wraps an inflated empty-state layout in a LinearLayout and sets its icon, tip text and initial
 * state from XML attributes in the constructor. setTips and showEmptyState change the inflated
 * views later, and they rely on the binding the constructor creates first.
 */
package cn.zaltalia.app.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zaltalia.app.R;

import app.binding.ComponentEmptyBinding;

import app.util.AppUtils;

public class EmptyView extends LinearLayout {
    private ComponentEmptyBinding binding;

    private int imageResId;
    private String tips;
    private boolean showEmpty;
    private Context context;

    /**
     * Fades the empty layout to full transparency rather than changing its visibility, so it still
     * takes up space, and shows the loading bar.
     */
    public void showEmptyState() {
        binding.emptyLayout.setAlpha(0.0f);
        binding.loadingBar.setVisibility(VISIBLE);
    }

    public void setTips(String text) {
        this.tips = text;
        binding.tipsText.setText(tips);
    }

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = ComponentEmptyBinding.inflate(LayoutInflater.from(context));
        if (attrs != null) {
            // Values are read by position in the EmptyView styleable array: 0 is the image
            // resource, 1 the boolean flag and 2 the tip string. With no attrs, all three keep
            // their Java defaults (0, null, false).
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0);
            imageResId = typedArray.getResourceId(0, 0);
            tips = typedArray.getString(2);
            showEmpty = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }

        if (imageResId != 0) {
            binding.icon.setImageResource(imageResId);
        }

        if (!AppUtils.isEmpty(tips)) {
            binding.tipsText.setText(tips);
        }

        if (showEmpty) {
            showEmptyState();
        }
        addView(binding.getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

}
