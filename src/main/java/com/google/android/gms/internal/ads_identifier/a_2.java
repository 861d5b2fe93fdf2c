package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy that holds the remote binder and the interface descriptor written on every call.
 */
public class a_2 implements IInterface {
    private final IBinder a;
    private final String b;

    protected a_2(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }

    /**
     * Each request starts with the interface token so the remote side can check the caller's
     * interface.
     */
    protected final Parcel h() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.b);
        return data;
    }

    /**
     * The caller must recycle the reply; data is recycled here in every case.
     */
    protected final Parcel i(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // A RuntimeException, including one rethrown by readException, recycles the reply
            // first.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
