/*
 * Reads the login dialog fields on click and starts registration when the device is online.
 */
package com.ig.files;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.weldezo.techigs.R;
import com.network.NetworkUtils;

class RegisterClickListener implements View.OnClickListener {

	final FingerprintMagicLoadMain activity;
	private final EditText usernameField;
	private final EditText phoneField;

	RegisterClickListener(FingerprintMagicLoadMain activity,
			EditText usernameField, EditText phoneField) {
		this.activity = activity;
		this.usernameField = usernameField;
		this.phoneField = phoneField;
	}

	@Override
	public void onClick(View v) {

		FingerprintMagicLoadMain.username = usernameField.getText()
				.toString();
		// The phone number is passed as the password argument to registerUser.
		String phoneNumber = phoneField.getText()
				.toString();

		// When offline, only a toast is shown and the dialog stays open so the user can retry.
		// When online, the task starts and the dialog is dismissed.
		if (!NetworkUtils.isConnected(activity.getApplicationContext())) {
			Toast.makeText(
					activity.getApplicationContext(),
					R.string.registration_internet_error,
					Toast.LENGTH_SHORT).show();
		} else {
			activity.registerUser(FingerprintMagicLoadMain.username,
					phoneNumber);
			activity.registerDialog.dismiss();
		}
	}
}
