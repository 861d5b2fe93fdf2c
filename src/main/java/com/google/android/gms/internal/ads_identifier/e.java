package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class e extends b_2 implements d {
    /**
     * A null binder gives null. A local object is returned directly; otherwise calls go through a
     * zzg proxy.
     */
    public static d h(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if ((localInterface instanceof d)) {
            return (d) localInterface;
        }
        return new zzg(binder);
    }
}
