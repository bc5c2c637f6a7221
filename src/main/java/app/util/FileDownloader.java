/*
 * Downloads a URL with OkHttp into a file and reports progress and outcome through
 * DownloadListener. One lazily created instance shares a single OkHttpClient across downloads.
 * download enqueues the request, so every listener call except the empty-url onFailure happens on
 * OkHttp's background thread, not the caller's. The response body is streamed in 2048-byte chunks
 * into savePath/fileName, and onSuccess then receives the written file.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private static FileDownloader instance;
    private final OkHttpClient httpClient;
    private Context context;
    private String tag = "下载页面";

    private FileDownloader() {
        httpClient = new OkHttpClient();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }


    public void download(Context context, String url, final String savePath, final String fileName, final DownloadListener listener) {
        this.context = context;
        // An empty url fails through onFailure right away, before any request is built.
        if (AppUtils.isEmpty(url)) {
            listener.onFailure();
            return;
        }
        Request request = new Request.Builder().url(url)
                .build();

        // enqueue returns at once; network errors such as no connection or a timeout arrive in
        // onFailure below.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success response reports onFailure. Read and write errors below report
                // onError instead, so callers can tell the two apart.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure();
                    return;
                }
                Log.d("isSuccessful", String.valueOf(response.isSuccessful()));
                InputStream inputStream = null;
                FileOutputStream fos = null;
                byte[] buffer = new byte[2048];
                int i = 0;

                try {
                    inputStream = response.body().byteStream();
                    long sum = 0;
                    long max = response.body().contentLength();
                    File file = new File(savePath, fileName);
                    // createNewFile returns false when the file already exists, and
                    // FileOutputStream then truncates it, so an existing file is overwritten; a
                    // missing savePath directory makes this throw and ends in onError.
                    file.createNewFile();
                    Log.w(tag, "最终路径：" + file);
                    fos = new FileOutputStream(file);
                    // onProgress fires once per chunk of at most 2048 bytes, when the body length is known.
                    while ((i = inputStream.read(buffer)) != -1){
                        fos.write(buffer,0,i);
                        sum += i;
                        if (max > 0) {
                            // Percentage example: 1024 of 4096 bytes gives (1024/4096)*100 = 25;
                            // float math keeps the fraction before the int cast.
                            listener.onProgress((int)((sum *1.0f /max)*100));
                        }
                    }
                    fos.flush();
                    // onSuccess is called inside the try, so an exception thrown by the listener
                    // itself is caught and also reported through onError.
                    listener.onSuccess(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("读写出错", String.valueOf(e.getLocalizedMessage()));
                    listener.onError();
                }finally {
                    // Close errors are ignored so that one failing close does not skip the other.
                    if(inputStream != null){
                        try{
                            inputStream.close();
                        }catch (IOException ignored){

                        }
                    }
                    if(fos != null){
                        try{
                            fos.close();
                        }catch (IOException ignored){

                        }
                    }
                }
            }
        });
    }

    /**
     * Listener for one download: onSuccess receives the File written under savePath with fileName,
     * and onProgress receives an integer percentage from the chunk loop.
     */
    public interface DownloadListener {
        void onSuccess(File file);

        void onProgress(int progress);

        void onFailure();

        void onError();
    }
}
