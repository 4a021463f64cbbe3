/*
 * Stand-in for Crashlytics (not served here, and no run may reach its servers): the kit handed to
 * Fabric.with; it records and reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
