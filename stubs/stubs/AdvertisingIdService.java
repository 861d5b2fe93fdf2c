package stubs;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

/**
 * Plain stand-in for the advertising-ID service, an ad service that is not rebuilt here: 1 gives
 * an id made once, 2 the limit-ad-tracking setting (or the flag sent where none is set), 6 a flag
 * of its own.
 */
public class AdvertisingIdService extends Binder {

	public final String id = UUID.randomUUID().toString();
	private final Boolean limitAdTracking;
	private final boolean flag;

	public AdvertisingIdService(Boolean limitAdTracking, boolean flag) {
		this.limitAdTracking = limitAdTracking;
		this.flag = flag;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code != 1 && code != 2 && code != 6)
			return super.onTransact(code, data, reply, flags);
		data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		reply.writeNoException();
		if (code == 1)
			reply.writeString(id);
		else if (code == 2)
			reply.writeInt((limitAdTracking != null ? limitAdTracking : data.readInt() != 0) ? 1 : 0);
		else
			reply.writeInt(flag ? 1 : 0);
		return true;
	}

}
