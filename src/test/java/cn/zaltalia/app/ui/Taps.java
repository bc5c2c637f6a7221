package cn.zaltalia.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zaltalia.app.App;
import cn.zaltalia.app.host.Screens;

/** What a person does on a screen in these tests: tap what shows a text; wait for the app's start. */
public final class Taps {
    private Taps() {
    }

    /** Taps the view showing the text, or the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle(1000);
    }

    /** Lets the app load the server's enums (GetEnumList), as it does at start. */
    public static void awaitEnums() throws InterruptedException {
        for (int i = 0; i < 100 && App.getInstance().enumInfo == null; i++) {
            Thread.sleep(20);
            Screens.idle(20);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
