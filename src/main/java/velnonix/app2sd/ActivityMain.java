/*
 * Shows installed packages filtered by where their APK lives, switching between those under
 * /data/app and those under /mnt/asec. loadApps rebuilds the shared entries list from the package
 * manager according to internalMode, sorts it by label and notifies the adapter, which holds the
 * same list object. The button listeners flip internalMode and reload, onResume reloads on every
 * return, and tapping a row opens the settings screen for that package.
 */
package velnonix.app2sd;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.IntentUtils;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Chooses the path prefix loadApps keeps: true keeps /data/app, false keeps /mnt/asec. It
	 * starts true, so the first list shows /data/app packages.
	 */
	boolean internalMode = true;

	/**
	 * Only cleared and refilled, never reassigned, because the adapter keeps a reference to this
	 * same list.
	 */
	protected List entries = new ArrayList();

	protected AppListAdapter adapter = new AppListAdapter(entries);

	/**
	 * 列出已安装在内置NAND或外置SD中的应用
	 */
	final void loadApps() {
		this.entries.clear();

		// 根据程序的安装位置记录，分别扫描内置NAND或外置SD
		for (PackageInfo info : this.getPackageManager()
				.getInstalledPackages(0)) {
			String path = info.applicationInfo.sourceDir;

			if (internalMode && path.startsWith("/data/app"))
				this.entries.add(new AppEntry(info, this));

			if (!internalMode && path.startsWith("/mnt/asec"))
				this.entries.add(new AppEntry(info, this));
		}

		// Sorting uses AppEntry.compareTo, so the rows follow the label order given by
		// NameComparator.
		Collections.sort(this.entries);

		adapter.notifyDataSetChanged();
	}

	/**
	 * 程序初始化，绑定列表和顶部切换按钮的监听器。
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app2sd_main);

		ListView listView = (ListView) findViewById(R.id.app2sd_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		this.findViewById(R.id.app2sd_main_bt_inside).setOnClickListener(
				new InternalButtonListener(this));
		this.findViewById(R.id.app2sd_main_bt_sd).setOnClickListener(
				new ExternalButtonListener(this));
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The position indexes the same sorted list the adapter draws, so it maps directly to the
		// tapped entry.
		AppEntry entry = (AppEntry) adapter.getItem(position);

		startActivity(IntentUtils.getAppSettingsIntent(entry.packageName));
	}

	/**
	 * 返回界面时刷新应用列表，设置标题栏
	 */
	@Override
	public void onResume() {
		super.onResume();
		this.loadApps();
		adapter.notifyDataSetChanged();

		TitleBar titleBar = new TitleBar(this);
		titleBar.setTitleRes(R.string.s11);
		titleBar.setPromoteRes(R.string.s63);
	}
}
