package io.dcloud.feature.sdk.Interface;

/**
 * Stand-in for the handle of an opened mini program in DCloud's uni-MP SDK (io.dcloud.*, not
 * served by any registry here), with only the members the app calls.
 */
public interface IUniMP {
    /** Whether this mini program's screen is still open (the SDK's spelling). */
    boolean isRuning();

    /** Brings this mini program's screen back to the front. */
    boolean showUniMP();
}
