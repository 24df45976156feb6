/*
 * A Binder client for the install-referrer service. The proxy sends a request Bundle under
 * transaction code 1 and reads back a Bundle that may be null.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.ParcelCompat;

public interface ReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class ReferrerServiceStub extends BaseStub implements ReferrerService {
        public static final int defaultFlags = 0;

        public static final class ReferrerServiceProxy extends BaseProxy implements ReferrerService {
            public ReferrerServiceProxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                // The service checks this token, so it has to match the descriptor the remote stub
                // expects.
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

                int parcelFlags = ParcelCompat.defaultFlags;
                // The marker 1 tells the reader that a Bundle follows. A null bundle throws
                // NullPointerException on the next line.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);

                Parcel obtain2 = Parcel.obtain();
                try {
                    // A flags value of 0 makes this a two-way call that blocks until the reply
                    // parcel is filled.
                    remote.transact(1, obtain, obtain2, 0);
                    // If the remote side wrote an exception, it is thrown again here before any
                    // reply data is read.
                    obtain2.readException();
                } catch (RuntimeException e) {
                    obtain2.recycle();
                    throw e;
                } finally {
                    obtain.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // The reply uses the same marker scheme, so 0 means a null Bundle.
                Bundle result = obtain2.readInt() == 0 ? null : creator.createFromParcel(obtain2);
                obtain2.recycle();
                return result;
            }
        }
    }
}
