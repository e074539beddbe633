/*
 * Stand-in for the Crashlytics kit, which no registry here serves. It reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
