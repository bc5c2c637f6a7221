package io.dcloud.feature.uniapp;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for a page instance of DCloud's uni-MP SDK (io.dcloud.*, not served by any registry
 * here): the context native components are built in and the receiver of the events they fire
 * (here written to the log, as no JS runtime runs).
 */
public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** An event a component fired towards the page's JS. */
    public void onComponentEvent(String type, Map<String, Object> params) {
        Log.d("UniSDKInstance", "event " + type + " " + params);
    }
}
