package cn.zaltalia.app.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.Hosts;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void eachContentTypeLoadsItsAgreementPage() {
        for (int type = 1; type <= 3; type++) {
            Activity agreement = Screens.open("/agreement/index?contentType=" + type, 200);
            WebView web = agreement.findViewById(R.id.web_view);
            assertEquals(Hosts.agreement() + "/Home/Agreement?ContentType=" + type, shadowOf(web).getLastLoadedUrl());
        }
    }
}
