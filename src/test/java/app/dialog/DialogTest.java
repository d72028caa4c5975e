/*
 * Robolectric tests that build dialogs with DialogBuilder and MessageDialog on a freshly set-up
 * activity, then check the views of the latest dialog: visibility, texts, list rows and the which
 * values passed to listeners. A builder may be shown several times; each show makes a new dialog,
 * and the helpers always read the latest one.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import velnonix.commonfuncs.MessageDialog;
import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTest
{
	/**
	 * Subclass with no behaviour of its own, used only to construct a DialogBuilder for the test
	 * activity.
	 */
	static class Builder extends DialogBuilder
	{
		Builder(Activity a)
		{
			super(a);
		}
	}

	/**
	 * JUnit makes a new instance per test method, so each test gets its own activity and an empty
	 * clicks list of the which values that listeners received.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<Integer> clicks = new ArrayList<Integer>();

	static int shown(int id)
	{
		return dialog().findViewById(id).getVisibility();
	}

	/**
	 * checked is a Boolean, so null is a third state; the radio and multi-choice cases show a
	 * click turning it into false or true.
	 */
	static ListItem item(String title, Boolean checked)
	{
		ListItem i = new ListItem();
		i.title = title;
		i.checked = checked;
		return i;
	}

	@Test
	public void messageDialogButtonsDismissAndReportTheirId()
	{
		DialogInterface.OnClickListener l = (d, which) -> clicks.add(which);
		MessageDialog md = new MessageDialog(activity).appendMessage("first").appendMessage("second");
		md.setTitle("Title").setPositiveButton("Yes", l).setNeutralButton(R.string.s07, l).setNegativeButton("No", l);
		int[] buttons = {R.id.positiveButton, R.id.neutralButton, R.id.negativeButton};
		// Each pass shows a new dialog from the same MessageDialog, checks its one button, clicks
		// it and expects the dialog to close. The shared listener ends up holding the three which
		// values in button order.
		for(int b : buttons)
		{
			CustomDialog d = md.show();
			assertTrue(d.isShowing());
			assertEquals("Title", dialogText(R.id.title));
			assertEquals("first\n\nsecond", dialogMessage());
			assertEquals(View.VISIBLE, shown(b));
			clickDialogButton(b);
			assertFalse(d.isShowing());
		}
		assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
			DialogInterface.BUTTON_NEGATIVE), clicks);

		// With no button set, create gives a negative button labelled with R.string.s21 and no
		// positive button. Clicking it cancels the dialog, so the cancel listener adds 0 as the
		// fourth entry, at index 3.
		CustomDialog close = new MessageDialog(activity).appendMessage("only").create();
		close.setOnCancelListener(d -> clicks.add(0));
		close.show();
		assertEquals("only", dialogMessage());
		assertEquals(activity.getString(R.string.s21), dialogText(R.id.negativeButton));
		assertEquals(View.GONE, shown(R.id.positiveButton));
		clickDialogButton(R.id.negativeButton);
		assertFalse(close.isShowing());
		assertEquals(Integer.valueOf(0), clicks.get(3));
	}

	@Test
	public void radioAndMultiChoiceItems()
	{
		Builder b = new Builder(activity);
		List<ListItem> items = new ArrayList<ListItem>(Arrays.asList(item("cherry", true), item("apple", null), item("Banana", false)));
		// Sorting gives apple, Banana, cherry: the comparator does not put the capital B first, as
		// plain String order would.
		Collections.sort(items, CustomDialog.NAME_COMPARATOR);
		b.items = items;
		b.listMode = DialogBuilder.RADIO;
		b.singleItemListener = (d, which) -> clicks.add(which);
		b.show();
		ListView list = (ListView) dialog().findViewById(R.id.listView);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, shown(R.id.gridView));
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());
		String[] order = {"apple", "Banana", "cherry"};
		for(int i = 0; i < 3; i++)
		{
			View row = adapter.getView(i, null, list);
			assertEquals(order[i], ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
			assertEquals(View.VISIBLE, row.findViewById(R.id.itemRadioButton).getVisibility());
			assertEquals(View.GONE, row.findViewById(R.id.itemCheckBox).getVisibility());
		}
		// Clicking position 1 (Banana) checks it and clears the other items: cherry goes from true
		// to false and apple from null to false. The listener receives 1.
		list.performItemClick(null, 1, 0);
		assertEquals(Arrays.asList(false, true, false), Arrays.asList(items.get(0).checked, items.get(1).checked, items.get(2).checked));
		assertTrue(((CompoundButton) adapter.getView(1, null, list).findViewById(R.id.itemRadioButton)).isChecked());
		assertEquals(Arrays.asList(1), clicks);

		clicks.clear();
		List<Object> multi = new ArrayList<Object>();
		// Multi-choice reuses the same items and builder, and each click toggles an item and
		// reports its new state, with null read as unchecked. Item 0, reset to null, becomes true;
		// Banana, true after the radio pass, becomes false; cherry becomes true. The single-item
		// listener is not called.
		b.listMode = DialogBuilder.MULTI_CHOICE;
		b.multiChoiceListener = (d, which, on) -> multi.add(which + "=" + on);
		b.show();
		list = (ListView) dialog().findViewById(R.id.listView);
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.itemCheckBox).getVisibility());
		items.get(0).checked = null;
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 0);
		list.performItemClick(null, 2, 0);
		assertEquals(Arrays.asList("0=true", "1=false", "2=true"), multi);
		assertTrue(items.get(2).checked);
		assertTrue(clicks.isEmpty());

		// Grid mode swaps which of the two list views is visible.
		b.listMode = DialogBuilder.GRID_VIEW;
		b.show();
		assertEquals(View.VISIBLE, shown(R.id.gridView));
		assertEquals(View.GONE, shown(R.id.listView));
	}

	@Test
	public void buttonPanelDividersFollowVisibleButtons()
	{
		Builder b = new Builder(activity);
		b.setMessage("m");
		// Row n holds the divider visibilities with n buttons set. The first, second and third
		// dividers turn on in that order, here with the buttons added as neutral, then positive,
		// then negative.
		int[][] expected = {{View.GONE, View.GONE, View.GONE}, {View.VISIBLE, View.GONE, View.GONE},
			{View.VISIBLE, View.VISIBLE, View.GONE}, {View.VISIBLE, View.VISIBLE, View.VISIBLE}};
		for(int n = 0; n < 4; n++)
		{
			if(n == 1) b.setNeutralButton(R.string.s07, null);
			if(n == 2) b.setPositiveButton("ok", null);
			if(n == 3) b.setNegativeButton("no", null);
			b.show();
			assertArrayEquals("buttons: " + n, expected[n],
				new int[] {shown(R.id.dividerFirst), shown(R.id.dividerSecond), shown(R.id.dividerThird)});
		}
		// A button with a null listener still dismisses the dialog.
		clickDialogButton(R.id.neutralButton);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void progressWebInputOptionAndTitle()
	{
		Builder b = new Builder(activity);
		b.hideTitle();
		b.progressVisible = true;
		// With max 120 and value 37, 37 * 100 / 120 = 30.83 is shown as 30%, so the fraction is
		// dropped; the count reads 37/120.
		b.progressMax = 120;
		b.progressValue = 37;
		b.progressMessage = "copying";
		// A URL in webContent goes through loadUrl; the second builder shows HTML going through
		// loadData instead.
		b.webContent = "https://example.org/page";
		// This installs a DialogWebViewClient that, as asserted below, lets http links load
		// normally by returning false and loads asset file URLs itself by returning true.
		b.overrideUrlLoading = true;
		b.inputHint = "name";
		b.optionText = "remember";
		b.optionChecked = true;
		b.show();
		assertEquals(View.GONE, shown(R.id.titleContainer));
		assertEquals(View.VISIBLE, shown(R.id.progressContainer));
		assertEquals("30%", dialogText(R.id.percentText));
		assertEquals("37/120", dialogText(R.id.progressCount));
		assertEquals("copying", dialogText(R.id.progressMessage));
		WebView web = (WebView) dialog().findViewById(R.id.webView);
		ShadowWebView sw = shadowOf(web);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("https://example.org/page", sw.getLastLoadedUrl());
		DialogWebViewClient client = (DialogWebViewClient) sw.getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.org/next"));
		assertTrue(client.shouldOverrideUrlLoading(web, "file:///android_asset/a.html"));
		assertEquals("file:///android_asset/a.html", sw.getLastLoadedUrl());
		assertEquals(View.VISIBLE, shown(R.id.inputField));
		assertEquals("name", ((EditText) dialog().findViewById(R.id.inputField)).getHint().toString());
		CheckBox option = (CheckBox) dialog().findViewById(R.id.optionCheckBox);
		assertEquals(View.VISIBLE, option.getVisibility());
		assertEquals("remember", option.getText().toString());
		assertTrue(option.isChecked());

		// A fresh builder with only a title and indeterminate progress turned off. progressMax and
		// progressValue are not given here, and the percent and count views stay gone; the input
		// and option views also stay gone.
		b = new Builder(activity);
		b.setTitle("T");
		b.progressVisible = true;
		b.progressIndeterminate = false;
		b.webContent = "<p>Hi</p>";
		b.show();
		assertEquals(View.VISIBLE, shown(R.id.titleContainer));
		assertEquals("T", dialogText(R.id.title));
		assertEquals(View.GONE, shown(R.id.percentText));
		assertEquals(View.GONE, shown(R.id.progressCount));
		sw = shadowOf((WebView) dialog().findViewById(R.id.webView));
		assertNull(sw.getLastLoadedUrl());
		assertEquals("<p>Hi</p>", sw.getLastLoadData().data);
		assertEquals(View.GONE, shown(R.id.inputField));
		assertEquals(View.GONE, shown(R.id.optionCheckBox));
	}

	@Test
	public void iconWithoutTitleBuildsAndShows()
	{
		// An icon alone still shows the title container and the icon view, which holds the very
		// drawable given, while the title text is empty.
		Builder b = new Builder(activity);
		b.iconDrawable = new ColorDrawable(Color.RED);
		CustomDialog d = b.show();
		assertTrue(d.isShowing());
		assertEquals(View.VISIBLE, shown(R.id.titleContainer));
		assertEquals(View.VISIBLE, shown(R.id.icon));
		assertSame(b.iconDrawable, ((ImageView) dialog().findViewById(R.id.icon)).getDrawable());
		assertEquals("", dialogText(R.id.title));
	}
}
