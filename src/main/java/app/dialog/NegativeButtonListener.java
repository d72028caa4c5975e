package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Click listener for the negative button that may be added to the dialog.
 */
final class NegativeButtonListener implements View.OnClickListener
{
	/**
	 * The dialog instance with which this listener is associated.
	 */
	final CustomDialog dialog;

	/**
	 * The listener for the negative button.
	 */
	private final DialogInterface.OnClickListener listener;

	/**
	 * Creates a new instance of the {@code NegativeButtonListener} class,
	 * which will respond to click events on the negative button for the dialog.
	 *
	 * @param dialog   The dialog instance with which this listener is associated.
	 * @param listener The listener for the negative button.
	 */
	NegativeButtonListener(CustomDialog dialog, DialogInterface.OnClickListener listener)
	{
		// The dialog is kept only to hand back to the listener, which may be null.
		this.dialog = dialog;
		this.listener = listener;
	}

	/**
	 * Called when the negative button is clicked.
	 *
	 * @param view The view that the user clicked.
	 */
	@Override
	public final void onClick(View view)
	{
		/* Dismiss the dialog and pass the button click to the listener, if registered. */
		dialog.dismiss();
		// Dismissal is requested first, so the listener runs after dismiss() and cannot keep the
		// dialog open. The negative button id tells a shared listener which button was used.
		if (listener != null) listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
