/*
 * Lists the files found under /system/app and /system/priv-app as two switchable lists: APK files
 * on one tab and .bak files on the other, with exactly one visible according to showApk. Each tab
 * keeps a full list, which reloadApps rebuilds and sorts, and a filtered list, which its adapter
 * reads directly and which applyFilter refills from the full list. The tab buttons set showApk,
 * then call updateListVisibility, reloadApps and applyFilter in that order. onResume runs
 * reloadApps and applyFilter, and every edit in the title bar's search box runs applyFilter. Each
 * call works only on the current tab's pair of lists.
 */
package velnonix.sysdisable;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.TitleBar;
import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements TextWatcher {
	/**
	 * Roots handed to FileUtils.listFilesInSubdirs. Matching is on the lowercased path suffix, so
	 * "Foo.APK" counts as an APK.
	 */
	private static final String[] paths = new String[]{
			"/system/app",
			"/system/priv-app"};
	private TitleBar titleBar;
	/**
	 * Package-private so the tab listeners can set it. It picks which list pair reloadApps and
	 * applyFilter touch.
	 */
	boolean showApk = true;
	
	/**
	 * The full scan result for the APK tab, kept sorted by AppInfo.compareTo.
	 */
	private List apkList = new ArrayList();
	private List apkFiltered = new ArrayList();
	/**
	 * The adapter holds this same list object, so apkFiltered is cleared and refilled in place.
	 * Assigning a new list to the field would leave the adapter showing the old one.
	 */
	private AppListAdapter apkAdapter = new AppListAdapter(apkFiltered);

	private List bakList = new ArrayList();
	private List bakFiltered = new ArrayList();
	private AppListAdapter bakAdapter = new AppListAdapter(bakFiltered);
	
	/**
	 * Exactly one of the two lists is shown.
	 */
	final void updateListVisibility()
    {
        if(showApk)
        {
            findViewById(R.id.romdiy_main_listview_apk).setVisibility(View.VISIBLE);
            findViewById(R.id.romdiy_main_listview_bak).setVisibility(View.GONE);
        } else
        {
            findViewById(R.id.romdiy_main_listview_apk).setVisibility(View.GONE);
            findViewById(R.id.romdiy_main_listview_bak).setVisibility(View.VISIBLE);
        }
    }
	
	/**
	 * Rebuilds only the current tab's full list. It leaves the filtered list and the adapter
	 * untouched, so the display changes only after applyFilter runs.
	 */
	final void reloadApps() {
		if(showApk){
			apkList.clear();
			ArrayList arraylist = FileUtils.listFilesInSubdirs(paths);
			Iterator iterator = arraylist.iterator();
			while(iterator.hasNext()){
				File file = (File)iterator.next();
	            if(file.getAbsolutePath().toLowerCase().endsWith(".apk")){
	                AppInfo appInfo = new AppInfo(file, this);
	                apkList.add(appInfo);
	            }
			}
			Collections.sort(apkList);
		} else {
			bakList.clear();
			ArrayList arraylist = FileUtils.listFilesInSubdirs(paths);
			Iterator iterator = arraylist.iterator();
			while(iterator.hasNext()){
				File file = (File)iterator.next();
				if(file.getAbsolutePath().toLowerCase().endsWith(".bak")){
		            AppInfo appInfo = new AppInfo(file, this);
		            bakList.add(appInfo);
				}
			}
			Collections.sort(bakList);
		}
	}

	/**
	 * Only this callback of the three TextWatcher methods acts, so each finished edit refilters
	 * the visible list.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
        applyFilter();
	}

	/**
	 * Must run after reloadApps, because it copies from the full list. With no search text it
	 * copies every entry. Otherwise it keeps entries whose path (the shown name) contains the text,
	 * ignoring case, so "cam" matches "Camera".
	 */
	final void applyFilter() {
		if(showApk){
			apkFiltered.clear();
			// titleBar is assigned in onCreate, which runs before the first applyFilter call from
			// onResume.
			if(titleBar.hasSearchText()){
				String s = titleBar.getSearchText().toLowerCase(Locale.getDefault());
				Iterator iterator = apkList.iterator();
				while(iterator.hasNext()){
					AppInfo appInfo = (AppInfo)iterator.next();
					if(appInfo.path.toLowerCase(Locale.getDefault()).contains(s)){
						apkFiltered.add(appInfo);
					}
				}
			} else
			{
				apkFiltered.addAll(apkList);
			}
			// Without this notification the ListView keeps drawing rows from the old contents.
			apkAdapter.notifyDataSetChanged();
		} else
		{
			bakFiltered.clear();
			if(titleBar.hasSearchText()){
				String s = titleBar.getSearchText().toLowerCase(Locale.getDefault());
				Iterator iterator = bakList.iterator();
				while(iterator.hasNext()){
					AppInfo appInfo = (AppInfo)iterator.next();
					if(appInfo.path.toLowerCase(Locale.getDefault()).contains(s)){
						bakFiltered.add(appInfo);
					}
				}
			} else
			{
				bakFiltered.addAll(bakList);
			}
			bakAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Intentionally empty; afterTextChanged alone does the work.
	 */
	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	/**
	 * Each adapter is bound once to its ListView here. Later refreshes change only the list
	 * contents, never the adapter. showApk is forced to true so the APK tab is shown first.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.romdiy_main);
		ListView apkListView = (ListView) findViewById(R.id.romdiy_main_listview_apk);
		apkListView.setAdapter(apkAdapter);
		apkListView.setOnItemClickListener(new ApkItemClickListener());
		ListView bakListView = (ListView) findViewById(R.id.romdiy_main_listview_bak);
		bakListView.setAdapter(bakAdapter);
		bakListView.setOnItemClickListener(new BakItemClickListener());
		showApk = true;
        updateListVisibility();
        Button apkButton = (Button)findViewById(R.id.romdiy_main_bt_sys_apk);
        apkButton.setText(R.string.s02);
        apkButton.setOnClickListener(new ApkTabClickListener(this));
        Button bakButton = (Button)findViewById(R.id.romdiy_main_bt_sys_bak);
        bakButton.setText(R.string.s03);
        bakButton.setOnClickListener(new BakTabClickListener(this));
        // TitleBar is built after the list setup and registers this activity as its search
        // watcher. From then on text edits reach afterTextChanged.
        titleBar = new TitleBar(this);
        titleBar.setTitleRes(R.string.s06);
        titleBar.setPromote(FileUtils.getSystemStorageInfo(this));
        titleBar.addSearchWatcher(this);
	}
	
	/**
	 * Rescans on every return to the activity, so files restored or removed in the meantime show
	 * up in the current tab.
	 */
	@Override
	public void onResume() {
		super.onResume();
        reloadApps();
        applyFilter();
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
	
}
