/*
 * Obtains a License for a request Bundle, either from a separate licensing app over Binder or,
 * when that app is not installed, by echoing the request back marked invalid. checkLicense stores
 * the request and binds the service. onServiceConnected then wraps the binder and calls
 * queryLicense, which sends the stored request, reports the result or the error to the callback
 * and unbinds.
 */
package lanmelia.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

public class LicenseChecker {

    private class LicenseServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            licenseService = ILanmeliaLicense.Stub.asInterface(binder);
            // The query runs as soon as the binding completes, so a bind without a connection
            // callback never reaches the callback.
            queryLicense();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            licenseService = null;
        }
    }

    public interface LicenseCheckerCallback {
        void onLicenseLoaded(License license);
        void onLicenseError(String message);
    }


    private Context context;
    private LicenseCheckerCallback callback;
    private LicenseServiceConnection connection;
    private ILanmeliaLicense licenseService;
    /**
     * Holds the request between checkLicense and the asynchronous connection callback that sends
     * it.
     */
    private Bundle pendingRequest;

    public LicenseChecker(Context context, LicenseCheckerCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    private void bindLicenseService() {
        connection = new LicenseServiceConnection();

        Intent intent = new Intent("lanmelia.licensing.ACTION");
        intent.addCategory("lanmelia.licensing.CATEGORY");
        intent.setPackage("lanmelia.licensing");

        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void unbindLicenseService() {
        // Guarding on connection makes repeated calls do nothing, such as a second call from
        // finalize after queryLicense has already unbound.
        if (connection == null) {
            return;
        }

        context.unbindService(connection);
        connection = null;
    }

    public void queryLicense() {
        try {
            // If licenseService is null, this call throws and the general catch below reports the
            // error.
            Bundle bundle = licenseService.getLicense(pendingRequest);
            callback.onLicenseLoaded(new License(bundle));
        }
        catch (DeadObjectException ex) {
            callback.onLicenseError(ex.getMessage());
        }
        catch (RemoteException ex) {
            callback.onLicenseError(ex.getMessage());
        }
        catch (Exception ex) {
            callback.onLicenseError(ex.getMessage());
        }

        unbindLicenseService();
    }

    public boolean isLicensingServiceInstalled() {
        try {
            PackageManager pm = context.getPackageManager();
            // Only the NameNotFoundException thrown for an absent package matters here; the
            // returned package info is not used.
            pm.getPackageInfo("lanmelia.licensing", PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }

        return true;
    }

    public void checkLicense(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        if (isLicensingServiceInstalled()) {
            pendingRequest = bundle;
            bindLicenseService();
        }
        else {
            // without the licensing app, the requested license is returned without validity
            Bundle unverified = new Bundle(bundle);
            // Uses the same key that License reads its validity from, so the resulting license
            // reports isValid as false.
            unverified.putBoolean("valid", false);
            callback.onLicenseLoaded(new License(unverified));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        unbindLicenseService();
        super.finalize();
    }

}
