/*
 * Click handler that starts a direct call (ACTION_CALL rather than the dialer) to a fixed number
 * through CallDial. Any failure, such as a SecurityException when call permission is missing, is
 * printed and swallowed.
 */
package app.melvovio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialUkListener implements View.OnClickListener
{
	final CallDial dialActivity;

	DialUkListener(CallDial dialActivity)
	{
		this.dialActivity = dialActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+15555550100"));
			dialActivity.startActivity(callIntent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
