package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's (com.shuyu / io.github.carguo:gsyvideoplayer) VideoAllCallBack,
 * which is not served here. The app only ever clears the callback (passes null), so the type has
 * no members.
 */
public interface VideoAllCallBack {
}
