/*
 * Lists installed system apps, filters them by the title bar's search text, and drives the
 * uninstall flow for the app tapped in the list. loadPackages fills the static allApps, and
 * filterApps copies the matching subset into filteredApps and notifies the static adapter that
 * wraps it, so every reload calls them in that order. onItemClick stores the tapped entry in the
 * static selectedApp, which the dialog listeners read later, so it must be set before any of them
 * fires.
 */
package velnonix.sysuninstall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.ShellUtils;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements TextWatcher, AdapterView.OnItemClickListener {

	/**
	 * Static so the dialog listeners can reach it; it stays null until the first tap.
	 */
	static SystemAppInfo selectedApp = null;

	/**
	 * Keeps only packages whose application flags include FLAG_SYSTEM, then sorts them with
	 * SystemAppInfo.compareTo, which groups them by category so the adapter's headers line up.
	 */
	final void loadPackages() {
		allApps.clear();
		List pkgList = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < pkgList.size(); i++) {
			PackageInfo pkgInfo = (PackageInfo) pkgList.get(i);
			if ((pkgInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) > 0) {
				SystemAppInfo appInfo = new SystemAppInfo(pkgInfo, this);
				allApps.add(appInfo);
			}
		}
		Collections.sort(allApps);
	}

	/**
	 * Matches the lowercased search text against each entry's shown name, held in path; with no
	 * search text every app is shown. Entries keep allApps order, so category grouping survives
	 * filtering.
	 */
	final void filterApps() {
		filteredApps.clear();
		if (titleBar.hasSearchText()) {
			String searchText = titleBar.getSearchText().toLowerCase(
					Locale.getDefault());
			Iterator it = allApps.iterator();
			while (it.hasNext()) {
				SystemAppInfo entry = (SystemAppInfo) it.next();
				String shownName = entry.path.toLowerCase(Locale
						.getDefault());
				if (shownName.contains(searchText)) {
					filteredApps.add(entry);
				}
			}
		} else {
			filteredApps.addAll(allApps);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void afterTextChanged(Editable s) {
		filterApps();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * These static lists outlive the activity, and the adapter holds the filteredApps reference
	 * itself, so that list is cleared and refilled in place, never replaced.
	 */
	static List allApps = new ArrayList();
	static List filteredApps = new ArrayList();
	static AppListAdapter adapter = new AppListAdapter(filteredApps);
	private TitleBar titleBar;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// requestCode and resultCode are not checked; FallbackUninstallListener starts the
		// uninstall screen for a result with request code 0.
		if (selectedApp == null) {
			MessageDialog dialog0 = new MessageDialog(this);
			dialog0.setMessage("Memory Too Low, this app is disabled now, check it in safe mode");
			dialog0.show();
			loadPackages();
			filterApps();
			return;
		}

		// The path is built from label, which holds the package name. If that data directory still
		// exists after the uninstall screen, the user picks DeleteConfirmListener or
		// RestoreApkListener; otherwise removeApk is called with packageName, which holds the APK
		// path.
		File datapath = new File(Environment.getDataDirectory() + "/data/"
				+ selectedApp.label);
		if (datapath.exists()) {
			MessageDialog dialog = new MessageDialog(this);
			dialog.setPositiveButton("#1", new DeleteConfirmListener(this));
			dialog.setNegativeButton("#2", new RestoreApkListener(this));
			dialog.setMessage(R.string.s56);
			dialog.show();
		} else {
			ShellUtils.removeApk(selectedApp.packageName);
			loadPackages();
			filterApps();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sysuninstall_main);
		ListView listView = (ListView) findViewById(R.id.sysuninstall_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		titleBar = new TitleBar(this);
		titleBar.setTitleRes(R.string.s06);
		titleBar.setPromote(FileUtils.getSystemStorageInfo(this));
		titleBar.addSearchWatcher(this);
	}

	@Override
	public void onItemClick(android.widget.AdapterView av, View v, int i,
			long id) {
		selectedApp = (SystemAppInfo) av.getItemAtPosition(i);
		MessageDialog dialog = new MessageDialog(v.getContext());
		dialog.setTitle(selectedApp.path);
		dialog.appendMessage(selectedApp.label).appendMessage(selectedApp.packageName)
				.appendMessage(selectedApp.summary).appendMessage(selectedApp.notes);
		// The two conditions are opposite, so exactly one neutral button is set: updated system
		// apps go straight to the system uninstall screen, and the others take the backup-first
		// path.
		if (selectedApp.isUpdated()) {
			dialog.setNeutralButton(R.string.s97, new UninstallListener(this));
		}
		if (!selectedApp.isUpdated()) {
			dialog.setNeutralButton(R.string.s36, new FallbackUninstallListener(this));
		}
		dialog.setPositiveButton(R.string.s24, new OpenSearchListener(this));
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here also refreshes the list on return from the uninstall screen opened by
		// UninstallListener, which reports no result.
		loadPackages();
		filterApps();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
