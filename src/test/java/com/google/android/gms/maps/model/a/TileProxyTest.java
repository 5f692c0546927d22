/*
 * Tests tile requests against REMOTE, a local Binder that answers like a remote tile provider. The
 * test expects a 2 by 3 tile filled with 7 at zoom 7, null at zoom 0, and the remote's
 * IllegalArgumentException to come back with its message at zoom -1.
 */
package com.google.android.gms.maps.model.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.maps.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileProxyTest {
	/** A remote tile provider: a tile of x by y bytes, each the zoom, none at zoom 0, an error below. */
	private static final Binder REMOTE = new Binder() {
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
			// This throws unless the request starts with this interface token, so the caller must
			// write it before x, y and zoom, in that order.
			data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			int x = data.readInt();
			int y = data.readInt();
			int zoom = data.readInt();
			if (zoom < 0) {
				reply.writeException(new IllegalArgumentException("bad zoom"));
				return true;
			}
			reply.writeNoException();
			reply.writeInt(zoom == 0 ? 0 : 1);
			if (zoom != 0) {
				// For x 2 and y 3 this gives 6 bytes, each 7 when the zoom is 7, which matches the
				// array asserted below.
				byte[] bytes = new byte[x * y];
				java.util.Arrays.fill(bytes, (byte) zoom);
				reply.writeInt(x);
				reply.writeInt(y);
				reply.writeByteArray(bytes);
			}
			return true;
		}
	};

	@Test
	public void asksTheRemoteForATile() throws Exception {
		Tile tile = new x(REMOTE).a(2, 3, 7);
		assertEquals(2, tile.width);
		assertEquals(3, tile.height);
		assertArrayEquals(new byte[] { 7, 7, 7, 7, 7, 7 }, tile.data);
		assertNull(new x(REMOTE).a(2, 3, 0));
		try {
			new x(REMOTE).a(1, 1, -1);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("bad zoom", e.getMessage());
		}
	}
}
