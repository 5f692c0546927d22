/* Stand-in for the Google Maps SDK's tile provider interface (not served by the registries here). */
package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface v extends IInterface {
	Tile a(int tileX, int tileY, int zoom) throws RemoteException;
}
