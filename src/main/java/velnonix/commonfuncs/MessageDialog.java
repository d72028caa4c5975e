package velnonix.commonfuncs;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.DialogBuilder;
import zsj.android.uninstall.vip2.R;

/**
 * A dialog whose single negative button cancels it, with messages that accumulate.
 */
public final class MessageDialog extends DialogBuilder implements DialogInterface.OnClickListener
{
	private String	message2	= "";

	public MessageDialog(final Context context)
	{
		super(context);
		setNegativeButton(R.string.s21, this);
	}

	public final MessageDialog appendMessage(final String message1)
	{
		// Each appended message is separated from the previous one by a blank line; the first has
		// no leading gap.
		if(this.message2.length() > 0)
		{
			this.message2 = this.message2 + "\n\n";
		}
		this.message2 = this.message2 + message1;
		setMessage(this.message2);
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
