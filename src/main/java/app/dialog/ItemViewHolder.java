package app.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Cached view holder used for efficient updates of {@code GridView} or {@code ListView} items to
 * show corresponding members in {@code ListItem} objects. This view holder is structured to display
 * an optional icon to the left of primary and secondary text strings in the cell.
 */
final class ItemViewHolder
{
	/**
	 * The list adapter this view holder belongs to.
	 */
	final ListItemAdapter adapter;
	/**
	 * Child views of rowView, found once so that bind() does not search the layout again.
	 */
	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;
	private CheckBox checkBox;
	private RadioButton radioButton;

	/**
	 * Reference to the root view's {@code View} class (i.e. the base container in the layout).
	 */
	View rowView;

	/**
	 * Creates a new instance of the {@code ItemViewHolder} class, which contains view references
	 * to optimize the process of binding elements in a {@code ListView} or {@code GridView} row.
	 *
	 * @param adapter The {@code ListItemAdapter} that this {@code ItemViewHolder} will display
	 *                information about.
	 */

	public ItemViewHolder(ListItemAdapter adapter)
	{
		// The row is inflated with no parent, so the root's layout_ attributes are not applied
		// until the list or grid lays it out.
		this.adapter = adapter;

		/* Inflate the list item layout that will be used as the blank row template. */
		rowView = adapter.inflater.inflate(ResourceIds.itemLayoutId, null, false);

		/* Bind the views in the layout to their appropriate local field. */
		iconView = (ImageView)rowView.findViewById(ViewIds.itemIcon);
		titleView = (TextView)rowView.findViewById(ViewIds.itemTitle);
		subtitleView = (TextView)rowView.findViewById(ViewIds.itemSubtitle);
		checkBox = (CheckBox)rowView.findViewById(ViewIds.itemCheckBox);
		radioButton = (RadioButton)rowView.findViewById(ViewIds.itemRadioButton);
	}

	/**
	 * Binds this {@code ItemViewHolder} to the specified {@code ListItem} object.
	 *
	 * @param item The preferred {@code ListItem} object to show in the corresponding row view.
	 */
	public final void bind(ListItem item)
	{
		/* Set the background drawable resource for grid cells based on the dialog style. */
		if (adapter.listMode == DialogBuilder.GRID_VIEW)
		{
			// Every bind sets the background, so a recycled row never keeps an older one.
			if (adapter.listType == 1)
			{
				/* Use the light style cell background. */
				rowView.setBackgroundResource(DrawableIds.itemBackgroundLight);
			} else
			{
				/* Use the dark style cell background. */
				rowView.setBackgroundResource(DrawableIds.itemBackgroundDark);
			}
		} else
		{
			/* Set the background color of the list row to clear. */
			rowView.setBackgroundColor(Color.TRANSPARENT);
		}

		/* Determine the default text color to apply to text views in the item (if necessary). */
		int textColor = Color.WHITE;
		// The light drawables are set only for the light variant. Other styles keep the drawables
		// from the item layout.
		if (adapter.listType == 1)
		{
			/* Light style: use the light check box and radio button drawables and dark text. */
			checkBox.setButtonDrawable(DrawableIds.checkBoxLight);
			radioButton.setButtonDrawable(DrawableIds.radioButtonLight);
			textColor = -16514044;
		}

		/* Use the text color from the builder, if one was set. */
		if (adapter.textColor != Color.WHITE) textColor = adapter.textColor;

		/* Set the title and subtitle colors to match the default text color (if necessary). */
		titleView.setTextColor(item.titleColor == Color.WHITE ? textColor : item.titleColor);
		// Colour precedence is the item colour, then the builder colour, then the style value.
		// Color.WHITE (-1) means "unset" at both levels, so in a light dialog an item whose
		// titleColor is WHITE gets the light-style value.
		subtitleView.setTextColor(item.subtitleColor == Color.WHITE ? textColor : item.subtitleColor);

		/* Set the typeface for title and content text, if necessary. */
		if (adapter.typeface != null)
		{
			// This is applied only when a typeface was set. All rows share one adapter typeface,
			// so a recycled row never holds a different one.
			Typeface tf = adapter.typeface;
			titleView.setTypeface(tf);
			subtitleView.setTypeface(tf);
		}

		/* Show or hide the image view, depending on whether an icon image was specified. */
		Drawable icon = item.icon;
		if (icon != null)
		{
			// The icon, title and subtitle each set both the VISIBLE and GONE paths, so a recycled
			// row drops the previous item's content.
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageDrawable(icon);
		} else
		{
			iconView.setVisibility(View.GONE);
		}

		/* Show or hide the title text view, depending on whether a title string was specified. */
		String text = item.title;
		if (text != null)
		{
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(text);
		} else
		{
			titleView.setVisibility(View.GONE);
		}

		/* Show or hide the content text view, depending on whether content text was specified. */
		String subtitle = item.subtitle;
		if (subtitle != null)
		{
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(subtitle);
		} else
		{
			subtitleView.setVisibility(View.GONE);
		}

		/* Update the appearance and state of the checkbox, depending on whether it was used. */
		Boolean checked = item.checked;
		// A listMode that matches none of these branches, such as the builder's default of 0,
		// leaves both controls as the layout or the previous bind left them.
		if (adapter.listMode == DialogBuilder.RADIO)
		{
			/* Show a radio button in place of the check box if radio buttons were enabled. */
			checkBox.setVisibility(View.GONE);
			radioButton.setVisibility(View.VISIBLE);
			// RADIO mode shows a null state as unchecked.
			if (checked == null) checked = false;
			radioButton.setChecked(checked);
		} else if (adapter.listMode == DialogBuilder.GRID_VIEW || adapter.listMode == DialogBuilder.LIST_VIEW)
		{
			/* Update the checked state and visibility of the check box. */
			if (checked == null)
			{
				// In plain list and grid modes a null state means the item shows no check control
				// at all.
				checkBox.setVisibility(View.GONE);
				radioButton.setVisibility(View.GONE);
			} else
			{
				checkBox.setVisibility(View.VISIBLE);
				radioButton.setVisibility(View.GONE);
				checkBox.setChecked(checked);
			}
		} else if (adapter.listMode == DialogBuilder.MULTI_CHOICE)
		{
			/* Update the checked state and visibility of the check box. */
			checkBox.setVisibility(View.VISIBLE);
			radioButton.setVisibility(View.GONE);
			// MULTI_CHOICE always shows a check box, and a null state is shown unchecked.
			if (checked == null) checked = false;
			checkBox.setChecked(checked);
		}
	}
}
