package app.api;

import app.network.AppApi;

/**
 * The app API. createDefault() and getApi() give the same API on the app's host;
 * createForUrl(url) gives it on another host.
 */
public abstract class AppApiFactory {

    public static AppApi createDefault() {
        return createForUrl(Hosts.api());
    }

    public static AppApi getApi() {
        return createDefault();
    }

    public static AppApi createForUrl(String baseUrl) {
        return ApiClient.retrofit(baseUrl).create(AppApi.class);
    }
}
