package app.res;

/**
 * Contains the layout resource identifiers used by the dialog library.
 */
public final class ResourceIds
{
	/**
	 * The resource identifier for the layout for individual list items.
	 */
	public static final int itemLayoutId;

	/**
	 * The resource identifier for the dialog layout.
	 */
	public static final int dialogLayoutId;

	/**
	 * Both identifiers are fixed once, when the class loads, and never change afterwards.
	 */
	static
	{
		// Rows inflated by ItemViewHolder use this layout.
		itemLayoutId = 0x7f030007;
		// CustomDialog passes this layout to setContentView.
		dialogLayoutId = 0x7f030008;
	}
}
