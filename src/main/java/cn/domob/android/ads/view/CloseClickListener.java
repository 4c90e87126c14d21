package cn.domob.android.ads.view;

import android.view.View;

/**
 * CloseClickListener. Listens to the close button of the dialog.
 */
class CloseClickListener implements View.OnClickListener {

	/**
	 * The owner AdDialogHost object.
	 */
	final AdDialogHost owner;

	CloseClickListener(AdDialogHost host) {
		owner = host;
	}

	/**
	 * The host activity is finished directly, without going through the cancel callback.
	 */
	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}

}
