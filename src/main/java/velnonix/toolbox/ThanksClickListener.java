/*
 * Click handler that fills a MessageDialog titled Thanks with credit lines and shows it; the first
 * line is added only when AppHelper reports a Chinese locale.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.AppHelper;
import velnonix.commonfuncs.MessageDialog;

final class ThanksClickListener implements View.OnClickListener {
	ThanksClickListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setTitle("Thanks");
		// appendMessage adds lines in call order, so this localized line, when present, comes
		// before the English credits.
		if(AppHelper.isChineseLocale()){
			dialog.appendMessage("感谢MIUI团队提供MIUI组件资料，欢迎更多固件制作者向我们提供参考资料，让用户更加放心的精简系统");
		}
        dialog.appendMessage("thanks to all, who nicely offered help with localization.");
        dialog.appendMessage("[German] Anna Berger, Tom Falk, Lukas, Kiwi");
        dialog.appendMessage("[Russian] NightOwl, Ivan Petrov, grey-fox");
        dialog.appendMessage("[Norwegian] Ola Nordmann");
        dialog.appendMessage("[Spanish] Juan Pérez López");
        dialog.appendMessage("[Polish] Jan Kowalski, Adam Nowak");
        dialog.appendMessage("[portuguese] João Silva");
        dialog.appendMessage("[French] Lutin");
        dialog.appendMessage("[Japanese] kitsune");
        dialog.appendMessage("[English] Alex Smith");

		// show runs only after every line is appended, so the dialog opens with the full text.
		dialog.show();
	}

	final ToolBoxActivity activity;
}
