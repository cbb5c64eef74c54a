/*
 * Handles cancelling the login dialog. onCancel does nothing, so a cancel only closes the dialog.
 */
package com.ig.files;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {
	final FingerprintMagicLoadMain activity;
	RegisterCancelListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
