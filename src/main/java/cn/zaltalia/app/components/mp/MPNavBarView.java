/*
 * Makes NavBarView available to uni-app pages as a native component. The host view is built once
 * in initComponentHostView; after that, the title, textRight and color props are passed on to it.
 * Taps on the bar's left control reach the page as tapBack, and taps on its right control as
 * tapRight.
 */
package cn.zaltalia.app.components.mp;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import cn.zaltalia.app.components.NavBarView;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

public class MPNavBarView extends UniComponent<NavBarView> {

    public MPNavBarView(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected NavBarView initComponentHostView(@NonNull Context context) {
        NavBarView tb = new NavBarView(context);
        // With fitsSystemWindows off, the root does not pad itself for system-bar insets, so the
        // surrounding page layout decides where the bar sits.
        tb.getRoot().setFitsSystemWindows(false);
        tb.setLeftListener(v -> fireEvent("tapBack"));
        return tb;
    }

    @UniComponentProp(name = "title")
    public void setTitle(String title) {
        getHostView().setTitle(title);
    }

    @UniComponentProp(name = "textRight")
    public void setTextRight(String title) {
        getHostView().setTextRight(title);
        // The right listener is attached only when a textRight value arrives, so without that prop
        // this class sets no tapRight listener. Each new value registers it again.
        getHostView().setRightListener(v -> fireEvent("tapRight"));
    }

    @UniComponentProp(name = "color")
    public void setColor(String color) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", so "#FF0000"
            // becomes opaque red.
            getHostView().setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // A string Color.parseColor cannot parse, such as "#fff" or "red1", leaves the color
            // as it was.
        }
    }
}
