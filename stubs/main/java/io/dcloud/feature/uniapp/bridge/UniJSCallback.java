package io.dcloud.feature.uniapp.bridge;

/**
 * Stand-in for the JS callback of DCloud's uni-MP SDK (io.dcloud.*, not served by any registry
 * here): hands a method's result back to the page.
 */
public interface UniJSCallback {
    void invoke(Object data);
}
