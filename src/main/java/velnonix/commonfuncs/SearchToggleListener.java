/*
 * Click handler for the title bar's search icon: flips the owner's searchExpanded flag, then has
 * the title bar redraw its search state.
 */
package velnonix.commonfuncs;

import android.view.View;

final class SearchToggleListener implements View.OnClickListener
{
	SearchToggleListener(TitleBar titleBar)
	{
		this.owner = titleBar;
	}

	public final void onClick(View v)
	{
		this.owner.searchExpanded = (!this.owner.searchExpanded);
		this.owner.updateSearchState();
	}

	final TitleBar owner;
}
