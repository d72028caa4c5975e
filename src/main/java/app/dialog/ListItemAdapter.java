package app.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter containing {@code ListItem} objects.
 */
public final class ListItemAdapter extends BaseAdapter
{
	/**
	 * The layout inflater to use for inflate custom view layouts.
	 */
	LayoutInflater inflater;

	/**
	 * The items shown by this adapter.
	 */
	private List items;

	/**
	 * The list mode taken from the builder.
	 */
	int listMode;

	/**
	 * Style variant for list items: 1 for the light dialog styles, 2 otherwise.
	 */
	int listType;

	/**
	 * The default text color for the items; -1 uses the color of the style variant.
	 */
	int textColor = Color.WHITE;

	/**
	 * The typeface for the item texts, or null to keep the default.
	 */
	Typeface typeface;

	/**
	 * Creates a new instance of this {@code ListItemAdapter} object used for displaying items in a
	 * {@code ListView} or {@code GridView} container.
	 *
	 * @param builder The configuration builder containing setup options for the dialog.
	 */
	public ListItemAdapter(DialogBuilder builder)
	{
		// Rows are inflated through the builder's context, so they take its theme.
		inflater = LayoutInflater.from(builder.context);
		// The adapter shares the builder's list rather than copying it. Changes to that list
		// appear after notifyDataSetChanged(), and getCount() needs it to be non-null.
		items = builder.items;
		listMode = builder.listMode;
		listType = builder.listType;
		textColor = builder.textColor;
		typeface = builder.bodyTypeface;
	}

	/**
	 * Returns a view that displays the data at the specified position in the data set.
	 *
	 * @param position    The position of the item whose data we want.
	 * @param convertView The old view to reuse, if possible.
	 * @param parent      The parent that this view will eventually be attached to.
	 * @return A {@code View} corresponding to the data at the specified position.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ItemViewHolder holder;
		// A recycled row carries its holder in the tag. A convertView from another adapter would
		// fail the cast.
		if (convertView == null)
		{
			/* Create a new view to display the list item, since a recyclable view was not available. */
			holder = new ItemViewHolder(this);
			convertView = holder.rowView;
			convertView.setTag(holder);
		} else
		{
			/* Use the existing view for this item, but update the contents. */
			holder = (ItemViewHolder)convertView.getTag();
		}

		/* Bind the contents of the list item shown at this position to the views in the view holder. */
		ListItem item = getItemAt(position);
		// bind() sets every view state, so nothing from the row's previous item carries over.
		holder.bind(item);
		return convertView;
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 *
	 * @param position Position of the item (element) whose data we want.
	 * @return The data at the specified position. <b>null</b> if the specified position does not
	 *         exist in the list of items.
	 */
	public final ListItem getItemAt(int position)
	{
		ListItem item = null;
		try
		{
			// A position outside the list gives null instead of throwing.
			item = (ListItem)items.get(position);
		} catch (IndexOutOfBoundsException ex)
		{
			/* The specified index is not within the list of items. */
		}
		return item;
	}

	/**
	 * Returns a list of the list items currently added to this custom dialog.
	 *
	 * @return The modifiable list of items currently displayed in the dialog.
	 */
	public final List getItems()
	{
		return items;
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override
	public final int getCount()
	{
		// items must be non-null here; the adapter is only built when the builder had items.
		return items.size();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 *
	 * @param position Position of the item (element) whose data we want.
	 * @return The data at the specified position. <b>null</b> if the specified position does not
	 *         exist in the list of items.
	 */
	@Override
	public final Object getItem(int position)
	{
		return getItemAt(position);
	}

	/**
	 * Get the row id associated with the specified position in the list. Unused.
	 *
	 * @param position Position of the item (element) whose data we want.
	 * @return The ID of the item at the specified position. Always returns 0.
	 */
	@Override
	public final long getItemId(int position)
	{
		return 0;
	}
}
