/*
 * Broadcast receiver that fetches the WifiManager once into a static field and, when Wi-Fi is
 * enabled, reads the current connection's network id.
 */
package velnonix.commonfuncs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiReceiver extends BroadcastReceiver
{
	static WifiManager wifiManager = null;

	public void onReceive(final Context context, final Intent intent)
	{
		if(wifiManager == null)
		{
			wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		}
		if(wifiManager.isWifiEnabled())
		{
			wifiManager.getConnectionInfo().getNetworkId();
		}
	}
}
