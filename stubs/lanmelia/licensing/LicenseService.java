package lanmelia.licensing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the licensing app's bound licence service, which can't be had here. A stand-in for a
 * licence server always refuses: it answers getLicense with the licence asked for, marked not valid.
 */
public class LicenseService extends Binder {

	public static final String PACKAGE = "lanmelia.licensing";

	/**
	 * Makes the licensing app known to Robolectric as installed and binds the intent that
	 * LicenseChecker sends to the given service.
	 */
	public static void install(Application app, IBinder service) {
		PackageInfo info = new PackageInfo();
		info.packageName = PACKAGE;
		shadowOf(app.getPackageManager()).installPackage(info);
		Intent intent = new Intent(PACKAGE + ".ACTION").addCategory(PACKAGE + ".CATEGORY").setPackage(PACKAGE);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(PACKAGE, LicenseService.class.getName()), service);
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code != 1)
			return super.onTransact(code, data, reply, flags);
		data.enforceInterface("lanmelia.lib.ILanmeliaLicense");
		Bundle license = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
		license.putBoolean("valid", false);
		reply.writeNoException();
		reply.writeInt(1);
		license.writeToParcel(reply, 0);
		return true;
	}

}
