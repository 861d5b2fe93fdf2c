package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A Binder that is its own interface.
 */
public class BaseStub extends Binder implements IInterface {

	@Override
	public IBinder asBinder() {
		return this;
	}

}
