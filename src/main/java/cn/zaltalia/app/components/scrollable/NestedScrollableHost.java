/*
 * Outer FrameLayout that reads the nestedScrollingEnabled attribute, which defaults to true, and
 * creates one inner host: the enabling variant or the disabling one. Every other child added to
 * it, such as children inflated from XML, is forwarded into that inner host, so all content sits
 * under its touch arbitration.
 */
package cn.zaltalia.app.components.scrollable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltalia.app.R;

public class NestedScrollableHost extends FrameLayout {
    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    ViewGroup innerLayout;
    private boolean nestedScrollingEnabled;

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Android's other addView overloads end up here, so any child other than the inner host is
        // forwarded with its index and params.
        if (child != innerLayout) {
            innerLayout.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public NestedScrollableHost(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.nestedScrollingEnabled});
        nestedScrollingEnabled = a.getBoolean(0, true);//默认开启
        // innerLayout must be assigned before the addView below, because the override compares
        // against it to let the inner host through to FrameLayout.
        innerLayout = nestedScrollingEnabled ? new EnableNestedScrollableHost(context) : new DisableNestedScrollableHost(context);
        addView(innerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The TypedArray is recycled only after the boolean has been read.
        a.recycle();
    }
}
