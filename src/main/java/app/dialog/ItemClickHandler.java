package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;

/**
 * Click listener for items in a list or grid view.
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener
{
	/**
	 * The dialog instance with which this handler is associated.
	 */
	final CustomDialog dialog;

	/**
	 * Creates a new instance of this {@code ItemClickHandler} object associated with a specific
	 * custom dialog instance.
	 *
	 * @param dialog The dialog instance with which this handler is associated.
	 */
	ItemClickHandler(CustomDialog dialog)
	{
		// The handler reads the dialog's builder and adapter at click time, so later changes to
		// the builder's listeners or listMode take effect.
		this.dialog = dialog;
	}

	/**
	 * Callback method to be invoked when an item in this AdapterView has been clicked.
	 *
	 * @param adapterView The AdapterView where the click happened.
	 * @param view        The view within the AdapterView that was clicked (this will be a view provided
	 *                    by the adapter).
	 * @param position    The position of the view in the adapter.
	 * @param id          The adapter-specific row id for the item that was clicked.
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		// In RADIO mode every item is unchecked first, so exactly one item is checked after a
		// click. Items whose state was null become false.
		if (dialog.builder.listMode == DialogBuilder.RADIO)
		{
			/* Update the checked state for all the items in the list. */
			Iterator iterator = dialog.getItems().iterator();
			// getItems() is non-null here, because the handler is only attached when the builder
			// had items.
			while (iterator.hasNext())
			{
				ListItem obj = (ListItem)iterator.next();
				obj.checked = false;
			}

			/* Check the item the user clicked, and refresh the views. */
			ListItem item = dialog.listAdapter.getItemAt(position);
			// The position comes from the adapter view, so getItemAt finds an item here.
			item.checked = true;
			dialog.listAdapter.notifyDataSetChanged();

			/* Notify the single item listener, if one was defined. */
			if (dialog.builder.singleItemListener != null)
			{
				dialog.builder.singleItemListener.onClick(dialog, position);
			}
		} else
		{
			/* Toggle the checked state for this item in the list. */
			ListItem item = dialog.listAdapter.getItemAt(position);
			// MULTI_CHOICE shows a null state unchecked, so a tap checks it. In the other modes
			// items with a null state are neither toggled nor refreshed.
			if (item.checked == null && dialog.builder.listMode == DialogBuilder.MULTI_CHOICE)
			{
				item.checked = false;
			}
			if (item.checked != null)
			{
				item.checked = !item.checked;
				dialog.listAdapter.notifyDataSetChanged();
			}

			/* Respond to click event based on list mode. */
			if (dialog.builder.listMode == DialogBuilder.MULTI_CHOICE)
			{
				/* Fire the multi-choice listener. */
				if (dialog.builder.multiChoiceListener != null)
				{
					dialog.builder.multiChoiceListener.onClick(dialog, position, item.checked);
				}
			} else
			{
				/* Notify the single item listener, if one was defined. */
				if (dialog.builder.singleItemListener != null)
				{
					dialog.builder.singleItemListener.onClick(dialog, position);
				}
			}
		}
	}
}
