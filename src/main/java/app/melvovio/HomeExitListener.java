/*
 * OK-button handler for HomeActivity's dialog: it finishes HomeActivity when noInternet is set,
 * which onCreate does before showing the no-connection dialog; otherwise only the dialog closes.
 */
package app.melvovio;

import android.content.DialogInterface;

class HomeExitListener implements DialogInterface.OnClickListener
{
	final HomeActivity activity;

	HomeExitListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (activity.noInternet)
		{
			activity.finish();
		}
	}
}
