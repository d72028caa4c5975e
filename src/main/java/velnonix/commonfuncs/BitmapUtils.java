/*
 * Turns drawables, including the red VIP badge resource, into 48×48 bitmaps.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import zsj.android.uninstall.vip2.R;

public final class BitmapUtils
{
	public static Bitmap getRedVipBitmap(final Context context)
	{
		return BitmapUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.recycler_red_vip));
	}

	public static Bitmap drawableToBitmap(final Drawable drawable)
	{
		// Translucent drawables get ARGB_4444 so alpha survives; opaque ones use RGB_565, which
		// has no alpha channel.
		final Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Drawables with no intrinsic size report -1, as color drawables do, and are drawn at 48
		// pixels instead.
		width = width > 0 ? width : 48;
		height = height > 0 ? height : 48;
		final Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		final Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		// The result is always scaled to 48×48, so a 96×48 drawable is squeezed horizontally.
		return Bitmap.createScaledBitmap(bitmap, 48, 48, true);
	}
}
