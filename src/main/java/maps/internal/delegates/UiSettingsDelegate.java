/*
 * Declares a remote UI settings interface with one call, setCompassEnabled, which takes no
 * argument.
 */
package maps.internal.delegates;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
   void setCompassEnabled() throws RemoteException;
}
