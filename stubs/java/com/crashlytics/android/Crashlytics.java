package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit, which no registry serves. It does nothing; crash reports go
 * through the app's own ExceptionHandler.
 */
public class Crashlytics extends Kit {
}
