/*
 * Maps the view names of the dialog and list-item layouts onto the app's generated R.id values,
 * one constant per view. The groups follow the dialog from top to bottom: the title row, the
 * custom container and scrolling message, the secondary and progress sections, the web, list and
 * grid content, the input field and option box, the button panel, and finally the views of one
 * list row.
 */
package app.res;

import zsj.android.uninstall.vip2.R;

/**
 * Contains the view identifiers of the dialog and list item layouts used by the dialog library.
 */
public final class ViewIds
{
	/**
	 * The title container holds the title, subtitle, icon, progress, check box and spacer views
	 * that follow it.
	 */
	public static final int titleContainer = R.id.titleContainer;
	public static final int title = R.id.title;
	public static final int subtitle = R.id.subtitle;
	public static final int icon = R.id.icon;
	public static final int titleProgress = R.id.titleProgress;
	public static final int titleCheckBox = R.id.titleCheckBox;
	public static final int titleSpacer = R.id.titleSpacer;
	public static final int customContainer = R.id.customContainer;
	public static final int contentScroll = R.id.contentScroll;
	public static final int message = R.id.message;
	public static final int secondaryContainer = R.id.secondaryContainer;
	public static final int secondaryProgress = R.id.secondaryProgress;
	public static final int secondaryText = R.id.secondaryText;
	public static final int progressContainer = R.id.progressContainer;
	public static final int horizontalProgress = R.id.horizontalProgress;
	public static final int percentText = R.id.percentText;
	public static final int progressMessage = R.id.progressMessage;
	public static final int progressCount = R.id.progressCount;
	public static final int webView = R.id.webView;
	public static final int listView = R.id.listView;
	public static final int gridView = R.id.gridView;
	public static final int inputField = R.id.inputField;
	public static final int optionCheckBox = R.id.optionCheckBox;
	/**
	 * DialogTest shows the three dividers turning visible one per shown button, first to third, so
	 * a panel with no buttons shows none of them.
	 */
	public static final int dividerFirst = R.id.dividerFirst;
	public static final int buttonPanel = R.id.buttonPanel;
	public static final int negativeButton = R.id.negativeButton;
	public static final int neutralButton = R.id.neutralButton;
	public static final int positiveButton = R.id.positiveButton;
	public static final int dividerSecond = R.id.dividerSecond;
	public static final int dividerThird = R.id.dividerThird;
	/**
	 * In a list row only one of itemCheckBox and itemRadioButton is visible, chosen by the
	 * dialog's list mode.
	 */
	public static final int itemIcon = R.id.itemIcon;
	public static final int itemTitle = R.id.itemTitle;
	public static final int itemSubtitle = R.id.itemSubtitle;
	public static final int itemCheckBox = R.id.itemCheckBox;
	public static final int itemRadioButton = R.id.itemRadioButton;
}
