package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import zsj.android.uninstall.vip2.R;

/**
 * Builder for the custom dialog window.
 */
public class DialogBuilder
{
	/**
	 * List mode showing a check box for every item (multiple choice).
	 */
	public static final int MULTI_CHOICE = 4;

	/**
	 * List mode showing a radio button for every item (single choice).
	 */
	public static final int RADIO = 3;

	/**
	 * Option to display list items using a grid arrangement.
	 */
	public static final int GRID_VIEW = 2;

	/**
	 * Option to display list items using a vertical list arrangement.
	 */
	public static final int LIST_VIEW = 1;

	/**
	 * The context used for creating views and loading resources.
	 */
	protected Context context;

	/**
	 * The identifier of a style to apply to the new custom dialog.  This parameter defines default
	 * style information for the dialog, which may be reconfigured with additional builder methods.
	 */
	protected int theme;

	/**
	 * Identifier of a drawable resource for custom background, or -1 if not set.
	 */
	protected int backgroundResource = -1;

	/**
	 * Custom drawable for the dialog background.
	 */
	protected Drawable backgroundDrawable;

	/**
	 * The dialog title.
	 */
	protected String title;

	/**
	 * The subtitle shown below the dialog title.
	 */
	protected String subtitle;

	/**
	 * Option to apply a custom view in place of the dialog title. If this option is enabled, the
	 * standard title view with <b>title</b>, <b>subtitle</b>, <b>iconDrawable</b>, <b>indeterminate</b>,
	 * and <b>optionInitialState</b> will not be displayed.
	 */
	protected View customTitleView;

	/**
	 * Option to show the secondary container with its progress bar and text.
	 */
	protected boolean secondaryVisible;

	/**
	 * The text shown in the secondary container.
	 */
	protected String secondaryText;

	/**
	 * Option to customize the font used in the dialog title and subtitle.
	 */
	protected Typeface titleTypeface;

	/**
	 * Option to show a horizontal progress bar for progress information.
	 */
	protected boolean progressVisible;

	/**
	 * The maximum progress value for the horizontal progress bar.
	 */
	protected int progressMax;

	/**
	 * The primary text field, usually used to pose questions to the user.
	 */
	protected String messageText;

	/**
	 * The hint shown in the input field.
	 */
	protected String inputHint;

	/**
	 * The text of the negative button, used to cancel the dialog.
	 */
	protected String negativeText;

	/**
	 * The text of the neutral button, used to perform non-positive, non-negative actions.
	 */
	protected String neutralText;

	/**
	 * The text of the positive button, used to accept the dialog message.
	 */
	protected String positiveText;

	/**
	 * Option to customize the font used in the dialog content and buttons.
	 */
	protected Typeface bodyTypeface;

	/**
	 * Option to customize the background of the web-content area; -1 leaves it unchanged.
	 */
	protected int webBackgroundColor;

	/**
	 * Option to attach a {@code DialogWebViewClient} to the web view.
	 */
	protected boolean overrideUrlLoading;

	/**
	 * The list of items to show in the dialog's list item container. This parameter shows a list of
	 * items in the dialog content area, which can be tapped to perform some action by the user.
	 * The click handler for these items is defined with the <b>singleItemListener</b> or
	 * <b>multiChoiceListener</b> options.
	 */
	protected List items;

	/**
	 * The icon to use next to the title. This option may not be used if a custom title view is
	 * specified as well.
	 */
	protected Drawable iconDrawable;

	/**
	 * Option to show an indeterminate progress indicator next to the title.
	 */
	protected boolean indeterminate;

	/**
	 * Option to show an option {@code CheckBox} next to the dialog's title.
	 */
	protected Boolean optionInitialState;

	/**
	 * Option to register a listener for the check-changed event for the title check box.
	 */
	protected CompoundButton.OnCheckedChangeListener optionCheckListener;

	/**
	 * The current progress value for the horizontal progress bar.
	 */
	protected int progressValue;

	/**
	 * The text describing the progress of the dialog.
	 */
	protected String progressMessage;

	/**
	 * When non-null, the horizontal progress bar is shown as indeterminate.
	 */
	protected Boolean progressIndeterminate;

	/**
	 * The option to display the content of a web page or HTML in the dialog.
	 */
	protected String webContent;

	/**
	 * The text string to show in the input field.
	 */
	protected String inputText;

	/**
	 * Option to add a {@code TextWatcher} for the text field.
	 */
	protected TextWatcher inputWatcher;

	/**
	 * The text determining the name for the option to show above the buttons in the dialog.
	 */
	protected String optionText;

	/**
	 * The initial on/off state for the option to show above the buttons in the dialog.
	 */
	protected boolean optionChecked;

	/**
	 * Option to register a listener for the check-changed event for the option.
	 */
	protected CompoundButton.OnCheckedChangeListener optionListener;

	/**
	 * Option to apply a custom view in place of the dialog content. If this option is enabled, the
	 * standard content views (message, secondary text, progress, web content and items) will not
	 * be set up.
	 */
	protected View customView;

	/**
	 * Option to register a listener for key events.
	 */
	protected DialogInterface.OnKeyListener keyListener;

	/**
	 * The list mode, one of <b>LIST_VIEW</b>, <b>GRID_VIEW</b>, <b>RADIO</b> or <b>MULTI_CHOICE</b>.
	 * Every mode except <b>GRID_VIEW</b> shows the items in a list view.
	 */
	protected int listMode;

	/**
	 * Option to enable the fast scrolling mode for list or grid screens.
	 */
	protected boolean fastScroll;

	/**
	 * Style variant for list items: 1 for the light dialog styles, 2 otherwise.
	 */
	protected int listType = 2;

	/**
	 * Option to register a listener that will be invoked for single-item events.
	 */
	protected DialogInterface.OnClickListener singleItemListener;

	/**
	 * Option to register a listener that will be invoked for multi-item events.
	 */
	protected DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

	/**
	 * The text color to apply to list items. The value -1 uses the default color of the dialog style.
	 */
	protected int textColor = Color.WHITE;

	/**
	 * Listener invoked with {@code DialogInterface.BUTTON_NEGATIVE} after the dialog is dismissed
	 * by the negative button.
	 */
	protected DialogInterface.OnClickListener negativeListener;

	/**
	 * Listener invoked with {@code DialogInterface.BUTTON_NEUTRAL} after the dialog is dismissed
	 * by the neutral button.
	 */
	protected DialogInterface.OnClickListener neutralListener;

	/**
	 * Listener invoked with {@code DialogInterface.BUTTON_POSITIVE} after the dialog is dismissed
	 * by the positive button.
	 */
	protected DialogInterface.OnClickListener positiveListener;

	/**
	 * Option to indicate whether the dialog is cancelable.
	 */
	protected boolean cancelable = true;

	/**
	 * Option to indicate whether the dialog should automatically be canceled when touched outside
	 * the window's bounds.
	 */
	protected boolean canceledOnTouchOutside = true;

	/**
	 * Option to register a listener for the dialog cancel event.
	 */
	protected DialogInterface.OnCancelListener cancelListener;

	/**
	 * Option to register a listener for the dismiss event of the dialog.
	 */
	protected DialogInterface.OnDismissListener dismissListener;

	/**
	 * {@code Boolean} flag indicating whether the negative button is enabled.
	 */
	protected boolean negativeEnabled = true;

	/**
	 * {@code Boolean} flag indicating whether the neutral button is enabled.
	 */
	protected boolean neutralEnabled = true;

	/**
	 * {@code Boolean} flag indicating whether the positive button is enabled.
	 */
	protected boolean positiveEnabled = true;

	/**
	 * Constructs a new builder for a dialog box using the default style. The custom dialog will
	 * create all its required views using the specified context.
	 *
	 * @param context The application context used for creating dialog views and loading resources.
	 */
	public DialogBuilder(Context context)
	{
		// Uses DEFAULT_STYLE, which keeps listType 2 unless that id equals one of the two light
		// styles.
		this(context, CustomDialog.DEFAULT_STYLE);
	}

	/**
	 * Constructs a new builder for a dialog box. The custom dialog will create all its required
	 * views using the specified context and style information.
	 *
	 * @param context The application context used for creating dialog views and loading resources.
	 * @param theme   The identifier of a style to apply to the new custom dialog.
	 */
	private DialogBuilder(Context context, int theme)
	{
		// The context is used later by create() and show() to build the dialog, and by the int
		// setters to resolve strings.
		this.context = context;
		// The two light styles switch list items to variant 1, which gives light grid backgrounds,
		// light check box and radio drawables, and the fixed light-style text colour. Every other
		// style keeps 2.
		this.theme = theme;

		/* Modify default dialog parameters based on the style of dialog. */
		if (theme == CustomDialog.STYLE_LIGHT || theme == CustomDialog.STYLE_LIGHT_ALT)
		{
			/* Use the light variant for list items. */
			listType = 1;
		}
	}

	/**
	 * Sets the title of the dialog to the application's predefined title string.
	 *
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setDefaultTitle()
	{
		// The title is resolved now from the application's own resources, not when the dialog is
		// built. A later setTitle call replaces it.
		Resources res = context.getResources();
		title = res.getString(R.string.s07);
		return this;
	}

	/**
	 * Sets the content text of the dialog.
	 *
	 * @param resourceId The resource identifier of the string.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setMessage(int resourceId)
	{
		// The string is resolved at call time. This overload and setMessage(String) write the same
		// field, so the last call wins.
		this.messageText = context.getString(resourceId);

		return this;
	}

	/**
	 * Set a listener to be invoked when the negative button of the dialog is pressed.
	 *
	 * @param text    The resource identifier of the button text.
	 * @param onEvent The {@link DialogInterface.OnClickListener} to use.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener onEvent)
	{
		// Giving button text is what makes the button visible. A null listener still leaves a
		// button that just dismisses the dialog.
		this.negativeText = context.getString(text);
		this.negativeListener = onEvent;

		return this;
	}

	/**
	 * Set the title of the dialog, usually limited to a few words.
	 *
	 * @param title The dialog title string.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setTitle(String title)
	{
		// A null title, with no icon and no custom title view, hides the whole title area.
		this.title = title;

		return this;
	}

	/**
	 * Set the title of the dialog from a string resource.
	 *
	 * @param resourceId The resource identifier of the title string.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setTitle(int resourceId)
	{
		this.title = context.getString(resourceId);

		return this;
	}

	/**
	 * Removes the dialog title, so the dialog shows no title area.
	 *
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder hideTitle()
	{
		this.title = null;

		return this;
	}

	/**
	 * Set a listener to be invoked when the negative button of the dialog is pressed.
	 *
	 * @param text    The text of the button.
	 * @param onEvent The {@link DialogInterface.OnClickListener} to use.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener onEvent)
	{
		// Passing null text hides the negative button again; the listener is replaced either way.
		this.negativeText = text;
		this.negativeListener = onEvent;

		return this;
	}

	/**
	 * Creates the dialog instance with the specified settings.
	 *
	 * @return The configured dialog instance.
	 */
	public final CustomDialog create()
	{
		/* Create a dialog instance using the builder. */
		return new CustomDialog(this);
	}

	/**
	 * Sets the content text of the dialog.
	 *
	 * @param messageText The preferred content text string.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setMessage(String messageText)
	{
		// A null message hides the message area, unless a custom content view replaces the content
		// anyway.
		this.messageText = messageText;

		return this;
	}

	/**
	 * Set a listener to be invoked when the neutral button of the dialog is pressed.
	 *
	 * @param text    The resource identifier of the button text.
	 * @param onEvent The {@link DialogInterface.OnClickListener} to use.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setNeutralButton(int text, DialogInterface.OnClickListener onEvent)
	{
		// Resolved at call time; this overwrites any earlier neutral text and listener.
		this.neutralText = context.getString(text);
		this.neutralListener = onEvent;

		return this;
	}

	/**
	 * Set a listener to be invoked when the positive button of the dialog is pressed.
	 *
	 * @param text    The text of the button.
	 * @param onEvent The {@link DialogInterface.OnClickListener} to use.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener onEvent)
	{
		// Null text hides the positive button, while a null listener keeps a button that only
		// dismisses.
		this.positiveText = text;
		this.positiveListener = onEvent;

		return this;
	}

	/**
	 * Creates the dialog instance with the specified settings, and shows it to the user.
	 *
	 * @return The configured dialog instance.
	 */
	public final CustomDialog show()
	{
		/* Create a dialog instance using the builder. */
		CustomDialog dialog = new CustomDialog(this);

		// Unlike create(), the dialog is shown before it is returned. Each call builds a fresh
		// dialog from the current builder state. The dialog keeps this builder and reads its
		// listeners and listMode again on every item click.
		dialog.show();

		return dialog;
	}

	/**
	 * Set a listener to be invoked when the positive button of the dialog is pressed.
	 *
	 * @param text    The resource identifier of the button text.
	 * @param onEvent The {@link DialogInterface.OnClickListener} to use.
	 * @return A reference to the builder so you can chain modifier calls together.
	 */
	public final DialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener onEvent)
	{
		// The string is resolved at call time and written over any earlier positive button
		// setting.
		this.positiveText = context.getString(text);
		this.positiveListener = onEvent;

		return this;
	}
}
