/*
 * Taps each agreement link in the login screen's privacy text and checks that the agreement screen
 * it starts loads the matching page.
 */
package cn.zaltalia.app.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.Hosts;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void eachAgreementLinkOfTheLoginLoadsItsPage() {
        Activity login = Screens.open("/login/index", 200);
        TextView text = login.findViewById(R.id.tv_privacy);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The spans are taken in text order and mapped to ContentType 1 to 3, so the third span
        // must load ContentType=3; the text needs at least three clickable spans.
        for (int type = 1; type <= 3; type++) {
            links[type - 1].onClick(text);
            // Waits up to 3000 ms for the start the link triggers, then brings that screen up.
            Activity agreement = Screens.start(Screens.awaitStarted(login.getApplication(), 3000));
            WebView web = agreement.findViewById(R.id.web_view);
            assertEquals(Hosts.agreement() + "/Home/Agreement?ContentType=" + type, shadowOf(web).getLastLoadedUrl());
        }
    }
}
