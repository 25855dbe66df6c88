/*
 * IInterface with one call passing a RequestInfo and a ResultCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITrackerService extends IInterface
{
    void sendRequest(final RequestInfo p0, final ResultCallback p1) throws RemoteException;
}
