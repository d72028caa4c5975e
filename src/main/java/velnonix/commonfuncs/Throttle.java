/*
 * Process-wide rate limiter: allow returns true at most once per 20 ms, and only accepted calls
 * move the timestamp.
 */
package velnonix.commonfuncs;

public final class Throttle
{
	static long lastCall = 0;

	public static boolean allow()
	{
		boolean result;
		if(System.currentTimeMillis() - Throttle.lastCall < 20)
		{
			result = false;
		}
		else
		{
			Throttle.lastCall = System.currentTimeMillis();
			result = true;
		}
		return result;
	}
}
