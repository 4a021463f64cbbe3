/*
 * Stand-in for Fabric's Kit (Fabric isn't served here and no run may reach its servers): the base of
 * the kits Fabric.with starts (Crashlytics here).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
