/*
 * Returns a new Fabric and ignores the context and kits, unlike the real Fabric.with, which sets
 * up the given kits.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric SDK, which no registry serves. with() only lets the launch run: it
 * starts no kit and reports nothing.
 */
public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
