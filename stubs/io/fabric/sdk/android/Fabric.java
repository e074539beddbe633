/*
 * Stand-in for the Fabric SDK, which no registry here serves. Only the members that the app calls;
 * it starts no crash reporting and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

	public static Fabric with(Context context, Kit... kits) {
		return new Fabric();
	}
}
