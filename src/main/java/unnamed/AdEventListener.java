/*
 * Declares a Binder interface, via IInterface, with five ad event callbacks: click, impression,
 * load, open and app mute. Each can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener extends IInterface {
    void onAdClicked() throws RemoteException;
    
    void onAdImpression() throws RemoteException;
    
    void onAdLoaded() throws RemoteException;
    
    void onAdOpened() throws RemoteException;
    
    void onAppMuted(final boolean muted) throws RemoteException;
}
