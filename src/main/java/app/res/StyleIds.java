/*
 * Maps the five dialog style names onto the app's generated R.style ids: a default style, light
 * and dark styles, and an alternate light and an alternate dark style.
 */
package app.res;

import zsj.android.uninstall.vip2.R;

/**
 * Contains the dialog style resource identifiers used by the dialog library.
 */
public final class StyleIds
{
	public static final int defaultDialog = R.style.dialog_default;
	public static final int lightDialog = R.style.dialog_light;
	public static final int darkDialog = R.style.dialog_dark;
	public static final int lightAltDialog = R.style.dialog_light_alt;
	public static final int darkAltDialog = R.style.dialog_dark_alt;
}
