package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's (com.shuyu / io.github.carguo:gsyvideoplayer) OrientationUtils,
 * which is not served here. No rotation listener is ever installed by the stand-in player, so
 * there is none to release.
 */
public class OrientationUtils {

    public void releaseListener() {
    }
}
