/*
 * Receives call-state changes for CallDial and records in offHook whether the phone has gone
 * off-hook at least once since the listener was created.
 */
package app.melvovio;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener
{
	final CallDial dialActivity;
	private boolean offHook = false;

	CallStateListener(CallDial dialActivity)
	{
		this.dialActivity = dialActivity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber)
	{
		switch (state)
		{
			case TelephonyManager.CALL_STATE_OFFHOOK:
				// Only OFFHOOK sets the flag; IDLE and RINGING fall to default and leave it
				// unchanged, and nothing shown here resets it.
				offHook = true;
				break;
			default:
				break;
		}
	}
}
