/*
 * Scans external storage for junk files and lists them largest first, for deletion one at a time
 * or all at once. Worker threads (ScanThread at creation, RescanThread on refresh, DeleteAllThread
 * on delete-all) do not change the list themselves. Instead they post numbered messages to
 * ProgressHandler on the main looper, which updates junkItems, the adapter and a progress dialog.
 * junkItems is the same list object JunkAdapter reads, so changes appear after
 * notifyDataSetChanged. The volatile cancelled flag is the only signal that stops scanDirectory.
 */
package velnonix.junkdelete;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Holds JunkFile objects; it is changed on the main thread (by the handler or a dialog click),
	 * and each change is followed by notifyDataSetChanged.
	 */
	protected List junkItems;
	protected JunkAdapter adapter;
	Handler handler;
	Thread scanThread;
	Thread deleteThread;
	/**
	 * Set by CancelCleanListener or onDestroy and checked each time scanDirectory is entered, to stop
	 * the scan.
	 */
	volatile boolean cancelled;

	/**
	 * Lowercase path fragments: a path containing one is reported as junk as a whole, and its
	 * children are not visited.
	 */
	List names;
	/**
	 * Lowercase exclusion fragments, matched against the lowercased absolute path; e.g. "baidumap"
	 * excludes /sdcard/BaiduMap/tiles.
	 */
	List keywords;

	public ActivityMain() {
		junkItems = new ArrayList();
		adapter = new JunkAdapter(junkItems);
		cancelled = false;
		names = new ArrayList();
		keywords = new ArrayList();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apk_clean_main);
		final ListView listView = (ListView) findViewById(R.id.apk_clean_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Created before the scan thread starts, because that thread sends message 0 at once; the
		// main looper makes handleMessage run on the UI thread.
		handler = new ProgressHandler(this, getMainLooper());
		scanThread = new ScanThread(this);
		scanThread.start();
		android.view.View.OnClickListener onRefreshClickListener = new RescanClickListener(this);
		android.view.View.OnClickListener onDeleteAllClickListener = new DeleteAllClickListener(this);
		findViewById(R.id.apk_clean_main_bt_refresh).setOnClickListener(
				onRefreshClickListener);
		findViewById(R.id.apk_clean_main_bt_delete_all).setOnClickListener(
				onDeleteAllClickListener);
	}

	public void onItemClick(AdapterView<?> adapter, View view, int index,
			long id) {
		// getItem returns the JunkFile object stored in junkItems, so the delete listener later
		// removes that exact instance.
		JunkFile junkFile = (JunkFile) adapter.getAdapter().getItem(index);
		MessageDialog dialog = new MessageDialog(view.getContext());
		dialog.setMessage(junkFile.path);
		// This single-item path deletes and updates the list directly, without progress messages.
		dialog.setPositiveButton(R.string.s33,
				new DeleteItemConfirmListener(this, junkFile));
		dialog.show();
	}

	public void onResume() {
		super.onResume();
		TitleBar titleBar = new TitleBar(this);
		titleBar.setTitleRes(R.string.s54);
		titleBar.setPromoteRes(R.string.s53);
	}

	public void onDestroy() {
		// Leaving the screen ends a running scan, as cancelling its dialog does.
		cancelled = true;
		super.onDestroy();
	}

	/**
	 * Depth-first walk run on a worker thread. Each path is checked in a fixed order: an exclusion
	 * keyword means skip; a names match means junk; a file ending ".cache" means junk; a directory
	 * named "cache" in any case means junk; otherwise the walk recurses. Each find is posted as
	 * message 2, and the JunkFile constructor measures its size on this thread.
	 */
	final void scanDirectory(File dir) {
		// scan directory in folder
		if (dir == null || !dir.exists() || cancelled
				|| !dir.canRead())
			return;
		// Fills the exclusion list on the first call that finds it empty.
		if (keywords.size() == 0) {
			keywords.add("/dcim/camera"); // 相机照片
			keywords.add(".android_secure"); // sd应用扩展数据
			keywords.add("baidumap");
			keywords
					.add("com.google.android.apps.maps");
		}
		if (!dir.isDirectory()) {
			// Counts only non-directories, and counts them before the exclusion check, so excluded
			// files still add to the scanned total.
			handler.sendEmptyMessage(1);// 扫描统计, +1
		}

		// 跳过包含排除关键字的路径
		Iterator keywordIterator = keywords.iterator();
		String keyword;
		while (keywordIterator.hasNext()) {
			keyword = (String) keywordIterator.next();
			if (dir.getAbsolutePath().toLowerCase(Locale.getDefault()).contains(
					keyword)) {
				return;
			}
		}

		Iterator nameIterator = names.iterator();
		String name;
		while (nameIterator.hasNext()) {
			name = (String) nameIterator.next();
			if (dir.getAbsolutePath().toLowerCase(Locale.getDefault()).contains(
					name)) {
				handler.sendMessage(handler
						.obtainMessage(2, new JunkFile(dir,
								getApplicationContext())));
				return;
			}
		}

		// Names are lowercased first, so /sdcard/app/Data.CACHE matches.
		if (!dir.isDirectory()
				&& dir.getName().toLowerCase(Locale.getDefault()).endsWith(".cache")) {
			handler.sendMessage(handler.obtainMessage(2,
					new JunkFile(dir, getApplicationContext())));
			return;
		}
		// A matching directory is reported whole; its children are neither counted nor visited.
		if (dir.isDirectory() && dir.getName().equalsIgnoreCase("cache")) {
			handler.sendMessage(handler.obtainMessage(2,
					new JunkFile(dir, getApplicationContext())));
			return;
		}

		// 递归扫描subDir
		if (dir.isDirectory() && dir.listFiles() != null) {
			// Recursion depth equals directory nesting depth below the storage root.
			for (File child : dir.listFiles()) {
				scanDirectory(child);
			}

		}
	}

}
