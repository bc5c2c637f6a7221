package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Map;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

/**
 * Stand-in for the native-component base of DCloud's uni-MP SDK (io.dcloud.*, not served by any
 * registry here), with only the members the app's components use: the host view, built once by
 * initComponentHostView in the instance's context, and events fired to the instance.
 */
public abstract class UniComponent<T extends View> {
    private final UniSDKInstance instance;
    private final AbsVContainer parent;
    private final AbsComponentData componentData;
    private T hostView;

    public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData componentData) {
        this.instance = instance;
        this.parent = parent;
        this.componentData = componentData;
    }

    protected abstract T initComponentHostView(@NonNull Context context);

    public T getHostView() {
        if (hostView == null) {
            hostView = initComponentHostView(instance.getContext());
        }
        return hostView;
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void fireEvent(String type, Map<String, Object> params) {
        instance.onComponentEvent(type, params);
    }
}
