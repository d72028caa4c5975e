package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Click listener for the positive button that may be added to the dialog.
 */
final class PositiveButtonListener implements View.OnClickListener
{
	/**
	 * The dialog instance with which this listener is associated.
	 */
	final CustomDialog dialog;

	/**
	 * The listener for the positive button.
	 */
	private final DialogInterface.OnClickListener listener;

	/**
	 * Creates a new instance of the {@code PositiveButtonListener} class,
	 * which will respond to click events on the positive button for the dialog.
	 *
	 * @param dialog   The dialog instance with which this listener is associated.
	 * @param listener The listener for the positive button.
	 */
	PositiveButtonListener(CustomDialog dialog, DialogInterface.OnClickListener listener)
	{
		// The dialog is stored for the callback, and the listener may be null.
		this.dialog = dialog;
		this.listener = listener;
	}

	/**
	 * Called when the positive button is clicked.
	 *
	 * @param view The view that the user clicked.
	 */
	@Override
	public final void onClick(View view)
	{
		/* Dismiss the dialog and pass the button click to the listener, if registered. */
		dialog.dismiss();
		// dismiss() runs before the listener is told BUTTON_POSITIVE, so a listener cannot stop
		// the dialog from closing.
		if (listener != null) listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
