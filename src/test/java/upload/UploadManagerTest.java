/*
 * Stores a token from the stub server under the "token" key and writes a small file into a
 * temporary folder. It uploads that file with a callback that records the result and releases a
 * latch. It then checks that exactly one entry comes back, that its path is a URL under the stub
 * server's /oss/circle/image/ ending in .jpg, and that fetching that URL returns the written
 * bytes.
 */
package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.util.KeyValueStore;
import cn.zaltalia.app.ui.StubSession;

/** Picked files go up with an upload token and come back as stored URLs that serve them. */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    /**
     * Each test gets a fresh folder, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static class rule, so one session wraps the whole class rather than each test.
     */
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Test
    public void uploadsAndHandsBackStoredUrls() throws Exception {
        KeyValueStore.putString("token", stub.server().tokenFor("13800000003"));
        File picked = folder.newFile("photo.jpg");
        // The bytes need not form an image, since the test only compares them with what the stored
        // URL serves.
        byte[] bytes = "not really a jpeg".getBytes("UTF-8");
        Files.write(picked.toPath(), bytes);
        UploadManager.UploadInfo info = new UploadManager.UploadInfo();
        info.fileName = picked.getName();
        info.path = picked.getPath();

        // Both callbacks count down, so a failed upload still ends the wait. In that case stored
        // stays null and the size check fails.
        CountDownLatch done = new CountDownLatch(1);
        // AtomicReference hands the list from whatever thread runs the callback back to the test
        // thread.
        AtomicReference<List<UploadManager.UploadInfo>> stored = new AtomicReference<>();
        UploadManager.getInstance().upload(List.of(info), new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(List<UploadManager.UploadInfo> data) {
                stored.set(data);
                done.countDown();
            }

            @Override
            public void onFailure() {
                done.countDown();
            }
        }, "circle/image");
        // Returns false, failing the test, if neither callback runs within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(1, stored.get().size());
        // On success the entry's path holds the stored URL, not the local file path.
        String url = stored.get().get(0).path;
        assertTrue(url, url.startsWith(stub.server().url() + "/oss/circle/image/") && url.endsWith(".jpg"));
        // Reads the file back from the stub server, closing the stream afterwards.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
