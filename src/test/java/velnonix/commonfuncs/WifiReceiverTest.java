/*
 * Checks that WifiReceiver is registered for both Wi-Fi state broadcasts. Handling one must store
 * the system WifiManager in the receiver's static field, whether Wi-Fi is on or off.
 */
package velnonix.commonfuncs;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiReceiverTest
{
	@Test
	public void wifiBroadcastsReachTheReceiver()
	{
		for(String action : new String[] {WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.NETWORK_STATE_CHANGED_ACTION})
		{
			List<ResolveInfo> found = app().getPackageManager().queryBroadcastReceivers(new Intent(action), 0);
			assertEquals(WifiReceiver.class.getName(), found.get(0).activityInfo.name);
		}
		WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
		for(boolean on : new boolean[] {true, false})
		{
			// Clearing the static field first proves that each broadcast sets it again rather than
			// leaving a value from the previous pass.
			WifiReceiver.wifiManager = null;
			wifi.setWifiEnabled(on);
			app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
			// Broadcasts are delivered on the main looper, so it is run until idle before
			// checking.
			idle();
			assertSame(wifi, WifiReceiver.wifiManager);
		}
	}
}
