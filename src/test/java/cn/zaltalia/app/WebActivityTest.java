/*
 * Drives the in-app browser: it loads the url passed in its route, shows the title the page
 * reports, goes back through page history on its back button, and hands a tel: link to the system
 * as an ACTION_VIEW intent.
 */
package cn.zaltalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.api.Hosts;
import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void theBrowserShowsThePageTitleWalksBackAndHandsOtherLinksOut() {
        String url = Hosts.api() + "/home/appdownload";
        Activity browser = Screens.open("cn.zaltalia.app.WebActivity?url=" + url, 500);
        WebView web = browser.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "下载印空间");
        assertTrue(Screens.visibleTexts(browser).contains("下载印空间"));

        // Two entries in the shadow history give the page somewhere to go back to; the back tap
        // must then call goBack exactly once.
        shadow.pushEntryToHistory(url + "?from=1");
        shadow.pushEntryToHistory(url);
        browser.findViewById(R.id.ll_left).performClick();
        assertEquals(1, shadow.getGoBackInvocations());

        // True means the web view does not load the link itself; the dial intent is then the next
        // started screen.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
