/*
 * A client-side Binder proxy that sends a Bundle to a remote service and returns the Bundle the
 * service replies with.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle requestInstallReferrer(Bundle bundle) throws RemoteException {
        Bundle bundle2;
        // The request parcel holds the interface token, then a flag of 1 saying a Bundle follows,
        // then the Bundle itself.
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ParcelHelper.MARKER;
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        Parcel parcelObtain2 = Parcel.obtain();
        // Transaction code 1 is made as a blocking call with flags 0; readException rethrows any
        // exception that the remote side reported.
        try {
            this.remote.transact(1, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
        } catch (RuntimeException e) {
            parcelObtain2.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path. The reply is recycled right away only
            // on a runtime failure, and otherwise after its contents are read.
            parcelObtain.recycle();
        }

        // A zero flag in the reply means no bundle follows.
        bundle2 = parcelObtain2.readInt() == 0 ?
                null :
                (Bundle) Bundle.CREATOR.createFromParcel(parcelObtain2);

        parcelObtain2.recycle();
        return bundle2;
    }
}
