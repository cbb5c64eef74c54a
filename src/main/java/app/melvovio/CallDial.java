/*
 * Shows a screen with two flag images, each of which starts a phone call, and keeps a call-state
 * listener registered with the telephony service for the activity's lifetime. onCreate registers
 * the listener before wiring the click handlers, and onDestroy unregisters that same instance.
 */
package app.melvovio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.weldezo.techigs.R;

public class CallDial extends Activity
{

	ImageView usFlag, ukFlag;
	/**
	 * Kept in a field so onDestroy can pass the same object back with LISTEN_NONE; passing a new
	 * instance would leave this one registered.
	 */
	CallStateListener phoneListener;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_dial_actvity);
		phoneListener = new CallStateListener(this);
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

		ukFlag = (ImageView) findViewById(R.id.uk);
		usFlag = (ImageView) findViewById(R.id.us);

		ukFlag.setOnClickListener(new DialUkListener(this));
		usFlag.setOnClickListener(new DialUsListener(this));
	}

	/**
	 * Unregisters the listener added in onCreate before the activity is torn down, so no
	 * call-state callbacks reach it afterwards.
	 */
	@Override
	protected void onDestroy()
	{
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
}
