/*
 * Splash screen that shows a loading layout and then, if ToolBoxActivity.launchActivity has set
 * the static targetActivity name, posts a SplashRunnable after delayMillis; with no target it
 * finishes at once.
 */
package velnonix.toolbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import zsj.android.uninstall.vip2.R;

public class Splash extends Activity {
	private int delayMillis = 900;		//延迟900毫秒

	static String targetActivity = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置Activity显示布局
		setContentView(R.layout.splash_loading);
		
		//未设置目标Activity时直接结束，否则delayMillis毫秒后执行
		if(targetActivity==null){
			finish();
		}
		else{
			Handler handler = new Handler();
			handler.postDelayed(new SplashRunnable(this), delayMillis);
		}
	}
}
