/*
 * Checks both outcomes of asInterface under Robolectric. A null binder gives null. A plain Binder
 * service comes back wrapped in a proxy whose three calls round-trip through transactions. A stub
 * that attached itself under the descriptor comes back as the same object.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AdvertisingIdService;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

	@Test
	public void asInterfaceGivesAProxyThatCallsTheServiceOverItsBinder() throws RemoteException {
		assertNull(AdvertisingIdServiceStub.asInterface(null));

		// limitAdTracking is null, so transaction 2 echoes the flag it is sent and zzb(false)
		// returns false. The second argument is what zzc reads back.
		AdvertisingIdService service = new AdvertisingIdService(null, true);
		AdvertisingIdServiceProxy proxy = (AdvertisingIdServiceProxy) AdvertisingIdServiceStub.asInterface(service);
		assertEquals(service.id, proxy.getId());
		assertFalse(proxy.zzb(false));
		assertTrue(proxy.zzc());
	}

	@Test
	public void aBinderWhoseLocalInterfaceIsTheServiceComesBackItself() {
		AdvertisingIdServiceStub local = new AdvertisingIdServiceStub() {
			@Override
			public String getId() {
				return "local";
			}

			@Override
			public boolean zzb(boolean flag) {
				return flag;
			}
		};
		// Without attachInterface, queryLocalInterface finds nothing and asInterface would wrap
		// the stub in a proxy.
		local.attachInterface(local, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		assertSame(local, AdvertisingIdServiceStub.asInterface(local));
	}

}
