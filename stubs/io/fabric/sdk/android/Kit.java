/*
 * Stand-in for the Fabric SDK's Kit, which no registry here serves: what Fabric.with is given.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
