/*
 * Shared base for Binder client proxies: it holds the remote IBinder and the interface descriptor,
 * builds request parcels that start with that descriptor, and runs blocking transactions.
 * Subclasses call obtainRequest, write their arguments, then call transact, and they must recycle
 * the reply it returns.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * The request parcel is recycled in the finally block whether the call succeeds or throws, so
     * callers must not use it afterwards. Flag 0 makes the call wait for the reply.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // This rethrows any exception the remote side wrote into the reply before the reply is
            // handed back.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
