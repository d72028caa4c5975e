/*
 * Lists installed non-system packages and lets the user check several and uninstall them, either
 * one at a time through the system uninstall screen or as one batch after a confirm dialog.
 * allApps holds every loaded package, sorted by AppInfo.compareTo. visibleApps is the
 * search-filtered subset and is the same list object the adapter draws, so it is changed in place
 * and followed by notifyDataSetChanged. Loading happens in onResume, which also runs after
 * onCreate, and again after a sort-mode change or a batch uninstall.
 */
package velnonix.useruninstall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements android.text.TextWatcher, android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener {

	private List allApps;
	private PackageListAdapter adapter;
	private String ownPackage;
	private TitleBar titleBar;
	/**
	 * Package-private so UninstallConfirmListener can read the checked entries shown on screen.
	 */
	List visibleApps;

	public ActivityMain() {
		allApps = new ArrayList();
		visibleApps = new ArrayList();
		// The adapter keeps this list reference, so visibleApps must only be cleared and refilled,
		// never reassigned.
		adapter = new PackageListAdapter(visibleApps);
		ownPackage = "zsj.android.uninstall.vip2";
	}

	/**
	 * Keeps apps whose path, the text each row shows as its name, contains the search text in any
	 * case; for example "cal" keeps a row named "Calendar". With no search text every loaded app
	 * is shown. Check marks are left as they are, but updateButtons then counts only the checked
	 * apps that are still visible.
	 */
	final void applyFilter() {
		visibleApps.clear();
		if (titleBar.hasSearchText()) {
			String s = titleBar.getSearchText().toLowerCase(Locale.getDefault());
			Iterator iterator = allApps.iterator();
			while (iterator.hasNext()) {
				AppInfo appinfo = (AppInfo) iterator.next();
				if (appinfo.path.toLowerCase(Locale.getDefault()).contains(s))
					visibleApps.add(appinfo);
			}
		} else {
			visibleApps.addAll(allApps);
		}
		adapter.notifyDataSetChanged();
		updateButtons();
	}

	private void updateButtons() {
		// Both uninstall buttons show only while at least one visible app is checked.
		int visibility = View.GONE;
		Iterator iterator = visibleApps.iterator();
		while (iterator.hasNext()) {
			AppInfo appinfo = (AppInfo) iterator.next();
			if (appinfo.selected)
				visibility = View.VISIBLE;
		}
		findViewById(R.id.quickuninstall_main_button_uninstall).setVisibility(
				visibility);
		findViewById(R.id.quickuninstall_main_button_uninstall_root)
				.setVisibility(visibility);
	}

	final void loadUserApps() {
		allApps.clear();
		for (Iterator iterator = getPackageManager().getInstalledPackages(0)
				.iterator(); iterator.hasNext();) {
			// The own-package test checks whether this package name appears inside ownPackage, and
			// a package is kept only when its FLAG_SYSTEM bit is clear.
			PackageInfo packageinfo = (PackageInfo) iterator.next();
			// skip this app itself and system apps
			if (!ownPackage.contains(packageinfo.packageName)
					&& (packageinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
				allApps.add(new AppInfo(packageinfo, this));
		}

		// The order follows whatever sort mode AppInfo.compareTo reads at this moment.
		Collections.sort(allApps);
	}

	@Override
	public void afterTextChanged(Editable s) {
		applyFilter();
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog;
		switch (v.getId()) {
		case R.id.quickuninstall_main_button_uninstall:
			// Each checked visible app is unchecked and gets its own ACTION_DELETE request built
			// from "package:" plus its label field, which the AppInfo constructor fills from the
			// holder's packageName.
			for (Iterator<?> iter = visibleApps.iterator(); iter.hasNext();) {
				final AppInfo app = (AppInfo) iter.next();

				if (!app.selected)
					continue;
				app.selected = false;
				final String packageURI = "package:" + app.label;
				Intent uninstallIntent = new Intent();
				uninstallIntent
						.setAction(Intent.ACTION_DELETE);
				uninstallIntent.setData(Uri.parse(packageURI));

				startActivity(uninstallIntent);
			}
			break;
		// Nothing is removed here; the batch uninstall runs only if the dialog's positive button
		// triggers UninstallConfirmListener.
		case R.id.quickuninstall_main_button_uninstall_root:
			dialog = new MessageDialog(this);
			dialog.setMessage(R.string.s69);
			dialog.setPositiveButton(R.string.s57,
					new UninstallConfirmListener(this));
			dialog.show();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickuninstall_main_mode_list);
		ListView listview = (ListView) findViewById(R.id.quickuninstall_main_mode_list_listview);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		findViewById(R.id.quickuninstall_main_button_uninstall)
				.setOnClickListener(this);
		findViewById(R.id.quickuninstall_main_button_uninstall_root)
				.setOnClickListener(this);
		titleBar = new TitleBar(this);
		titleBar.setTitleRes(R.string.s08);

		titleBar.setPromote(FileUtils.getDataStorageInfo(this));
		titleBar.setSortClickListener(new ReloadClickListener(this));
		// Search edits come back through afterTextChanged, which reapplies the filter.
		titleBar.addSearchWatcher(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		AppInfo appinfo;
		// Position i indexes the adapter's list, which is visibleApps, so this is the entry the
		// user tapped.
		appinfo = (AppInfo) adapterview.getAdapter().getItem(i);
		appinfo.selected = !appinfo.selected;
		adapter.notifyDataSetChanged();
		updateButtons();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Clearing every check means a following onResume finds nothing pending and starts no
			// uninstall.
			for (Object app : allApps)
				((AppInfo) app).selected = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This scans allApps, so checked apps hidden by the current search are included.
		Iterator<?> iter = allApps.iterator();
		// uninstall the remaining selected apps one at a time, each on return to this activity
		while (iter.hasNext()) {
			AppInfo app = (AppInfo) iter.next();
			if (!app.selected)
				continue;
			app.selected = false;
			final String packageURI = "package:" + app.label;
			Intent uninstallIntent = new Intent();
			uninstallIntent.setAction(Intent.ACTION_DELETE);
			uninstallIntent.setData(Uri.parse(packageURI));
			startActivity(uninstallIntent);
			// Returning after one launch puts off the reload; once no checked app is left, the
			// list is reloaded so removed packages drop out.
			return;
		}
		loadUserApps();
		applyFilter();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
