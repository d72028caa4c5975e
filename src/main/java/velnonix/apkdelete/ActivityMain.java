/*
 * Lists the .apk files found under external storage and lets the user delete them one by one or
 * all at once. Scan and delete-all work runs on worker threads that post numbered messages to
 * handler, whose callback changes apkList and the adapter on the main thread. The volatile stopped
 * flag is shared with those threads: they clear it when they start, and cancelling the progress
 * dialog sets it.
 */
package velnonix.apkdelete;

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

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener
{

	protected List apkList;
	protected ApkAdapter adapter;
	volatile boolean stopped = false;
	/**
	 * Lowercase path fragments, filled on the first scan call; a file or folder whose lowercased
	 * absolute path contains one is skipped along with everything beneath it.
	 */
	List skippedDirs;
	Handler handler;
	Thread scanThread;
	Thread deleteThread;

	public ActivityMain()
	{
		apkList = new ArrayList();
		adapter = new ApkAdapter(apkList);
		stopped = false;
		skippedDirs = new ArrayList();
		// Built during construction, which runs on the main thread, so its messages are handled
		// there.
		handler = new Handler(new ScanProgressHandler(this));
	}

	final void scanDirectory(File file)
	{
		// Testing stopped on each call makes a cancel take effect at the next entry visited, not
		// after the whole tree.
		if (file != null && file.exists() && file.canRead() && !stopped)
		{
			if (skippedDirs.size() == 0)
			{
				skippedDirs.add("/dcim/camera");
				skippedDirs.add(".android_secure");
				skippedDirs.add("/jingdong/cache");
				skippedDirs.add("com.google.android.apps.maps");
			}
			// Sent before the skip test, so skipped folders still add one to the visited count.
			handler.sendEmptyMessage(1);
			String s;
			for (Iterator iterator = skippedDirs.iterator(); iterator.hasNext();)
			{
				s = (String) iterator.next();
				// E.g. a path ending /DCIM/Camera lowercases to one ending /dcim/camera and is
				// skipped; an entry with capitals could never match.
				if (file.getAbsolutePath().toLowerCase(Locale.getDefault()).contains(s))
					return;
			}

			if (!file.isDirectory() && file.getName().toLowerCase(Locale.getDefault()).endsWith(".apk"))
			{
				// ApkInfo is built on the scan thread; only the finished object is posted to the
				// main thread.
				handler.sendMessage(handler.obtainMessage(2, new ApkInfo(file, getApplicationContext())));
			} else
			{
				if (file.isDirectory() && file.listFiles() != null)
				{
					for (File child : file.listFiles())
					{
						scanDirectory(child);
					}
				}
			}
		}
	}

	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.apk_clean_main);
		ListView listView = (ListView) findViewById(R.id.apk_clean_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		scanThread = new ScanThread(this);
		scanThread.start();
		findViewById(R.id.apk_clean_main_bt_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.apk_clean_main_bt_delete_all).setOnClickListener(new DeleteAllClickListener(this));
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		final ApkInfo info = (ApkInfo) adapter.getItem(i);
		MessageDialog messagedialog = new MessageDialog(this);
		messagedialog.setMessage(info.packageName);
		messagedialog.setPositiveButton(R.string.s33, new DeleteItemListener(this, info));
		messagedialog.setNegativeButton(R.string.s34, new InstallItemListener(this, info));
		messagedialog.show();
	}

	public void onResume()
	{
		super.onResume();
		TitleBar titlebar = new TitleBar(this);
		titlebar.setTitleRes(R.string.s10);
		titlebar.setPromoteRes(R.string.s53);
	}

	public void onDestroy()
	{
		// Leaving the screen ends a running scan, as cancelling its dialog does.
		stopped = true;
		super.onDestroy();
	}
}
