/* Stand-in for the Google Mobile Ads SDK (not served by the registries here): just the members this app calls. */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
