/*
 * Defines one Binder call that sends an optional request Bundle to a licensing service and returns
 * an optional license Bundle. Stub.asInterface turns an IBinder into this interface: it returns
 * the in-process object when the binder has one, and otherwise wraps the binder in Proxy, which
 * marshals the request, sends transaction code 1 and unmarshals the reply.
 */
package lanmelia.lib;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILanmeliaLicense extends IInterface {
    public abstract Bundle getLicense(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ILanmeliaLicense {
        private static final String DESCRIPTOR = "lanmelia.lib.ILanmeliaLicense";
        static final int TRANSACTION_getLicense = 1;

        public static ILanmeliaLicense asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // A local interface means the binder lives in this process, so calls go straight to
            // the object without marshalling.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ILanmeliaLicense) {
                return (ILanmeliaLicense)iInterface;
            }

            return new Proxy(obj);
        }

        private static class Proxy implements ILanmeliaLicense {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getLicense(Bundle bundle) throws RemoteException {
                Bundle licenseBundle = null;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 or 0 flag tells the reader whether a Bundle follows, so a null request
                    // still marshals into a readable parcel.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    // Only when transact reports failure and a default implementation is set does
                    // the call go to that implementation instead.
                    if (!this.remote.transact(Stub.TRANSACTION_getLicense, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLicense(bundle);
                    }

                    // Rethrows any exception the remote side wrote into the reply; a zero flag
                    // after it leaves the result null.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        licenseBundle = Bundle.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    // Parcels come from a shared pool, so both are recycled on every exit path,
                    // including the early return and exceptions.
                    reply.recycle();
                    data.recycle();
                }

                return licenseBundle;
            }

            public static ILanmeliaLicense defaultImpl;
        }

        public static ILanmeliaLicense getDefaultImpl() {
            return Proxy.defaultImpl;
        }

    }

}
