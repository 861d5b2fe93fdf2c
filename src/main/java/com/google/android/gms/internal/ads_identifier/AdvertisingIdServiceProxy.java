/*
 * Client-side proxy that sends calls to a remote advertising-id interface over a Binder. Each
 * method gets a request from BaseProxy.obtainRequest, which writes the interface token first,
 * sends it with BaseProxy.transact under a fixed transaction code, reads one value from the reply
 * and then recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BaseProxy implements IAdvertisingIdService {

	AdvertisingIdServiceProxy(IBinder binder) {
		// This descriptor is written as the interface token at the head of every request this
		// proxy sends.
		super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
	}

	@Override
	public final String getId() throws RemoteException {
		Parcel data = obtainRequest();
		Parcel reply = transact(1, data);
		String id = reply.readString();
		// The reply belongs to the caller after transact() and is recycled once it has been read.
		reply.recycle();
		return id;
	}

	@Override
	public final boolean zzb(boolean flag) throws RemoteException {
		Parcel data = obtainRequest();
		// The flag is the only argument, written after the interface token.
		Parcels.writeBoolean(data, flag);
		Parcel reply = transact(2, data);
		boolean result = Parcels.readBoolean(reply);
		reply.recycle();
		return result;
	}

	public final boolean zzc() throws RemoteException {
		Parcel data = obtainRequest();
		Parcel reply = transact(6, data);
		boolean result = Parcels.readBoolean(reply);
		reply.recycle();
		return result;
	}
}
