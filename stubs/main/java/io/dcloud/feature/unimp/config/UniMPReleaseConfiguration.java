package io.dcloud.feature.unimp.config;

/**
 * Stand-in for the release options of DCloud's uni-MP SDK (io.dcloud.*, not served by any
 * registry here), with only the member the app sets: the downloaded package (.wgt) to release.
 */
public class UniMPReleaseConfiguration {
    public String wgtPath;
}
