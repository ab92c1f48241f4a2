/*
 * Keeps at most one loading dialog in a static field. Showing a new one first dismisses and drops
 * the previous one, and dismissLoading clears the field even when the dialog is no longer showing.
 */
package com.cynofen.wetogether.common;

import android.content.Context;

public class LoadingDialog {
	
	public static com.cynofen.wetogether.widget.LoadingDialog dialog;
	
	public static com.cynofen.wetogether.widget.LoadingDialog showLoading(Context context, String message){
		dismissLoading();
		dialog  = new com.cynofen.wetogether.widget.LoadingDialog(context);
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}
	
	
	public static void dismissLoading(){
		if(dialog != null){
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			dialog = null;
		}
	}
	
}
