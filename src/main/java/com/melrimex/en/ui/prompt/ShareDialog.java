/*
 * Shows a share dialog at the bottom of the screen with four platform buttons and a cancel button.
 * onCreate sets the layout and binds each button to a listener that carries an integer platform
 * code. It then sizes and places the window. A tap reports the code to the caller's callback and
 * closes the dialog; cancel only closes it.
 */
package com.melrimex.en.ui.prompt;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melrimex.teacher.R;
import com.app.core.ActivityUtils;
import com.app.core.UICallback;
import com.app.core.prompt.BaseDialog;

public class ShareDialog extends BaseDialog {

	private Activity activity;
	PlatformSelectCallback callback;
	public ShareDialog(Activity activity, PlatformSelectCallback callback) {
		super(activity);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_share);
		init();
		setLocation();
	}

	private void init(){
		View btnWxSession = findViewById(R.id.item_wx_session);
		View btnWxTimeline = findViewById(R.id.item_wx_timeline);
		View btnQQ = findViewById(R.id.item_qq_session);
		View btnQQZone = findViewById(R.id.item_qq_zone);
		ActivityUtils.setOnClick(findViewById(R.id.btn_cancel), new ShareDialogCancelListener(this));
		// The codes sent are item_wx_session 4, item_wx_timeline 5, item_qq_session 2 and
		// item_qq_zone 3; the receiver must use the same numbering.
		ActivityUtils.setOnClick(btnWxSession, new PlatformClickListener(4));
		ActivityUtils.setOnClick(btnWxTimeline, new PlatformClickListener(5));
		ActivityUtils.setOnClick(btnQQ, new PlatformClickListener(2));
		ActivityUtils.setOnClick(btnQQZone, new PlatformClickListener(3));
	}

	/**
	 * An inner class, so it can read the dialog's callback; that callback must be non-null when
	 * any platform button is tapped.
	 */
	private class PlatformClickListener extends UICallback{
		private int platform;

		public PlatformClickListener(int platform) {
			this.platform = platform;
		}

		@Override
		public void onClick(View v) {
			callback.onPlatformSelected(platform);
			// The dialog closes after the callback returns, so the callback still runs with the
			// dialog open.
			ShareDialog.this.dismiss();
		}
	}

	public void setLocation(){
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Integer math leaves the full width, for example 1080 * 9 / 9 = 1080 px.
		lp.width = getContext().getResources().getDisplayMetrics().widthPixels*9/9; // 宽度为屏幕宽度
		getWindow().setAttributes(lp);
		// Gravity and the enter/exit animation are set on the live window after setContentView, so
		// they apply when the dialog appears.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setWindowAnimations(R.style.dialogWindowAnimButtomToTop);
	}
	
	@Override
	public void show() {
		super.show();
	}

	public interface PlatformSelectCallback{
		void onPlatformSelected(int platform);
	}
}
