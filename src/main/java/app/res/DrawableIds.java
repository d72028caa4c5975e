/*
 * Maps the dialog library's drawable names onto the app's generated R.drawable ids. Item
 * backgrounds and indeterminate progress come in a light and a dark form, while the check box and
 * the radio button have only a light form.
 */
package app.res;

import zsj.android.uninstall.vip2.R;

/**
 * Contains the drawable resource identifiers used by the dialog library.
 */
public final class DrawableIds
{
	public static final int itemBackgroundLight = R.drawable.dialog_item_bg_light;
	public static final int itemBackgroundDark = R.drawable.dialog_item_bg_dark;
	public static final int checkBoxLight = R.drawable.dialog_check_light;
	public static final int radioButtonLight = R.drawable.dialog_radio_light;
	public static final int progressIndeterminateLight = R.drawable.dialog_progress_light;
	public static final int progressIndeterminateDark = R.drawable.dialog_progress_dark;
}
