package io.dcloud.feature.sdk.Interface;

/**
 * Stand-in for the close listener of DCloud's uni-MP SDK (io.dcloud.*, not served by any registry
 * here): told the app id of each mini program whose screen closes.
 */
public interface IUniMPOnCloseCallBack {
    void onClose(String appId);
}
