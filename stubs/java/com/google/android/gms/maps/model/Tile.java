/* Stand-in for the Google Maps SDK's Tile (not served by the registries here): just what x.java uses. */
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class Tile {
	public final int width;
	public final int height;
	public final byte[] data;

	public Tile(int width, int height, byte[] data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}

	/** Reads a tile written as its width, its height and its bytes. */
	public static final class a {
		public static Tile a(Parcel parcel) {
			int width = parcel.readInt();
			int height = parcel.readInt();
			return new Tile(width, height, parcel.createByteArray());
		}
	}
}
