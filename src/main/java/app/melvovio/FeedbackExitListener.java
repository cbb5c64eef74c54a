/*
 * OK-button handler for Feedback's alert dialog: it finishes the Feedback activity only when
 * noInternet is set; otherwise the button just closes the dialog.
 */
package app.melvovio;

import android.content.DialogInterface;

class FeedbackExitListener implements DialogInterface.OnClickListener
{
	final Feedback feedback;

	FeedbackExitListener(Feedback feedback)
	{
		this.feedback = feedback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (feedback.noInternet)
		{
			feedback.finish();
		}
	}
}
