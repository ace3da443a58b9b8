/*
 * Client proxy for UiSettingsDelegate whose only call writes a single int and sends it with the
 * number 3.
 */
package maps.internal.delegates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsDelegateProxy extends j5.a_2 implements UiSettingsDelegate {
  public UiSettingsDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }

  @Override
  public final void setCompassEnabled() throws RemoteException {
    Parcel data = s();
    int i = j5.c_2.a;
    // The method takes no argument, so every call sends the same value, 0.
    data.writeInt(0);
    u0(3, data);
  }
}
