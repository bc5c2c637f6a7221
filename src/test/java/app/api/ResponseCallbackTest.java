/*
 * Drives real ResponseCallback subclasses through the app's API client. Result records what
 * arrived and on which thread, and await pumps the main looper until a callback fires. The three
 * tests cover a success, a business error and a failed request.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.zaltalia.app.App;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.ui.StubSession;
import retrofit2.Call;

/** ResponseCallback's three ways out, through the app's API client against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    /**
     * A class rule, so one StubSession serves every test in the class.
     */
    @ClassRule
    public static final StubSession stub = new StubSession();

    /** What a callback was called with; filled on the main thread. */
    static class Result<T> extends ResponseCallback<T> {
        boolean done;
        boolean onMainThread;
        T data;
        String msg;
        int code;

        @Override
        protected void onSuccess(T data) {
            this.data = data;
            finish();
        }

        @Override
        protected void onError(String msg, int code) {
            this.msg = msg;
            this.code = code;
            finish();
        }

        private void finish() {
            // Checked at callback time. await asserts it, so a callback run on another thread
            // fails the test.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        Result<T> await(Call<cn.zaltalia.app.entity.MyResponseBody<T>> call) throws InterruptedException {
            call.enqueue(this);
            // Ten-second limit. Each pass runs the main looper's queued tasks, where the callback
            // is expected, then sleeps 10 ms.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no callback", done);
            assertTrue("callback off the main thread", onMainThread);
            return this;
        }
    }

    /** The success path as the app's start takes it: App loads GetEnumList into App.enumInfo. */
    @Test
    public void successHandsOverData() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Polls App.enumInfo the same way await polls done, for up to ten seconds.
        while (App.getInstance().enumInfo == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(App.getInstance().enumInfo);
        assertEquals("企业", App.getInstance().enumInfo.CollectInfoTypeList.get(0).TypeName);
    }

    @Test
    public void businessErrorGivesMsgAndCode() throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Mobile", "12");
        body.put("SmsType", 1);
        // A raw Call cast, since a Result<?> cannot take a typed call. The short mobile "12" is
        // expected to be refused with code 0 and the message.
        Result<?> r = new Result<>().await((Call) AppApiFactory.createDefault().sendVerificationCode(body));
        assertEquals(0, r.code);
        assertEquals("手机号格式不正确", r.msg);
    }

    @Test
    public void failedRequestIsAnError() throws Exception {
        // Loopback port 1 makes the request itself fail, so onError gets code -1 with a message
        // and data stays null.
        Result<EnumInfo> r = new Result<EnumInfo>().await(AppApiFactory.createForUrl("http://127.0.0.1:1").getEnumList());
        assertEquals(-1, r.code);
        assertNotNull(r.msg);
        assertNull(r.data);
    }
}
