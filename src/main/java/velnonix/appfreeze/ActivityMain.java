/*
 * Lists packages that can be frozen and lets the user disable or re-enable them. onResume rebuilds
 * the shared entries list, skipping one fixed package name and every system package that is still
 * enabled. Each kept entry is marked frozen when the package manager reports it disabled, then the
 * list is sorted by label. A row tap stores the entry in selectedEntry and shows a confirm dialog
 * whose positive button runs a freeze or unfreeze listener; those listeners read selectedEntry, so
 * it must be set before the dialog appears.
 */
package velnonix.appfreeze;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Set on each tap; the dialog listeners act on whatever entry this holds when their button is
	 * pressed.
	 */
	FreezeEntry selectedEntry;

	private List entries = new ArrayList();

	FreezeListAdapter adapter = new FreezeListAdapter(entries);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_freeze_main);

		ListView listView = (ListView) findViewById(R.id.app_freeze_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		findViewById(R.id.apk_clean_main_bt_freeze_test)
				.setOnClickListener(
						new GuideButtonListener(this));
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int pos, long id) {
		Adapter adapter = parent.getAdapter();

		selectedEntry = (FreezeEntry) adapter.getItem(pos);

		MessageDialog confirmDialog = new MessageDialog(this);

		confirmDialog.setMessage(R.string.s77);

		if (selectedEntry.frozen) {
			confirmDialog.setPositiveButton(R.string.s76, new UnfreezeDialogListener(this));
		} else {
			confirmDialog.setPositiveButton(R.string.s75, new FreezeDialogListener(this));
		}

		confirmDialog.show();
	}

	/**
	 * 返回界面时刷新程序列表，设置标题栏
	 */
	@Override
	public void onResume() {
		super.onResume();

		this.entries.clear();

		List<PackageInfo> packages = this.getPackageManager().getInstalledPackages(0);

		for (PackageInfo info : packages) {
			if ("zsj.android.uninstall.vip2"
					.equalsIgnoreCase(info.packageName))
				continue;

			int flags = info.applicationInfo.flags;

			boolean disabled = getPackageManager().getApplicationEnabledSetting(info.packageName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

			// System packages are listed only when already disabled; non-system packages are
			// listed either way. Example: a disabled system app appears as frozen, while an
			// enabled system app is left out.
			if ((flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) > 0)
				if (!disabled)
					continue;

			FreezeEntry fe = new FreezeEntry(info, this);
			fe.frozen = disabled;

			this.entries.add(fe);
		}

		Collections.sort(this.entries);

		adapter.notifyDataSetChanged();

		TitleBar titleBar = new TitleBar(this);
		titleBar.setTitleRes(R.string.s72);
		// The promote line shows data storage info from FileUtils rather than a fixed string
		// resource.
		titleBar.setPromote(FileUtils.getDataStorageInfo(this));
	}
}
