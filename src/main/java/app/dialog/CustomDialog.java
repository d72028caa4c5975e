package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Comparator;
import java.util.List;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.StyleIds;
import app.res.ViewIds;

/**
 * Custom version of {@code AlertDialog} with a unique layout and more features.
 */
public final class CustomDialog extends Dialog
{
	/**
	 * Option to use the default style for the custom dialog.
	 */
	public static final int DEFAULT_STYLE = StyleIds.defaultDialog;

	/**
	 * Option to use a light style for the custom dialog.
	 */
	public static final int STYLE_LIGHT = StyleIds.lightDialog;

	/**
	 * Option to use a dark style for the custom dialog.
	 */
	public static final int STYLE_DARK = StyleIds.darkDialog;

	/**
	 * Option to use an alternative light style for the custom dialog.
	 */
	public static final int STYLE_LIGHT_ALT = StyleIds.lightAltDialog;

	/**
	 * Option to use an alternative dark style for the custom dialog.
	 */
	public static final int STYLE_DARK_ALT = StyleIds.darkAltDialog;

	/**
	 * Comparator that orders {@code ListItem} objects based on their title string.
	 */
	public static final Comparator NAME_COMPARATOR = new ItemNameComparator();

	/**
	 * The builder for this dialog.
	 */
	DialogBuilder builder;

	/**
	 * The container for dialog title information.
	 */
	private RelativeLayout titleContainer;

	/**
	 * The title text view.
	 */
	private TextView titleView;

	/**
	 * The subtitle text view.
	 */
	private TextView subtitleView;

	/**
	 * The dialog icon view.
	 */
	private ImageView iconView;

	/**
	 * Progress bar to be shown for title indeterminate state.
	 */
	private ProgressBar progressBar;

	/**
	 * Check box to show next to the dialog title.
	 */
	private CheckBox checkBox;

	/**
	 * Spacer view in the title area.
	 */
	private View spacer;

	/**
	 * The container for custom dialog content.
	 */
	private RelativeLayout customContainer;

	/**
	 * Scrollable container for dialog message text.
	 */
	private ScrollView contentScroll;

	/**
	 * Dialog message text.
	 */
	private TextView messageView;

	/**
	 * Container for secondary progress indicator.
	 */
	private LinearLayout secondaryContainer;

	/**
	 * Secondary progress bar indicator.
	 */
	private ProgressBar secondaryProgress;

	/**
	 * Dialog secondary text.
	 */
	private TextView secondaryText;

	/**
	 * Container for progress information.
	 */
	private RelativeLayout progressContainer;

	/**
	 * Horizontal progress bar.
	 */
	private ProgressBar horizontalProgress;

	/**
	 * The percent text shown next to the horizontal progress bar.
	 */
	private TextView percentText;

	/**
	 * The dialog progress message.
	 */
	private TextView progressMessage;

	/**
	 * The text showing progress count (out of max progress).
	 */
	private TextView progressCountText;

	/**
	 * The web view to use for showing web page or HTML content.
	 */
	private WebView webView;

	/**
	 * The list view object.
	 */
	private ListView listView;

	/**
	 * The grid view object.
	 */
	private GridView gridView;

	/**
	 * The edit text to use for text input.
	 */
	private EditText inputField;

	/**
	 * The check box to show above the buttons for an option.
	 */
	private CheckBox optionCheckBox;

	/**
	 * The divider at the top of the button panel.
	 */
	private View dividerFirst;

	/**
	 * The container for the dialog button panel.
	 */
	private LinearLayout buttonPanel;

	/**
	 * The negative button, used to cancel the dialog.
	 */
	private Button negativeButton;

	/**
	 * The neutral button, used to perform non-positive, non-negative actions.
	 */
	private Button neutralButton;

	/**
	 * The positive button, used to accept the dialog message.
	 */
	private Button positiveButton;

	/**
	 * Divider shown when there are two or more visible buttons.
	 */
	private View dividerSecond;

	/**
	 * Divider shown when there are three visible buttons.
	 */
	private View dividerThird;

	/**
	 * Flag that hides all button dividers when set.
	 */
	private boolean buttonsHidden;

	/**
	 * The click handler to use with items.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);

	/**
	 * The list adapter for use with the list/grid view.
	 */
	ListItemAdapter listAdapter;

	/**
	 * Creates a new instance of this {@code Dialog} object based on configuration settings in the
	 * specified dialog builder.
	 *
	 * This constructor is normally called by the builder; use the builder for configuration.
	 *
	 * @param builder The configuration builder containing setup options for the dialog.
	 */
	public CustomDialog(DialogBuilder builder)
	{
		// The builder's theme id becomes the dialog style, so each STYLE_ constant must name a
		// dialog style resource.
		super(builder.context, builder.theme);
		// This must run before setContentView, because the platform rejects window feature
		// requests once content is set. Removing the system title leaves the layout's own title
		// area as the only one.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.builder = builder;

		// Every findViewById below depends on this layout. An id missing from it yields null, and
		// the first later use of that view throws.
		setContentView(ResourceIds.dialogLayoutId);

		/* Initialize the references to all the views in the layout. */
		titleContainer = (RelativeLayout)findViewById(ViewIds.titleContainer);
		titleView = (TextView)findViewById(ViewIds.title);
		subtitleView = (TextView)findViewById(ViewIds.subtitle);
		iconView = (ImageView)findViewById(ViewIds.icon);
		progressBar = (ProgressBar)findViewById(ViewIds.titleProgress);
		checkBox = (CheckBox)findViewById(ViewIds.titleCheckBox);
		spacer = findViewById(ViewIds.titleSpacer);
		customContainer = (RelativeLayout)findViewById(ViewIds.customContainer);
		contentScroll = (ScrollView)findViewById(ViewIds.contentScroll);
		messageView = (TextView)findViewById(ViewIds.message);
		secondaryContainer = (LinearLayout)findViewById(ViewIds.secondaryContainer);
		secondaryProgress = (ProgressBar)findViewById(ViewIds.secondaryProgress);
		secondaryText = (TextView)findViewById(ViewIds.secondaryText);
		progressContainer = (RelativeLayout)findViewById(ViewIds.progressContainer);
		horizontalProgress = (ProgressBar)findViewById(ViewIds.horizontalProgress);
		percentText = (TextView)findViewById(ViewIds.percentText);
		progressMessage = (TextView)findViewById(ViewIds.progressMessage);
		progressCountText = (TextView)findViewById(ViewIds.progressCount);
		webView = (WebView)findViewById(ViewIds.webView);
		listView = (ListView)findViewById(ViewIds.listView);
		gridView = (GridView)findViewById(ViewIds.gridView);
		inputField = (EditText)findViewById(ViewIds.inputField);
		optionCheckBox = (CheckBox)findViewById(ViewIds.optionCheckBox);
		dividerFirst = findViewById(ViewIds.dividerFirst);
		buttonPanel = (LinearLayout)findViewById(ViewIds.buttonPanel);
		negativeButton = (Button)findViewById(ViewIds.negativeButton);
		neutralButton = (Button)findViewById(ViewIds.neutralButton);
		positiveButton = (Button)findViewById(ViewIds.positiveButton);
		dividerSecond = findViewById(ViewIds.dividerSecond);
		dividerThird = findViewById(ViewIds.dividerThird);

		/* Set up the core elements of the dialog. */
		setCancelable(builder.cancelable);
		setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
		// Listeners are set only when given, so the platform defaults stay in place otherwise.
		if (builder.keyListener != null) setOnKeyListener(builder.keyListener);
		if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
		if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
		if (builder.titleTypeface != null)
		{
			/* Apply the specified typeface to the title text, if necessary. */
			applyTypeface(builder.titleTypeface, titleView, subtitleView);
		}
		// Buttons, the input field and the option box are all TextView subclasses, so one typeface
		// call covers every one of them.
		if (builder.bodyTypeface != null)
		{
			/* Apply the specified typeface to the content text, if necessary. */
			applyTypeface(builder.bodyTypeface, messageView, secondaryText, percentText, progressMessage, progressCountText,
				inputField, optionCheckBox, negativeButton, neutralButton, positiveButton);
		}
		if (builder.backgroundDrawable != null)
		{
			/* Set the dialog background, if it was specified. */
			Drawable bg = builder.backgroundDrawable;
			// The background goes on the root view of the window, so it covers the whole dialog
			// and not just the content area.
			findViewById(android.R.id.content).getRootView().setBackgroundDrawable(bg);
		}
		// If both a drawable and a resource are given, the resource is applied second and wins.
		if (builder.backgroundResource != -1)
		{
			/* Set the dialog background, if it was specified. */
			int res = builder.backgroundResource;
			findViewById(android.R.id.content).getRootView().setBackgroundResource(res);
		}
		// A custom title view replaces every standard title element, so the title, subtitle, icon,
		// title progress and check box settings are all ignored.
		if (builder.customTitleView != null)
		{
			/* Create a custom title view. */
			View view = builder.customTitleView;
			titleContainer.removeAllViews();
			titleContainer.addView(view);
		} else if (builder.iconDrawable != null || builder.title != null)
		{
			/* Set the dialog icon, if it was specified. */
			if (builder.iconDrawable != null)
			{
				Drawable icon = builder.iconDrawable;
				iconView.setImageDrawable(icon);
			} else
			{
				iconView.setVisibility(View.GONE);
			}

			/* Set the dialog subtitle message, if it was specified. */
			if (builder.subtitle != null)
			{
				String msg = builder.subtitle;
				// The subtitle is shown and the title is pinned to the top so the two stack. The
				// title also sits between the icon and the title progress bar.
				subtitleView.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.RIGHT_OF, ViewIds.icon);
				params.addRule(RelativeLayout.LEFT_OF, ViewIds.titleProgress);
				float density = getContext().getResources().getDisplayMetrics().densityDpi;
				// This converts 6 dp to pixels: 160 dpi gives 6 px, 240 dpi gives 9 px and 320 dpi
				// gives 12 px. The cast truncates, so 120 dpi gives 4 px rather than 4.5.
				params.leftMargin = (int)(density / 160.0F * 6.0F);
				titleView.setLayoutParams(params);
				// A subtitle of 45 characters or more is selected just below, which lets a marquee
				// ellipsis scroll. Shorter subtitles stay static.
				subtitleView.setText(msg);

				/* If this is a long message, enable marquee scrolling. */
				if (msg.length() >= 45) subtitleView.setSelected(true);
			} else
			{
				// The title is re-laid out only while the subtitle is visible; otherwise the
				// layout's own title parameters are kept. In that case the title is centred
				// vertically instead of pinned to the top.
				if (subtitleView.getVisibility() == View.VISIBLE)
				{
					/* Reformat the title view to hide the unused subtitle view. */
					subtitleView.setVisibility(View.GONE);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					params.addRule(RelativeLayout.RIGHT_OF, ViewIds.icon);
					params.addRule(RelativeLayout.LEFT_OF, ViewIds.titleProgress);
					float density = getContext().getResources().getDisplayMetrics().densityDpi;
					params.leftMargin = (int)(density / 160.0F * 6.0F);
					titleView.setLayoutParams(params);
				}
			}
			// This goes through this class's setTitle override, which writes into titleView.
			setTitle(builder.title);

			/* Set up the progress bar, if it was enabled. */
			progressBar.setVisibility(builder.indeterminate ? View.VISIBLE : View.GONE);

			/* Set up the option check box, if it was enabled. */
			if (builder.optionInitialState != null)
			{
				/* Set the option value based on the value in the builder. */
				checkBox.setVisibility(View.VISIBLE);
				// optionInitialState is a Boolean, so null means no title check box, and this
				// unboxing only happens for a non-null value.
				checkBox.setChecked(builder.optionInitialState);
				checkBox.setOnCheckedChangeListener(builder.optionCheckListener);
			} else
			{
				checkBox.setVisibility(View.GONE);
			}
		} else
		{
			/* Hide the title area when neither an icon nor a title was specified. */
			titleContainer.removeAllViews();
			titleContainer.setVisibility(View.GONE);
		}
		// A custom content view skips the message, secondary, progress, web and list setup. Those
		// views keep the layout's visibility, and listAdapter stays null, so getItems() returns
		// null.
		if (builder.customView != null)
		{
			/* Set a custom view for the dialog. */
			View view = builder.customView;
			customContainer.removeAllViews();
			customContainer.addView(view);
		} else
		{
			/* Create the primary text message, if it was specified. */
			if (builder.messageText != null)
			{
				setContentScrollVisibility(View.VISIBLE);
				messageView.setText(builder.messageText);
			} else
			{
				setContentScrollVisibility(View.GONE);
			}

			/* Create the secondary message (a progress bar with message text). */
			if (builder.secondaryVisible)
			{
				setSecondaryVisibility(View.VISIBLE);
				secondaryText.setText(builder.secondaryText);
			} else
			{
				setSecondaryVisibility(View.GONE);
			}

			/* Create the progress view for progress information, if it was enabled. */
			if (builder.progressVisible)
			{
				// Any non-null progressIndeterminate selects this branch, Boolean.FALSE included.
				// Only null gives the determinate bar.
				if (builder.progressIndeterminate != null)
				{
					/* Create a progress bar for indeterminate progress. */
					setProgressContainerVisibility(View.VISIBLE);
					horizontalProgress.setIndeterminate(true);
					// Only the two light styles get the light drawable; every other theme id gets
					// the dark one.
					int id = builder.theme == STYLE_LIGHT || builder.theme == STYLE_LIGHT_ALT
						? DrawableIds.progressIndeterminateLight : DrawableIds.progressIndeterminateDark;
					horizontalProgress.setIndeterminateDrawable(getContext().getResources().getDrawable(id));
					percentText.setVisibility(View.GONE);
					progressCountText.setVisibility(View.GONE);
					progressMessage.setText(builder.progressMessage);
				} else
				{
					/* Create a horizontal progress bar with info about progress towards max value. */
					setProgressContainerVisibility(View.VISIBLE);
					percentText.setVisibility(View.VISIBLE);
					progressCountText.setVisibility(View.VISIBLE);
					int max = builder.progressMax;
					int value = builder.progressValue;
					horizontalProgress.setMax(max);
					horizontalProgress.setProgress(value);
					// The percentage is floored: 37 of 120 gives 30.83, shown as 30%. With max 0,
					// a positive value divides to Infinity, which casts to Integer.MAX_VALUE, and
					// 0/0 is NaN, which casts to 0.
					int numericalProgress = (int)Math.floor(((double)value / max) * 100.0);
					progressCountText.setText(value + "/" + max);
					percentText.setText(numericalProgress + "%");
					// progressMessage must be non-null in this branch, because its length is read
					// just below against the 35-character marquee threshold.
					progressMessage.setText(builder.progressMessage);

					/* If this is a long message, enable marquee scrolling. */
					if (builder.progressMessage.length() >= 35) progressMessage.setSelected(true);
				}
			} else
			{
				setProgressContainerVisibility(View.GONE);
			}

			/* Display a web view, if a web page address or html was specified. */
			if (builder.webContent != null)
			{
				setWebVisibility(View.VISIBLE);
				// Text that starts with "http" (https included) or ends with "html", such as
				// "page.html", is loaded as an address. Markup such as "<p>Hi</p>", or even
				// "<html>...</html>" (which ends in ">"), is loaded as data.
				String source = builder.webContent;

				/* Apply the WebViewClient object, if the flag variable was set. */
				if (builder.overrideUrlLoading) webView.setWebViewClient(new DialogWebViewClient(this));

				/* Assume it is HTML if we can't tell based on the content. */
				if (source.startsWith("http") || source.endsWith("html"))
				{
					webView.loadUrl(source);
				} else
				{
					// With a null encoding, loadData does not treat the content as base64.
					webView.loadData(source, "text/html", null);
				}

				/* Update the web view's background color. */
				if (builder.webBackgroundColor != -1)
				{
					// -1 marks the colour as unset. The builder's default of 0 is not -1, so a
					// transparent background is applied unless another colour was set.
					int color = builder.webBackgroundColor;
					webView.setBackgroundColor(color);
				}
			} else
			{
				setWebVisibility(View.GONE);
			}

			/* Set up the view for displaying a list. */
			if (builder.items != null)
			{
				// The adapter exists only when items were given, and it holds the builder's own
				// list rather than a copy.
				listAdapter = new ListItemAdapter(builder);
				// Fast scroll is set on both views, although only one of them is shown.
				gridView.setFastScrollEnabled(builder.fastScroll);
				listView.setFastScrollEnabled(builder.fastScroll);
				// Every mode other than GRID_VIEW uses the list view, including RADIO,
				// MULTI_CHOICE and an unset 0.
				if (builder.listMode != DialogBuilder.GRID_VIEW)
				{
					/* Set up the list view for display. */
					setGridVisibility(View.GONE);
					setListVisibility(View.VISIBLE);
					listView.setAdapter(listAdapter);
					// Both views share one click handler, which reads listMode from the builder at
					// click time.
					listView.setOnItemClickListener(itemClickListener);
				} else
				{
					/* Set up the grid view for display. */
					setListVisibility(View.GONE);
					setGridVisibility(View.VISIBLE);
					gridView.setAdapter(listAdapter);
					gridView.setOnItemClickListener(itemClickListener);
				}
			}
		}

		/* Format the default text settings for the input view. */
		if (builder.inputText != null || builder.inputHint != null)
		{
			// Either text or a hint alone is enough to show the field; the other one may be null.
			inputField.setVisibility(View.VISIBLE);
			inputField.setText(builder.inputText);
			inputField.setHint(builder.inputHint);

			/* Set up the dialog text watcher, if one was registered. */
			if (builder.inputWatcher != null)
			{
				TextWatcher watcher = builder.inputWatcher;
				// The watcher is added after setText, so it does not see the initial text.
				inputField.addTextChangedListener(watcher);
			}
		} else
		{
			inputField.setVisibility(View.GONE);
		}

		/* Create the view for setting up an option. */
		if (builder.optionText != null)
		{
			/* Create a check box with a custom text and initial state. */
			setOptionVisibility(View.VISIBLE);
			String text = builder.optionText;
			boolean initialState = builder.optionChecked;
			CompoundButton.OnCheckedChangeListener listener = builder.optionListener;
			optionCheckBox.setText(text);
			optionCheckBox.setChecked(initialState);
			// A null listener is skipped, leaving the option box without a change callback.
			if (listener != null) optionCheckBox.setOnCheckedChangeListener(listener);
			setOptionVisibility(View.VISIBLE);
		} else
		{
			setOptionVisibility(View.GONE);
		}

		/* Update the enabled/disabled state of the buttons. */
		setButtonEnabled(DialogInterface.BUTTON_NEGATIVE, builder.negativeEnabled);
		setButtonEnabled(DialogInterface.BUTTON_NEUTRAL, builder.neutralEnabled);
		setButtonEnabled(DialogInterface.BUTTON_POSITIVE, builder.positiveEnabled);

		/* Set up the negative button, if text was specified. */
		if (builder.negativeText != null)
		{
			// The enabled state set above applies whether or not a button ends up visible.
			String text = builder.negativeText;
			OnClickListener listener = builder.negativeListener;
			// Each visibility change recounts the visible buttons and rearranges the dividers, so
			// after the third button the panel matches the final set.
			setNegativeVisibility(View.VISIBLE);
			negativeButton.setText(text);
			// The wrapper dismisses the dialog before calling the listener. With a null listener
			// the button still dismisses the dialog.
			negativeButton.setOnClickListener(new NegativeButtonListener(this, listener));
		} else
		{
			setNegativeVisibility(View.GONE);
		}

		/* Set up the neutral button, if text was specified. */
		if (builder.neutralText != null)
		{
			String text = builder.neutralText;
			OnClickListener listener = builder.neutralListener;
			setNeutralVisibility(View.VISIBLE);
			neutralButton.setText(text);
			neutralButton.setOnClickListener(new NeutralButtonListener(this, listener));
		} else
		{
			setNeutralVisibility(View.GONE);
		}

		/* Set up the positive button, if text was specified. */
		if (builder.positiveText != null)
		{
			String text = builder.positiveText;
			OnClickListener listener = builder.positiveListener;
			setPositiveVisibility(View.VISIBLE);
			positiveButton.setText(text);
			positiveButton.setOnClickListener(new PositiveButtonListener(this, listener));
		} else
		{
			setPositiveVisibility(View.GONE);
		}
	}

	/**
	 * Updates the visibility of the content scroll container.
	 *
	 * @param visibility The view visibility flag.
	 */
	private void setContentScrollVisibility(int visibility)
	{
		contentScroll.setVisibility(visibility);
	}

	/**
	 * Updates the enabled state of a {@code Button} in the dialog.
	 *
	 * @param which   The identifier of the button. This parameter will be one of
	 *                {@code DialogInterface.BUTTON_NEGATIVE}, {@code DialogInterface.BUTTON_NEUTRAL},
	 *                or {@code DialogInterface.BUTTON_POSITIVE}.
	 * @param enabled Boolean flag indicating whether to enable the button.
	 */
	private void setButtonEnabled(int which, boolean enabled)
	{
		// Any id other than the three button constants is ignored without error.
		if (which == DialogInterface.BUTTON_NEGATIVE)
		{
			/* Modify the enabled state of the dialog's negative button. */
			negativeButton.setEnabled(enabled);
		} else if (which == DialogInterface.BUTTON_NEUTRAL)
		{
			/* Modify the enabled state of the dialog's neutral button. */
			neutralButton.setEnabled(enabled);
		} else if (which == DialogInterface.BUTTON_POSITIVE)
		{
			/* Modify the enabled state of the dialog's positive button. */
			positiveButton.setEnabled(enabled);
		}
	}

	/**
	 * Applies a {@code Typeface} object to a list of views.
	 *
	 * @param typeface The new typeface to apply to the views.
	 * @param views    The list of views to work with.
	 */
	private static void applyTypeface(Typeface typeface, View... views)
	{
		// A null entry fails every instanceof test and is skipped, so a view missing from the
		// layout does not throw here.
		for (View view : views)
		{
			/* Apply the specified typeface to the view, based on view class type. */
			if (view instanceof TextView)
			{
				TextView tv = (TextView)view;
				tv.setTypeface(typeface);
			} else if (view instanceof Button)
			{
				Button btn = (Button)view;
				btn.setTypeface(typeface);
			} else if (view instanceof EditText)
			{
				EditText edit = (EditText)view;
				edit.setTypeface(typeface);
			} else if (view instanceof CheckBox)
			{
				CheckBox chk = (CheckBox)view;
				chk.setTypeface(typeface);
			}
		}
	}

	/**
	 * Updates the visibility of the button panel based on the currently visible buttons in the dialog.
	 */
	private void updateButtonPanel()
	{
		/* Get the number of visible buttons in the dialog. */
		Button[] buttons = {negativeButton, neutralButton, positiveButton};
		// Only VISIBLE buttons are counted; INVISIBLE buttons count the same as GONE.
		int visibleCount = 0;
		for (Button button : buttons)
		{
			if (button.getVisibility() == View.VISIBLE) visibleCount += 1;
		}

		/* Make the button panel visible, if there was at least one visible button. */
		if (visibleCount > 0 && buttonPanel.getVisibility() != View.VISIBLE)
		{
			// The panel is only ever turned on here. With zero visible buttons it keeps whatever
			// visibility it already had.
			buttonPanel.setVisibility(View.VISIBLE);
		}

		/* Hide all dividers if the flag is set. */
		if (buttonsHidden)
		{
			dividerFirst.setVisibility(View.GONE);
			dividerSecond.setVisibility(View.GONE);
			dividerThird.setVisibility(View.GONE);
			return;
		}

		/* Arrange the dividers to set up the visible buttons. */
		switch (visibleCount)
		{
			/* Show divider images, if there were sufficient buttons to make a line(s). */
			case 0:
				dividerFirst.setVisibility(View.GONE);
				dividerSecond.setVisibility(View.GONE);
				dividerThird.setVisibility(View.GONE);
				break;
			// One button needs only the top divider, and each extra button adds one divider
			// between buttons. For example, two buttons show the first and second dividers.
			case 1:
				dividerFirst.setVisibility(View.VISIBLE);
				dividerSecond.setVisibility(View.GONE);
				dividerThird.setVisibility(View.GONE);
				break;
			case 2:
				dividerFirst.setVisibility(View.VISIBLE);
				dividerSecond.setVisibility(View.VISIBLE);
				dividerThird.setVisibility(View.GONE);
				break;
			case 3:
				dividerFirst.setVisibility(View.VISIBLE);
				dividerSecond.setVisibility(View.VISIBLE);
				dividerThird.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Programmatically set up the secondary container for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setSecondaryVisibility(int visibility)
	{
		secondaryContainer.setVisibility(visibility);
	}

	/**
	 * Programmatically set up the progress container for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setProgressContainerVisibility(int visibility)
	{
		progressContainer.setVisibility(visibility);
	}

	/**
	 * Programmatically set up the web container for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setWebVisibility(int visibility)
	{
		webView.setVisibility(visibility);
	}

	/**
	 * Updates the visibility of the {@code ListView} object in the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setListVisibility(int visibility)
	{
		listView.setVisibility(visibility);
	}

	/**
	 * Updates the visibility of the {@code GridView} object in the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setGridVisibility(int visibility)
	{
		gridView.setVisibility(visibility);
	}

	/**
	 * Programmatically set up the option check box for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setOptionVisibility(int visibility)
	{
		optionCheckBox.setVisibility(visibility);
	}

	/**
	 * Programmatically set up the negative button for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setNegativeVisibility(int visibility)
	{
		negativeButton.setVisibility(visibility);

		/* Update the button panel to reflect the new member. */
		updateButtonPanel();
	}

	/**
	 * Programmatically set up a neutral button for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setNeutralVisibility(int visibility)
	{
		neutralButton.setVisibility(visibility);

		/* Update the button panel to reflect the new member. */
		updateButtonPanel();
	}

	/**
	 * Programmatically set up the positive button for the dialog.
	 *
	 * @param visibility The preferred visibility flag.
	 */
	private void setPositiveVisibility(int visibility)
	{
		positiveButton.setVisibility(visibility);

		/* Update the button panel to reflect the new member. */
		updateButtonPanel();
	}

	/**
	 * Returns a list of the list items currently added to this custom dialog.
	 *
	 * @return The modifiable list of items currently displayed in the dialog.
	 *         <code>null</code> will be returned if no items were specified in the builder.
	 */
	public final List getItems()
	{
		// Returns null when the builder had no items or a custom content view was used.
		return listAdapter == null ? null : listAdapter.getItems();
	}

	/**
	 * Sets the dialog message text to a given string.
	 *
	 * @param text The new text for the dialog message.
	 */
	public final void setMessage(String text)
	{
		// Only the text changes here. If the message area was hidden at construction, it stays
		// hidden.
		messageView.setText(text);
	}

	/**
	 * Sets the dialog title text to a given value.
	 *
	 * @param resId The resource identifier of the dialog title to use.
	 */
	@Override
	public final void setTitle(int resId)
	{
		// The string is resolved through the dialog's context and then passed to the CharSequence
		// overload.
		String title = getContext().getString(resId);
		setTitle(title);
	}

	/**
	 * Sets the dialog title text to a given value.
	 *
	 * @param title The new text for the dialog title.
	 */
	@Override
	public final void setTitle(CharSequence title)
	{
		titleView.setText(title);
	}
}
