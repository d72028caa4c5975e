/*
 * Shows running packages, marks those with running services, and opens an app's settings screen
 * when it is tapped. refreshProcessList rebuilds the static processes list that the static adapter
 * wraps; onResume, RefreshListener and KillAllListener call it and then update the memory text in
 * the title bar.
 */
package velnonix.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.IntentUtils;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {

	static List processes = new ArrayList<ProcessEntry>();
	static ProcessListAdapter adapter = new ProcessListAdapter(processes);
	TitleBar titleBar;

	final void refreshProcessList() {
		// Clearing and notifying first keeps the adapter from holding rows for entries that are
		// gone while the list is rebuilt.
		processes.clear();
		adapter.notifyDataSetChanged();
		ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> pidList = activityManager
				.getRunningAppProcesses();
		for (RunningAppProcessInfo info : pidList) {
			// A process can list several packages, and one package can appear under several
			// processes; contains uses ProcessEntry.equals, which compares package names, so each
			// package is added once.
			for (String p : info.pkgList) {
				if (!processes.contains(new ProcessEntry(p, this)))
					processes.add(new ProcessEntry(p, this));
			}
		}
		List<RunningServiceInfo> serviceList = activityManager
				.getRunningServices(200);
		for (RunningServiceInfo info : serviceList) {
			String shortName = info.service.getShortClassName();
			// Keeps the text after the last dot, e.g. ".sync.SyncService" gives "SyncService".
			shortName = shortName.substring(shortName.lastIndexOf(".") + 1);
			String packageName = info.service.getPackageName();
			for (Object entry : processes) {
				ProcessEntry pe = (ProcessEntry) entry;
				if (pe.packageName.equalsIgnoreCase(packageName))
					pe.serviceNames.add(shortName);
			}
		}
		// Sorting runs after the services are attached because the order puts entries with
		// services first.
		Collections.sort(processes);
		adapter.notifyDataSetChanged();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_main);
		ListView listView = (ListView) findViewById(R.id.task_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		titleBar = new TitleBar(this);
		findViewById(R.id.task_main_bt_kill_all).setOnClickListener(new KillAllListener(this));
		findViewById(R.id.task_main_bt_refresh_list).setOnClickListener(new RefreshListener(this));
	}

	@Override
	public void onItemClick(AdapterView av, View v, int i, long id) {
		Adapter la = av.getAdapter();
		ProcessEntry p = (ProcessEntry) la.getItem(i);
		Intent startSettings = IntentUtils.getAppSettingsIntent(p.packageName);
		v.getContext().startActivity(startSettings);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshProcessList();
		titleBar.setTitleRes(R.string.s09);
		titleBar.setPromote(MemoryUtils.getMemoryText(this));
	}
}
