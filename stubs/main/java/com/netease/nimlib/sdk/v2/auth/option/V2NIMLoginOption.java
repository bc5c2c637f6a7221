package com.netease.nimlib.sdk.v2.auth.option;

/**
 * Stand-in for the login options of NetEase IM SDK V2 (com.netease.nimlib, not served by any
 * registry here); the app passes none (null), so it carries no option.
 */
public class V2NIMLoginOption {
}
