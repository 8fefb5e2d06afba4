/*
 * Static helper around a single shared ProgressDialog. Showing it again only updates the message,
 * and dismiss clears the reference so the next show creates a new dialog.
 */
package org.torbevo.soundsdk;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog
 */
public class LoadingDialog {
	
	private static ProgressDialog dialog;
	
	public static void dismiss(){
		if(isShowing()){
			try {
				dialog.dismiss();
				dialog = null;
			} catch (Exception e) {
				// The reference is cleared even when dismiss throws, so isShowing reports false
				// afterwards.
				dialog = null;
			}
		}
	}
	
	public static void show(Context ctx, String Message){
		LoadingDialog.showWithCancelable(ctx, Message, false);
	}
	
	public static void showWithCancelable(Context ctx, String Message, boolean cancelable){
		if(!isShowing()){
			dialog = ProgressDialog.show(ctx, "", Message);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
		}else{
			// The dialog is already visible, so only its text changes; the cancelable setting is
			// not applied on this path.
			dialog.setMessage(Message);
		}
		dialog.show();
	}
	
	public static boolean isShowing(){
		return dialog != null && dialog.isShowing();
	}

}
