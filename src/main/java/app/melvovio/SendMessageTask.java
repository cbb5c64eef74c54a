/*
 * Sends the Feedback form to the server and reports the result. onPreExecute shows a blocking
 * progress dialog. doInBackground posts name, email, the static HomeActivity.userId as custid,
 * contact and message through feedback.httpHelper, and stores the reply's "message" text in
 * feedback.response. onPostExecute shows that text as a toast and clears the form only on success.
 */
package app.melvovio;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SendMessageTask extends AsyncTask<Void, Void, Void>
{
	final Feedback feedback;
	List<NameValuePair> nameValuePairs;
	/**
	 * True only after the reply's "message" was read; any exception leaves it false, so the form
	 * keeps the user's input for another try.
	 */
	boolean finished = false;

	SendMessageTask(Feedback feedback)
	{
		this.feedback = feedback;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		String name = feedback.nameField.getText().toString();
		String email = feedback.emailField.getText().toString();
		String contact = feedback.contactField.getText().toString();
		String message = feedback.messageField.getText().toString();

		try
		{
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("name", name));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("custid", HomeActivity.userId));
			nameValuePairs.add(new BasicNameValuePair("contact", contact));
			nameValuePairs.add(new BasicNameValuePair("message", message));

			// An exception thrown by the request, or by getString when the reply lacks "message",
			// skips finished and goes to the catch below.
			JSONObject jsonObject = feedback.httpHelper.request(feedback.serverUrl, "POST", nameValuePairs);
			feedback.response = jsonObject.getString("message");
			finished = true;
		}
		catch (Exception e)
		{
			// Replaces the server text so onPostExecute always has a message to show.
			feedback.response = "Network Error, Please Try again Later.";
			feedback.progressDialog.dismiss();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		// Dismissed on every path, even when the catch has already dismissed it.
		feedback.progressDialog.dismiss();
		Toast.makeText(feedback.getBaseContext(), feedback.response, Toast.LENGTH_LONG).show();
		if (finished)
		{
			feedback.nameField.setText("");
			feedback.emailField.setText("");
			feedback.contactField.setText("");
			feedback.messageField.setText("");
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		feedback.progressDialog = new ProgressDialog(feedback);
		feedback.progressDialog.setMessage("Message is Sending...");
		feedback.progressDialog.setIndeterminate(false);
		feedback.progressDialog.setCancelable(false);
		feedback.progressDialog.show();
	}
}
