package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Click listener for the neutral button that may be added to the dialog.
 */
final class NeutralButtonListener implements View.OnClickListener
{
	/**
	 * The dialog instance with which this listener is associated.
	 */
	final CustomDialog dialog;

	/**
	 * The listener for the neutral button.
	 */
	private final DialogInterface.OnClickListener listener;

	/**
	 * Creates a new instance of the {@code NeutralButtonListener} class,
	 * which will respond to click events on the neutral button for the dialog.
	 *
	 * @param dialog   The dialog instance with which this listener is associated.
	 * @param listener The listener for the neutral button.
	 */
	NeutralButtonListener(CustomDialog dialog, DialogInterface.OnClickListener listener)
	{
		// The dialog is passed back to the listener unchanged. A null listener is allowed.
		this.dialog = dialog;
		this.listener = listener;
	}

	/**
	 * Called when the neutral button is clicked.
	 *
	 * @param view The view that the user clicked.
	 */
	@Override
	public final void onClick(View view)
	{
		/* Dismiss the dialog and pass the button click to the listener, if registered. */
		dialog.dismiss();
		// The dialog is dismissed before the listener sees BUTTON_NEUTRAL. Without a listener, a
		// click only dismisses.
		if (listener != null) listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
	}
}
