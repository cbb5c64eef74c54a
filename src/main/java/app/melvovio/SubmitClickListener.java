/*
 * Validates the Feedback form on submit and starts SendMessageTask only when the device is
 * connected and every field passes. Checks run in order: connection, name, email presence, email
 * format, contact, then message. Only the first failure is reported, either as an error on that
 * field or, when there is no connection, as a dialog whose OK closes Feedback.
 */
package app.melvovio;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
	final Feedback feedback;

	SubmitClickListener(Feedback feedback)
	{
		this.feedback = feedback;
	}

	@Override
	public void onClick(View arg0)
	{
		// Checked again on every click, so a connection lost after the screen opened is still
		// caught here.
		feedback.connected = feedback.networkChecker.isConnected();
		if (feedback.connected)
		{
			String name = feedback.nameField.getText().toString();
			if (name.length() != 0)
			{
				String email = feedback.emailField.getText().toString();
				if (email.length() != 0)
				{
					// isValidEmail runs only on non-empty input, so an empty email and a malformed
					// one get different messages.
					if (feedback.isValidEmail(email))
					{
						String contact = feedback.contactField.getText().toString();
						if (contact.length() != 0)
						{
							String message = feedback.messageField.getText().toString();
							if (message.length() != 0)
							{
								new SendMessageTask(feedback).execute();
							}
							else
							{
								feedback.messageField.setError("Message is Required!");
							}
						}
						else
						{
							feedback.contactField.setError("Contact No. is Required");
						}
					}
					else
					{
						feedback.emailField.setError("Invalid Email");
					}
				}
				else
				{
					feedback.emailField.setError("Email is Required!");
				}
			}
			else
			{
				feedback.nameField.setError("Name is Required!");
			}
		}
		else
		{
			// Set before the dialog so FeedbackExitListener finishes Feedback when OK is pressed.
			feedback.noInternet = true;
			feedback.showDialog(feedback, "No Internet", "Please check internet connection.", false);
		}
	}
}
