/*
 * Delayed task posted through a view by ClearDataClickListener; it runs on the main thread once
 * the delay expires and closes the shared loading dialog.
 */
package com.cynofen.wetogether.ui;

import com.cynofen.wetogether.common.LoadingDialog;

class ClearDataDismissRunnable implements Runnable {

	final ClearDataClickListener owner;

	ClearDataDismissRunnable(ClearDataClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		LoadingDialog.dismissLoading();
	}
}
