package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK, which no registry serves: a kit that Fabric.with accepts. It does
 * nothing.
 */
public abstract class Kit {
}
