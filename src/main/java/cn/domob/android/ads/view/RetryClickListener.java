package cn.domob.android.ads.view;

import android.content.DialogInterface;

/**
 * RetryClickListener. Listens if the retry button is clicked.
 */
class RetryClickListener implements DialogInterface.OnClickListener {

	/**
	 * The owner AdDialogHost object.
	 */
	final AdDialogHost owner;
	
	RetryClickListener(AdDialogHost host) {
		owner = host;
	}
	
	/**
	 * Any click calls owner.onRetry(), whatever button index is passed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.onRetry();
	}

}
