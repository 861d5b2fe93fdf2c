package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * A boolean in a Parcel is the int 1 or 0.
 */
public final class Parcels {

	public static void writeBoolean(Parcel parcel, boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	public static boolean readBoolean(Parcel parcel) {
		return parcel.readInt() != 0;
	}

}
