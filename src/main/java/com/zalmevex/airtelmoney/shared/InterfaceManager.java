/*
 * Base activity for the app's screens. It keeps the user's phone, name and type in the private
 * "user" preferences and runs a three-step first-run setup through the single DialogBuilder. It
 * posts requests to the server on a worker thread and shows each answer in that same dialog back
 * on the UI thread. The DialogBuilder only exists once onCreate has run, so setup and requests
 * must come after it. initId holds the initid of the last successful answer that carried one, for
 * later steps to read.
 */
package com.zalmevex.airtelmoney.shared;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.airtelmoney.AboutActivity;
import com.zalmevex.airtelmoney.FeedBackActivity;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Base of the app's screens: the stored user, the first-run setup, the one dialog, the exchange
 * with the server and the options menu.
 */
public class InterfaceManager extends Activity {
	/**
	 * Public so that listeners can turn a PIN into the auth value the same way the tests compute
	 * it.
	 */
	public final PinEncoder pinEncoder = new PinEncoder();
	private DialogBuilder dialogBuilder;
	private String initId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until this line runs, getDialogBuilder returns null.
		dialogBuilder = new DialogBuilder(this);
	}

	public final DialogBuilder getDialogBuilder() { return this.dialogBuilder; }

	/**
	 * Reads the preferences anew on each call, so the getters return null until setup's commit has
	 * stored the values.
	 */
	private SharedPreferences user() { return getSharedPreferences("user", MODE_PRIVATE); }

	public final String getPhoneNumber() { return user().getString("phone", null); }

	public final String getDisplayName() { return user().getString("name", null); }

	/** "CUSTOMER", or anything else for an agent. */
	public final String getUserType() { return user().getString("type", null); }

	/**
	 * Stays null until a successful answer carries initid. After that it keeps the last value
	 * until a later success replaces it.
	 */
	public final String getInitId() { return this.initId; }

	/**
	 * Asks for the number, then the name, then the user type, keeps them and shows the menu.
	 */
	public final void startSetup() {
		// Step 0 starts with nothing collected yet.
		new SetupListener(0, null, null).ask();
	}

	/**
	 * Each setup step is a fresh listener that carries the values gathered so far: step 0 asks for
	 * the number, step 1 for the name, and step 2 for the user type.
	 */
	private final class SetupListener implements DialogInterface.OnClickListener {
		private final int step;
		private final String phone;
		private final String name;

		SetupListener(int step, String phone, String name) {
			this.step = step;
			this.phone = phone;
			this.name = name;
		}

		void ask() {
			if (step == 0) {
				dialogBuilder.build("Welcome", "Enter your mobile number", "Mobile Number", R.layout.dialog,
						true, this, InputType.TYPE_CLASS_PHONE, false);
			} else if (step == 1) {
				dialogBuilder.build("Welcome", "Enter your name", "Name", R.layout.dialog,
						true, this, InputType.TYPE_CLASS_TEXT, false);
			} else {
				// The type step has no input field. The positive button reads "Customer", and an
				// "Agent" button is added next, with both buttons calling this listener.
				dialogBuilder.build("Welcome", "Are you a customer or an agent?", "", R.layout.dialog,
						false, this, InputType.TYPE_CLASS_TEXT, false, "Customer", false);
				dialogBuilder.getDialog().setButton(DialogInterface.BUTTON_NEGATIVE, "Agent", this);
			}
			// A dialog that cannot be cancelled keeps back presses and outside touches from
			// skipping setup.
			dialogBuilder.getDialog().setCancelable(false);
			dialogBuilder.getDialog().show();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Only the type step stores anything. The button pressed decides the type: positive
			// gives CUSTOMER, and any other button gives AGENT.
			if (step == 2) {
				user().edit().putString("phone", phone).putString("name", name)
						.putString("type", which == DialogInterface.BUTTON_POSITIVE ? "CUSTOMER" : "AGENT").commit();
				// Restarts the activity so that it now starts with a stored user.
				recreate();
				return;
			}
			String value = dialogBuilder.getInput().getText().toString();
			// The number is checked as a mobile number, while the name goes through the reference
			// check.
			ValidationResult result = step == 0 ? TransactionMenu.validateAirtelNumber(value)
					: TransactionMenu.validateReferences(value);
			if (result.getCode() == 0) {
				// After step 0, the validator's normalised number is carried forward as phone.
				// After step 1, the phone is kept and the raw typed text becomes the name.
				new SetupListener(step + 1, step == 0 ? result.getMessage() : phone, value).ask();
			} else {
				Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
				// Rebuilds and shows the same step again, with an empty field.
				ask();
			}
		}
	}

	/**
	 * Posts params, with the stored number as msisdn, to the server off the main thread. A success
	 * answer keeps its initid and shows a dialog whose button calls listener; a failure shows the
	 * server's message in a dialog that only closes.
	 */
	public final void sendRequest(final DialogBuilder builder, List params,
			final DialogInterface.OnClickListener listener, final String title, final String hint,
			final String buttonText, final boolean showInput, final boolean twoButtons, final int inputType,
			final boolean password) {
		// Copies the list so that adding msisdn leaves the caller's list unchanged.
		final List<NameValuePair> sent = new ArrayList<NameValuePair>(params);
		sent.add(new BasicNameValuePair("msisdn", getPhoneNumber()));
		final String address = getString(R.string.server_url);
		new Thread(new Runnable() {
			public void run() {
				JSONObject answer;
				try {
					// Any failure, whether network, HTTP error or a body that is not JSON, turns
					// into a null answer.
					answer = new JSONObject(post(address, sent));
				} catch (Exception e) {
					answer = null;
				}
				final JSONObject reply = answer;
				// The dialog work must run on the UI thread, so it is posted back there.
				runOnUiThread(new Runnable() {
					public void run() {
						// A missing status reads as -1, so only an explicit status of 0 counts as
						// success.
						if (reply != null && reply.optInt("status", -1) == 0) {
							if (reply.has("initid")) {
								initId = reply.optString("initid");
							}
							builder.build(title, reply.optString("message"), hint, R.layout.dialog, showInput,
									listener, inputType, password, buttonText, twoButtons);
						} else {
							// The error dialog gets a null listener, so its OK button only closes
							// it.
							builder.build("Error", reply == null ? "The server could not be reached. Please try again."
									: reply.optString("message"), "", R.layout.dialog, false, null, InputType.TYPE_CLASS_TEXT, false);
						}
						builder.getDialog().show();
					}
				});
			}
		}).start();
	}

	/**
	 * Form-encodes the pairs in list order, joined with '&', and sends a null value as empty. For
	 * example, amount "5 000" is sent as "amount=5+000". For an HTTP error status, getInputStream
	 * throws, and sendRequest treats that like an unreachable server.
	 */
	private static String post(String address, List<NameValuePair> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (NameValuePair pair : params) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until read returns -1, which marks the end of the body.
			for (int n; (n = in.read(buffer)) > 0; ) {
				answer.write(buffer, 0, n);
			}
			in.close();
			// Decodes only after the whole body has been collected, so a multibyte character split
			// across two reads still comes out whole.
			return answer.toString("UTF-8");
		} finally {
			// Runs whether the exchange succeeded or threw.
			connection.disconnect();
		}
	}

	/**
	 * Puts the phone number of the contact picked (the Intent's data) into field.
	 */
	public final void fillNumberFromContact(Intent data, EditText field) {
		// Only the first row's number is used. If the cursor is null or empty, the field keeps its
		// text.
		Cursor cursor = getContentResolver().query(data.getData(),
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				field.setText(cursor.getString(0));
			}
			cursor.close();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// These ids, 1 and 2, are the ones onOptionsItemSelected switches on.
		menu.add(Menu.NONE, 1, Menu.NONE, "About");
		menu.add(Menu.NONE, 2, Menu.NONE, "Feedback");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {
			// The home (up) button closes this screen.
			case android.R.id.home:
				finish();
				return true;
			case 1:
				startActivity(new Intent(this, AboutActivity.class));
				return true;
			case 2:
				startActivity(new Intent(this, FeedBackActivity.class));
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
