/*
 * Stand-in for Fabric (Fabric isn't served here and no run may reach its servers): with() starts
 * nothing and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
