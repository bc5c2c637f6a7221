/*
 * A View with no drawing or state of its own; the one-argument constructor passes a null
 * AttributeSet on to the two-argument constructor used when inflating from XML.
 */
package cn.zaltalia.app.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording progress view of activity_camera2_record.
 */
public class ProgressView extends View {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
