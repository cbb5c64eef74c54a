/*
 * Receives call-state changes once FingerprintMagicLoadMain registers it with the telephony
 * service. It records in callStarted that the phone went off-hook.
 */
package com.ig.files;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

	final FingerprintMagicLoadMain activity;
	private boolean callStarted = false;

	CallStateListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_OFFHOOK:
			callStarted = true;
			break;
		default:
			break;
		}
	}
}
