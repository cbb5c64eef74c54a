/*
 * Loads the logged-in customer's record from the server for HomeActivity. onPreExecute shows a
 * blocking progress dialog. doInBackground posts user_id as a form field and parses the JSON array
 * reply into HomeActivity's fields. onPostExecute, back on the UI thread, dismisses the dialog,
 * saves the expiry date to the local login table, closes the database and fills the text views.
 * The background step passes failures to onPostExecute only through the error field.
 */
package app.melvovio;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchDataTask extends AsyncTask<Void, Void, Void>
{
	final HomeActivity activity;
	HttpClient httpClient;
	HttpPost httpPost;
	HttpResponse httpResponse;
	HttpEntity responseEntity;
	List<NameValuePair> params;
	JSONArray customers;
	JSONObject customer;
	/**
	 * Null means success; either catch in doInBackground sets a message, which makes onPostExecute
	 * show a toast, close the database and skip every view update.
	 */
	String error;

	FetchDataTask(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			httpClient = new DefaultHttpClient();
			// Reads serverUrl and the static userId from HomeActivity, so userId must already be
			// loaded from the login table in HomeActivity.onCreate before this task starts.
			httpPost = new HttpPost(activity.serverUrl);
			this.params = new ArrayList<NameValuePair>(1);
			this.params.add(new BasicNameValuePair("user_id", HomeActivity.userId));
			httpPost.setEntity(new UrlEncodedFormEntity(this.params));
			httpResponse = httpClient.execute(httpPost);
			responseEntity = httpResponse.getEntity();
			// Consuming the body releases the client's connection, so the same post can be
			// executed again below on this client.
			if (responseEntity != null)
			{
				responseEntity.consumeContent();
			}

			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body as a string and throws for a status of 300 or
			// higher, which lands in the outer catch with the network message; the text is kept in
			// the static HomeActivity.response.
			HomeActivity.response = httpClient.execute(httpPost, responseHandler);
			Log.d("Res", HomeActivity.response);

			try
			{
				customers = new JSONArray(HomeActivity.response);

				// Every element overwrites the same activity fields, so when the array holds
				// several objects only the last one's values remain.
				for (int i = 0; i < customers.length(); i++)
				{
					customer = customers.getJSONObject(i);
					// getString throws JSONException when a key is missing, which stops the loop
					// and goes to the inner catch.
					activity.customerId = customer.getString("id");
					activity.customerName = customer.getString("custname");
					activity.customerEmail = customer.getString("custmail");
					activity.subscriptionDuration = customer.getString("sduration");
					activity.chargeBack = customer.getString("chargeback");
					activity.refundStatus = customer.getString("refundstatus");
					activity.sellStatus = customer.getString("sellstatus");
					activity.sellAmount = customer.getString("sell");
					activity.packageName = customer.getString("package");
					activity.transactionId = customer.getString("transid");
					activity.expiryDateText = customer.getString("expirydate");
				}
			}
			catch (JSONException e)
			{
				// Parse problems (a reply that is not an array, or a missing key) get the
				// connection message; failures of the request itself get the network message
				// below.
				error = "Connection Error, Please Try again Later.";
				activity.progressDialog.dismiss();
			}
		}
		catch (Exception e)
		{
			error = "Network Error, Please Try again Later.";
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		// Dismissed here on every path, including after the inner catch has already dismissed it.
		activity.progressDialog.dismiss();
		if (error != null)
		{
			Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
			activity.database.close();
			return;
		}
		// The expiry date comes as "yyyy-MM-dd" and is kept as a yyyyMMdd number to compare with today
		String dateTime[] = activity.expiryDateText.split("-");
		// The parts "YYYY", "MM" and "DD" join into "YYYYMMDD". Zero-padded months and days keep
		// the digits aligned, so a later day always gives a larger integer than todayDate's
		// matching format.
		String year = dateTime[0];
		String month = dateTime[1];
		String date = dateTime[2];
		activity.expiryString = (year + month + date);
		// Assumes three all-digit parts; any other text makes parseInt throw NumberFormatException
		// at this point.
		activity.expiryDate = Integer.parseInt(activity.expiryString);
		// Stores the expiry as its yyyyMMdd string in the current user's login row, then closes
		// the database opened in HomeActivity.onCreate; on success this is the only close.
		activity.database.execSQL("update login set date=? where user_id=?", new Object[] { String.valueOf(activity.expiryDate), HomeActivity.userId });
		activity.database.close();
		activity.idView.setText(activity.customerId);
		activity.nameView.setText(activity.customerName);
		activity.mailView.setText(activity.customerEmail);
		// An empty field shows "Nill" rather than a blank; the same rule repeats for the
		// transaction, package, duration and expiry date views.
		if (activity.sellAmount.equals(""))
		{
			activity.amountView.setText("Nill");
		}
		else
		{
			activity.amountView.setText("$ " + activity.sellAmount);
		}
		if (activity.transactionId.equals(""))
		{
			activity.transactionView.setText("Nill");
		}
		else
		{
			activity.transactionView.setText(activity.transactionId);
		}
		if (activity.packageName.equals(""))
		{
			activity.packageView.setText("Nill");
		}
		else
		{
			activity.packageView.setText(activity.packageName);
		}
		if (activity.subscriptionDuration.equals(""))
		{
			activity.durationView.setText("Nill");
		}
		else
		{
			activity.durationView.setText(activity.subscriptionDuration);
		}
		if (activity.expiryDateText.equals(""))
		{
			activity.dateView.setText("Nill");
		}
		else
		{
			activity.dateView.setText(activity.expiryDateText);
		}
		// A chargeBack of exactly "Yes" takes precedence over the dates. Otherwise the account is
		// Active while today's number is at most the expiry number, so a today equal to the expiry
		// still counts as Active, and it reads Expire only from the next day.
		if (activity.chargeBack.equals("Yes"))
		{
			activity.statusView.setText("ChargeBack");
			activity.statusView.setTextColor(Color.RED);
		}
		else if (activity.todayDate <= activity.expiryDate)
		{
			activity.statusView.setText("Active");
			activity.statusView.setTextColor(Color.GREEN);
		}
		else
		{
			activity.statusView.setText("Expire");
			activity.statusView.setTextColor(Color.RED);
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Created on the UI thread and stored on the activity so both the inner catch and
		// onPostExecute can dismiss it; it is not cancelable, so the user waits for the task to
		// end.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("Loading");
		activity.progressDialog.setMessage("Please wait...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
}
