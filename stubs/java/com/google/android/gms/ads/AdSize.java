/* Stand-in for the Google Mobile Ads SDK (not served by the registries here): just the members this app calls. */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
