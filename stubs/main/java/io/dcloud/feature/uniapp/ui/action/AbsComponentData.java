package io.dcloud.feature.uniapp.ui.action;

/**
 * Stand-in for the component description of DCloud's uni-MP SDK (io.dcloud.*, not served by any
 * registry here); the app's components only pass it on.
 */
public class AbsComponentData {
}
