package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The data structure for a list item to display in the grid view or list view of the dialog.
 */
public final class ListItem
{
	/**
	 * The image drawable to show on the left side of the list item.
	 */
	public Drawable icon;

	/**
	 * The larger, primary text string for the list item.
	 */
	public String title;

	/**
	 * The secondary smaller text string for the list item.
	 */
	public String subtitle;

	/**
	 * Integer specifying the color to apply to the title string. The default value -1
	 * ({@code Color.WHITE}) uses the default text color of the list.
	 */
	public int titleColor = Color.WHITE;

	/**
	 * Integer specifying the color to apply to the subtitle string. The default value -1
	 * ({@code Color.WHITE}) uses the default text color of the list.
	 */
	public int subtitleColor = Color.WHITE;

	/**
	 * {@code Boolean} value indicating whether the item is checked or unchecked.
	 */
	public Boolean checked;
}
