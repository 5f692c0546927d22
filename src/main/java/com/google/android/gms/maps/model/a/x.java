/*
 * Sends a tile request for the given x, y and zoom over the IBinder passed to the constructor, and
 * returns what Tile.a.a reads from the reply.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

class x implements v {
    private IBinder a;

    x(IBinder remote) {
        this.a = remote;
    }

    @Override
    public Tile a(int tileX, int tileY, int zoom) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token lets the remote side check that the call targets
            // ITileProviderDelegate.
            data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            data.writeInt(tileX);
            data.writeInt(tileY);
            data.writeInt(zoom);
            this.a.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            // A nonzero int means tile data follows in the reply; zero yields null.
            return reply.readInt() != 0 ? Tile.a.a(reply) : null;
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
