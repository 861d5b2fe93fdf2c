/*
 * Declares the calls that AdvertisingIdServiceProxy sends as binder transactions 1 and 2, and that
 * a local stub answers directly.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The advertising-ID service's calls.
 */
public interface IAdvertisingIdService extends IInterface {

	String getId() throws RemoteException;

	boolean zzb(boolean flag) throws RemoteException;

}
