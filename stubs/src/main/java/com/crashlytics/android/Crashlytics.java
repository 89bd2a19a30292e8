/*
 * Stand-in for the Crashlytics library, written for this project. The library is not available to
 * this build, so this file only supplies what the app's code calls. It is a kit for Fabric.with and
 * sends no crash reports.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit. In this stand-in it only exists to be passed to Fabric.with.
 */
public class Crashlytics extends Kit {
}
