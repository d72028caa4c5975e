/*
 * Wires up a shared title bar in an activity: the back icon finishes it, and the title, promote
 * text, sort and search icons and search field all start hidden until a screen opts in through the
 * setters. The search icon toggles searchExpanded through SearchToggleListener, and
 * updateSearchState swaps between the empty search field and the promote text.
 */
package velnonix.commonfuncs;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import zsj.android.uninstall.vip2.R;

public final class TitleBar
{
	private TextView		title;
	private TextView		promote;
	private EditText		searchEdit;
	private ImageView		searchIcon;
	private ImageView		sortIcon;
	/**
	 * Package-private so SearchToggleListener can flip it before calling updateSearchState.
	 */
	boolean					searchExpanded;

	public TitleBar(final Activity activity)
	{
		activity.findViewById(R.id.common_titlebar_icon_back).setOnClickListener(new BackClickListener(this, activity));
		this.title = (TextView) activity.findViewById(R.id.common_titlebar_text_title);
		this.title.setVisibility(View.GONE);
		this.promote = (TextView) activity.findViewById(R.id.common_titlebar_text_promote);
		this.promote.setVisibility(View.GONE);
		this.sortIcon = (ImageView) activity.findViewById(R.id.common_titlebar_icon_sort);
		this.sortIcon.setVisibility(View.GONE);
		this.searchIcon = (ImageView) activity.findViewById(R.id.common_titlebar_icon_search);
		this.searchIcon.setVisibility(View.GONE);
		this.searchIcon.setOnClickListener(new SearchToggleListener(this));
		this.searchEdit = (EditText) activity.findViewById(R.id.common_titlebar_edittext_search);
		this.searchEdit.setVisibility(View.GONE);
		// Starting collapsed and calling updateSearchState makes the promote text visible at once,
		// undoing the GONE set above.
		this.searchExpanded = false;
		this.updateSearchState();
	}

	/**
	 * Both branches clear the field, so collapsing discards the query and expanding starts empty;
	 * a watcher added through addSearchWatcher sees that clearing as a text change.
	 */
	final void updateSearchState()
	{
		if(this.searchExpanded)
		{
			this.searchIcon.setImageResource(R.drawable.flat_icon_zoom_minus);
			this.searchEdit.setText("");
			this.searchEdit.setVisibility(View.VISIBLE);
			this.searchEdit.requestFocus();
			this.promote.setVisibility(View.GONE);
		}
		else
		{
			this.searchIcon.setImageResource(R.drawable.flat_icon_zoom_plus);
			this.searchEdit.setText("");
			this.searchEdit.setVisibility(View.GONE);
			this.searchEdit.clearFocus();
			this.promote.setVisibility(View.VISIBLE);
		}
	}

	public final String getSearchText()
	{
		return this.searchEdit.getText().toString();
	}

	public final void setTitleRes(final int text)
	{
		this.title.setVisibility(View.VISIBLE);
		this.title.setText(text);
	}

	/**
	 * Shows the search icon, since search cannot be opened until a screen supplies a watcher.
	 */
	public final void addSearchWatcher(final TextWatcher watcher)
	{
		this.searchIcon.setVisibility(View.VISIBLE);
		this.searchEdit.addTextChangedListener(watcher);
	}

	public final void setSortClickListener(final View.OnClickListener listener)
	{
		// Like the search icon, the sort icon shows only on screens that set a listener.
		this.sortIcon.setVisibility(View.VISIBLE);
		this.sortIcon.setOnClickListener(listener);
	}

	public final void setPromote(final String text)
	{
		this.promote.setVisibility(View.VISIBLE);
		this.promote.setText(text);
	}

	public final void setPromoteRes(final int text)
	{
		this.promote.setVisibility(View.VISIBLE);
		this.promote.setText(text);
	}

	public final boolean hasSearchText()
	{
		return this.searchEdit.getText().length() > 0;
	}
}
