/*
 * Every API factory gets its Retrofit from retrofit(). It maps the base URL through Hosts.resolve,
 * adds a trailing slash and caches one instance per resulting URL. All cached instances share a
 * single OkHttpClient built on first use. Its interceptor stamps each request with version, SDK
 * level and language headers, plus the token when one is stored.
 */
package app.api;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.util.AppUtils;
import app.util.KeyValueStore;
import app.util.LanguageUtils;
import cn.zaltalia.app.App;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit per base URL: fastjson bodies, RxJava 2 Observables, callbacks on the main thread,
 * and the login token and app/device values on every request.
 */
final class ApiClient {
    private static final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    private static OkHttpClient client;
    private static String versionName;

    private ApiClient() {
    }

    static Retrofit retrofit(String baseUrl) {
        String url = Hosts.resolve(baseUrl);
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added before
        // the cache lookup.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // computeIfAbsent builds at most one Retrofit per key, even when threads race.
        return retrofits.computeIfAbsent(url, u -> new Retrofit.Builder()
                .baseUrl(u)
                .client(client())
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
    }

    /**
     * synchronized so concurrent first calls cannot build two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder()
                                .header("Version", versionName())
                                .header("SdkVersion", String.valueOf(Build.VERSION.SDK_INT))
                                .header("DeviceId", LanguageUtils.normalizeLanguage(LanguageUtils.getLanguage()));
                        // Read on each request rather than when the client is built, so a token
                        // saved or cleared later applies to the next call; an empty value sends no
                        // Token header.
                        String token = KeyValueStore.getString("token", "");
                        if (!token.isEmpty()) {
                            request.header("Token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return client;
    }

    // the values of AppUi.getVersionName/getSdkVersion/getDeviceId
    private static String versionName() {
        // Until the App instance exists this returns an empty string and leaves the field null, so
        // a later call retries.
        if (versionName == null && App.getInstance() != null) {
            versionName = AppUtils.getAppVersionName();
        }
        return versionName == null ? "" : versionName;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts to the main looper, so Retrofit callbacks routed through this executor, such
            // as ResponseCallback's, run on the UI thread.
            handler.post(command);
        }
    }
}
