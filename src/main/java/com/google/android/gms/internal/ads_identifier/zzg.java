package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy calls by transaction code: 1 getId, 2 zzb, 6 zzc.
 */
public final class zzg extends a_2 implements d {

	zzg(IBinder binder) {
		super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
	}

	@Override
	public final String getId() throws RemoteException {
		Parcel data = h();
		Parcel reply = i(1, data);
		String id = reply.readString();
		// The reply belongs to the caller after i() and is recycled once it has been read.
		reply.recycle();
		return id;
	}

	@Override
	public final boolean zzb(boolean flag) throws RemoteException {
		Parcel data = h();
		c.a(data, flag);
		Parcel reply = i(2, data);
		boolean result = c.b(reply);
		reply.recycle();
		return result;
	}

	public final boolean zzc() throws RemoteException {
		Parcel data = h();
		Parcel reply = i(6, data);
		boolean result = c.b(reply);
		reply.recycle();
		return result;
	}
}
