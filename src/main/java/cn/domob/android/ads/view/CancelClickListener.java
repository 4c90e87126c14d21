package cn.domob.android.ads.view;

import android.content.DialogInterface;

/**
 * CancelClickListener. Listens if the cancel button is clicked.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

	/**
	 * The owner AdDialogHost object.
	 */
	final AdDialogHost owner;
	
	CancelClickListener(AdDialogHost host) {
		owner = host;
	}
	
	/**
	 * The dialog and which arguments are ignored. Any click on this button calls owner.onCancel().
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Called when the user clicks the cancel button.
		owner.onCancel();
	}

}
