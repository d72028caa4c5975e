/*
 * Presents a seven-step guide built around a separate task manager package. Tapping a row opens a
 * MessageDialog titled for that step, and its confirm button runs a listener picked for the step:
 * disabling or re-enabling the package, opening the freeze screen, or the step-one and
 * open-task-manager listeners. installTaskManager and openTaskManager are static helpers that take
 * the activity as a parameter. installTaskManager copies an APK asset into private storage and
 * opens it with the package installer. openTaskManager launches the package's launcher activity,
 * or shows a message when the package is disabled.
 */
package velnonix.guide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.PackageUtils;

import zsj.android.uninstall.vip2.R;

public class MainActivityGuideOfAppFreeze extends Activity implements
		AdapterView.OnItemClickListener {

	// 未安装时, 从assets复制任务管理器apk并打开安装界面
	static void installTaskManager(MainActivityGuideOfAppFreeze freeze) {
		// An installed package makes this a no-op, so it is safe to call repeatedly.
		if (!PackageUtils.isPackageInstalled(freeze, "zsj.android.taskmanager")) {
			AssetManager assets = freeze.getAssets();
			// If the copy throws, the stack trace is printed and the install screen below is still
			// opened with whatever file exists. Both streams are closed either way.
			// World-readable, so the package installer can read the file
			try (InputStream in = assets.open("iTask_1.3.apk");
					FileOutputStream out = freeze.openFileOutput("iTask_1.3.apk", Context.MODE_WORLD_READABLE)) {
				// Copies in 1 KB chunks until read returns -1 at end of stream.
				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				out.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Rebuilds the path that openFileOutput wrote to, which lies under getFilesDir(), so
			// the intent points at the copied file.
			File file = new File(freeze.getFilesDir().getPath() + "/" + "iTask_1.3.apk");
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			// The APK MIME type routes this ACTION_VIEW intent to the system package installer.
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			freeze.startActivity(intent);
		}
	}

	// 已安装时启动任务管理器; 若已被禁用则给出提示
	static void openTaskManager(MainActivityGuideOfAppFreeze freeze) {
		// Nothing happens when the package is not installed.
		if (PackageUtils.isPackageInstalled(freeze, "zsj.android.taskmanager")) {
			// Only the explicit DISABLED state shows the message; default and enabled states both
			// go on to launch.
			if (freeze.getPackageManager().getApplicationEnabledSetting(
					"zsj.android.taskmanager") == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
				MessageDialog dialog = new MessageDialog(freeze);
				dialog.setTitle(R.string.s73);
				dialog.show();
			} else {
				try {
					Intent query = new Intent(Intent.ACTION_MAIN, null);
					query.addCategory(Intent.CATEGORY_LAUNCHER);
					// Scans every launcher activity on the device and takes the first whose
					// package name matches, ignoring case.
					for (ResolveInfo info : freeze.getPackageManager()
							.queryIntentActivities(query, 0)) {
						if (info.activityInfo.packageName
								.equalsIgnoreCase("zsj.android.taskmanager")) {
							Intent launch = new Intent(Intent.ACTION_MAIN);
							launch.addCategory(Intent.CATEGORY_LAUNCHER);
							launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							// An explicit component is used, so only that package's activity can
							// receive the launch intent.
							launch.setComponent(new ComponentName(
									"zsj.android.taskmanager", info.activityInfo.name));
							freeze.startActivity(launch);
							// Returning on the first match means at most one activity is launched;
							// when nothing matches, the loop ends and nothing is shown.
							return;
						}
					}
				} catch (Exception e) {
					// Any failure during the query or the launch is printed and dropped, and no
					// message reaches the user.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		ListView listView = (ListView) findViewById(R.id.guide_listview);
		listView.setAdapter(new GuideAdapter());
		listView.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		MessageDialog dialog = new MessageDialog(this);
		// position + 1 turns list rows 0 to 6 into steps 1 to 7; any other position matches no
		// case, and the dialog is shown with no title or button set here.
		switch (position+1) {
		case 1:
			dialog.setTitle(R.string.s79);
			dialog.setPositiveButton(R.string.confirm, new GuideStepOneListener(this));
			break;
		case 2:
			dialog.setTitle(R.string.s80);
			// Steps 2, 4 and 6 all use the same open-task-manager listener.
			dialog.setPositiveButton(R.string.confirm, new GuideOpenTaskManagerListener(this));
			break;
		case 3:
			dialog.setTitle(R.string.s81);
			dialog.setPositiveButton(R.string.confirm, new DisableTaskManagerListener(this));
			break;
		case 4:
			dialog.setTitle(R.string.s82);
			dialog.setPositiveButton(R.string.confirm, new GuideOpenTaskManagerListener(this));
			break;
		case 5:
			dialog.setTitle(R.string.s83);
			dialog.setPositiveButton(R.string.confirm, new UnfreezeClickListener(this));
			break;
		case 6:
			dialog.setTitle(R.string.s84);
			dialog.setPositiveButton(R.string.confirm, new GuideOpenTaskManagerListener(this));
			break;
		case 7:
			dialog.setTitle(R.string.s85);
			dialog.setPositiveButton(R.string.confirm, new OpenAppFreezeListener(this));
			break;
		}
		dialog.show();
	}
}
