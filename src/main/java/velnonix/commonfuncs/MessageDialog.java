/*
 * Dialog builder that accumulates messages and shows the whole text each time one is appended; its
 * negative button cancels the dialog.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.DialogBuilder;
import zsj.android.uninstall.vip2.R;

public final class MessageDialog extends DialogBuilder implements DialogInterface.OnClickListener
{
	private String	messages	= "";

	public MessageDialog(final Context context)
	{
		super(context);
		setNegativeButton(R.string.s21, this);
	}

	public final MessageDialog appendMessage(final String message)
	{
		// The blank-line separator goes only between messages, so appending "a" then "b" shows
		// "a\n\nb".
		if(this.messages.length() > 0)
		{
			this.messages = this.messages + "\n\n";
		}
		this.messages = this.messages + message;
		setMessage(this.messages);
		return this;
	}

	public final void onClick(final DialogInterface dialog, final int which)
	{
		if(which == DialogInterface.BUTTON_NEGATIVE)
		{
			dialog.cancel();
		}
	}
}
