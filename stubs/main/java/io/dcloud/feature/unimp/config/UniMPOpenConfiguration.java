package io.dcloud.feature.unimp.config;

/**
 * Stand-in for the open options of DCloud's uni-MP SDK (io.dcloud.*, not served by any registry
 * here), with only the member the app sets: the page to open ("" or null opens the entry page).
 */
public class UniMPOpenConfiguration {
    public String path;
}
