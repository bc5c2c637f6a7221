package cn.zaltalia.app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.function.Predicate;

import cn.zaltalia.app.App;
import cn.zaltalia.app.host.Screens;

/** What a person does on a screen in these tests: tap what shows a text; wait for the app's start. */
public final class Taps {
    private Taps() {
    }

    /** Taps the view showing the text, or the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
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

    /** The screen's visible texts once they pass the check, or after 5 s (the server answers in its own time). */
    public static List<String> await(Activity screen, Predicate<List<String>> check) throws InterruptedException {
        List<String> shown = Screens.visibleTexts(screen);
        for (int i = 0; i < 100 && !check.test(shown); i++) {
            Thread.sleep(50);
            Screens.idle(50);
            shown = Screens.visibleTexts(screen);
        }
        return shown;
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
