package io.dcloud.feature.sdk.Interface;

/**
 * Stand-in for the capsule-menu listener of DCloud's uni-MP SDK (io.dcloud.*, not served by any
 * registry here): told the app id of the mini program whose capsule "···" button was pressed.
 */
public interface IDCUniMPOnCapsuleMenuButtontCallBack {
    void menuButtonClicked(String appId);
}
