/*
 * Main tool grid screen: onCreate fills a ToolAdapter from ToolEntry.buildEntries, wires the
 * header icons to their click listeners and sends grid taps to onItemClick, which acts on each
 * entry's type. Types 2, 3, 4, 6 and 9 launch a named activity through launchActivity, which
 * stores the class name in the static Splash.targetActivity and starts Splash; types 1, 5 and 10
 * may first show a MessageDialog whose buttons use listeners in this package. Destroying the
 * screen starts CacheService.
 */
package velnonix.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import velnonix.caches.CacheService;
import velnonix.commonfuncs.AppHelper;
import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip2.R;

public class ToolBoxActivity extends Activity
		implements AdapterView.OnItemClickListener {
	/**
	 * The static target must be set before startActivity, since Splash reads it in onCreate and
	 * finishes at once when it is null.
	 */
	final void launchActivity(String activityClassName){
		Splash.targetActivity = activityClassName;
		Intent intent = new Intent();
		intent.setClass(this, Splash.class);
		startActivity(intent);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取指定包的启动Intent；没有启动入口时会抛出NullPointerException
        this.getPackageManager().getLaunchIntentForPackage("zsj.android.uninstall.vip2").getAction();
        
        setContentView(R.layout.toolbox_main);

        ToolAdapter adapter = new ToolAdapter();
        // buildEntries returns only the visible entries, so grid positions index that filtered
        // list, which getEntry relies on in onItemClick.
        adapter.items = ToolEntry.buildEntries(this);        
        
        if (AppHelper.isChineseLocale()) {
            findViewById(R.id.toolbox_main_logo_touming).setVisibility(View.VISIBLE);
        }
        else{
            findViewById(R.id.toolbox_main_logo_touming).setVisibility(View.GONE);
        }
        

        findViewById(R.id.toolbox_main_img_help).setOnClickListener(new HelpClickListener(this));
        
        findViewById(R.id.toolbox_main_img_thanks_to).setOnClickListener(new ThanksClickListener(this));
        
        findViewById(R.id.toolbox_main_img_rate).setOnClickListener(new RateClickListener(this)); 
        
        findViewById(R.id.toolbox_main_img_setting).setVisibility(View.GONE);
        findViewById(R.id.toolbox_main_img_setting).setOnClickListener(new SettingClickListener(this));


        GridView gridView = (GridView) findViewById(R.id.toolbox_main_gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
    	startService(new Intent(this, CacheService.class));
		super.onDestroy();
	}

	@Override
    public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
        ToolAdapter adapter = (ToolAdapter) gridView.getAdapter();
        ToolEntry entry = adapter.getEntry(position);
        // Types are checked by separate ifs rather than else-if, but an entry holds one type
        // value, so at most one branch runs. For type 1 the positive button launches through
        // DisableSysListener and the negative through UninstallSysListener.
        if(entry.type==1){
        	MessageDialog dialog = new MessageDialog(this);
        	dialog.setMessage(R.string.s64);
        	dialog.setPositiveButton(R.string.s65, new DisableSysListener(this));
        	dialog.setNegativeButton( R.string.s66, new UninstallSysListener(this));
        	dialog.show();
        }
        
        if(entry.type == 2){
        	launchActivity("velnonix.useruninstall.ActivityMain");
        }
        if(entry.type == 3){
        	launchActivity("velnonix.task.ActivityMain");
        }
        if(entry.type == 4){
        	launchActivity("velnonix.apkdelete.ActivityMain");
        }
        if(entry.type==5){
        	// When AppHelper.isFreezeAvailable returns false, the dialog offers the freeze guide
        	// instead of the freeze screen.
        	if(!AppHelper.isFreezeAvailable(getApplicationContext())){
        		MessageDialog dialog = new MessageDialog(this);
	        	dialog.setMessage(R.string.s78);
	        	dialog.setPositiveButton(R.string.confirm, new FreezeGuideListener(this));
	        	dialog.show();
        	}
        	else{
        		launchActivity("velnonix.appfreeze.ActivityMain");
        	}
        }
        if(entry.type==6){
        	launchActivity("velnonix.junkdelete.ActivityMain");
        }        
        if(entry.type==9){
        	launchActivity("velnonix.app2sd.ActivityMain");
        }
        if(entry.type==10){
        	// Type 10 opens the web address only after the user confirms, in a dialog with its
        	// title hidden.
        	MessageDialog dialog = new MessageDialog(this);
        	dialog.hideTitle();
        	dialog.setMessage( R.string.s98);
        	dialog.setPositiveButton( R.string.confirm, new OpenDriveListener(this));
        	dialog.show();
        }
    }
}
