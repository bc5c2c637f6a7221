package app.api;

import app.network.OfficeApi;

/**
 * The office API (government affairs) and, on the mini-program host, the package info.
 */
public abstract class TdlApiFactory {

    public static OfficeApi createDefault() {
        return createForUrl(Hosts.office());
    }

    public static OfficeApi createForUrl(String baseUrl) {
        return ApiClient.retrofit(baseUrl).create(OfficeApi.class);
    }
}
