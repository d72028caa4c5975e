/*
 * Writes the in-memory InfoCache to disk when started, then stops itself; binding returns null.
 */
package velnonix.caches;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CacheService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		InfoCache.saveCache(this);
		this.stopSelf();
	}
}
