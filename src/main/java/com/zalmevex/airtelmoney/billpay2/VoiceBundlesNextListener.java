/*
 * Starts a voice bundle purchase when Next is clicked. For another customer it first validates the
 * typed number and stops with a toast on failure; for the user's own number it skips that check.
 * Both paths refill the fragment's request list as an intentpaybill request for the VOICEBUNDLES
 * biller, carrying the selected bundle name, a customertype value and a bouquet code. They then
 * build the dialog with a VoiceBundlesConfirmListener and send the request with a PIN prompt.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class VoiceBundlesNextListener implements View.OnClickListener {
	private VoiceBundlesFragment fragment;
	private EditText customerNumberInput;

	VoiceBundlesNextListener(VoiceBundlesFragment fragment, EditText customerNumberInput) {
		this.fragment = fragment;
		this.customerNumberInput = customerNumberInput;
	}

	@Override public final void onClick(View v) {

/******************to send to the customer and not self *******************/
		if (!fragment.isSelfData) {
			// reference here is the typed customer number, not the bundle; the bundle name becomes
			// the request's reference.
			final String reference = customerNumberInput.getText().toString();

			ValidationResult result = TransactionMenu.validateAirtelNumber(reference);
			if (result.getCode() == 0) {
				// On success, the validation message is reused as the customertype value sent with
				// the request.
				String customertype = result.getMessage();
				// getSelectedItem returns null when the spinner has no items, so this relies on
				// BundleTypeSelectListener having filled the list.
				String bundleSelected = fragment.dataBundleSpinner.getSelectedItem().toString();

				// Clearing first drops the entries left by a previous attempt or confirm step, so
				// each click sends only this request's pairs.
				fragment.requestParams.clear();
				fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
						"intentpaybill"));
				fragment.requestParams.add(new BasicNameValuePair("biller", "VOICEBUNDLES"));
				fragment.requestParams.add(new BasicNameValuePair("reference", bundleSelected));

				if (!fragment.isSelfData) {
					fragment.requestParams.add(new BasicNameValuePair("customertype", customertype));
				}
				if (fragment.isSelfData) {
					customertype = fragment.getManager().getPhoneNumber();
					fragment.requestParams.add(new BasicNameValuePair("customertype", customertype));
				}


				// The chain maps the bundle name to a bouquet code: each test keeps the earlier
				// value unless its name matches, and a name outside the list yields an empty
				// string. For example, Kyabise Combo20 fails the first seven tests, so the value
				// stays empty; its own test then sets 9, and the later tests keep 9.
				String bouquetCode    = "";

				bouquetCode = bundleSelected.equals("Kawa 500") ? "1" : "";
				bouquetCode = bundleSelected.equals("Kawa 600") ? "2" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kawa - Weekly") ? "3" : bouquetCode;

				bouquetCode = bundleSelected.equals("Kika/Pakalast") ? "4" : bouquetCode;
				bouquetCode = bundleSelected.equals("Paka 1200") ? "5" : bouquetCode;
				bouquetCode = bundleSelected.equals("Paka Night") ? "6" : bouquetCode;
				bouquetCode = bundleSelected.equals("Paka - Weekly") ? "7" : bouquetCode;

				bouquetCode = bundleSelected.equals("Kyabise Combo10") ? "8" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise Combo20") ? "9" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise Combo75") ? "10" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise - Night") ? "11" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise - Weekly") ? "12" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise - Monthly") ? "13" : bouquetCode;

				bouquetCode = bundleSelected.equals("Mega Bonus 15K") ? "14" : bouquetCode;
				bouquetCode = bundleSelected.equals("Mega Bonus 30K") ? "16" : bouquetCode;

				fragment.requestParams.add(new BasicNameValuePair( "bouquet", bouquetCode));

				// The confirm listener keeps the bundle name, which it sends as reference along
				// with the PIN.
				final VoiceBundlesConfirmListener confirmListener = new VoiceBundlesConfirmListener(fragment, bundleSelected);
				fragment.getManager().getDialogBuilder().build(
						"Send Money",
						"Send Money Lookup Details",
						"Do you want to continue??",
						R.layout.dialog,
						true,
						confirmListener,
						InputType.TYPE_CLASS_NUMBER,
						false
				);
				// Continue in the PIN prompt leads to the confirm listener, which reuses and
				// clears this same list.
				fragment.getManager().sendRequest(
						fragment.getManager().getDialogBuilder(),
						fragment.requestParams,
						confirmListener,
						"Enter your Airtel Money PIN",
						"Enter your Airtel Money PIN",
						"Continue",
						true,
						true,
						InputType.TYPE_CLASS_NUMBER,
						true
				);
			} else {
				// The toast shows the validator's own message, and nothing is sent.
				Toast.makeText(fragment.getActivity().getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
			}
		} else {
/******************to send to self *******************/

			{
				// The number field is hidden for self purchases; since isSelfData is true here,
				// the customertype added below is the manager's phone number.
				String customertype = customerNumberInput.getText().toString();
				String bundleSelected = fragment.dataBundleSpinner.getSelectedItem().toString();

				fragment.requestParams.clear();
				fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
						"intentpaybill"));
				fragment.requestParams.add(new BasicNameValuePair("biller", "VOICEBUNDLES"));
				fragment.requestParams.add(new BasicNameValuePair("reference", bundleSelected));

				if (!fragment.isSelfData) {
					fragment.requestParams.add(new BasicNameValuePair("customertype", customertype));
				}
				if (fragment.isSelfData) {
					customertype = fragment.getManager().getPhoneNumber();
					fragment.requestParams.add(new BasicNameValuePair("customertype", customertype));
				}


				// Same bundle-name-to-code mapping as for another customer; for example, Mega
				// Bonus 30K gives 16 and an unlisted name gives an empty string.
				String bouquetCode = "";

				bouquetCode = bundleSelected.equals("Kawa 500") ? "1" : "";
				bouquetCode = bundleSelected.equals("Kawa 600") ? "2" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kawa - Weekly") ? "3" : bouquetCode;

				bouquetCode = bundleSelected.equals("Kika/Pakalast") ? "4" : bouquetCode;
				bouquetCode = bundleSelected.equals("Paka 1200") ? "5" : bouquetCode;
				bouquetCode = bundleSelected.equals("Paka Night") ? "6" : bouquetCode;
				bouquetCode = bundleSelected.equals("Paka - Weekly") ? "7" : bouquetCode;

				bouquetCode = bundleSelected.equals("Kyabise Combo10") ? "8" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise Combo20") ? "9" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise Combo75") ? "10" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise - Night") ? "11" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise - Weekly") ? "12" : bouquetCode;
				bouquetCode = bundleSelected.equals("Kyabise - Monthly") ? "13" : bouquetCode;

				bouquetCode = bundleSelected.equals("Mega Bonus 15K") ? "14" : bouquetCode;
				bouquetCode = bundleSelected.equals("Mega Bonus 30K") ? "16" : bouquetCode;

				fragment.requestParams.add(new BasicNameValuePair("bouquet", bouquetCode));

				// From here the self path matches the customer path: the same dialog build and the
				// same PIN-prompt request.
				final VoiceBundlesConfirmListener confirmListener = new VoiceBundlesConfirmListener(fragment, bundleSelected);
				fragment.getManager().getDialogBuilder().build(
						"Send Money",
						"Send Money Lookup Details",
						"Do you want to continue??",
						R.layout.dialog,
						true,
						confirmListener,
						InputType.TYPE_CLASS_NUMBER,
						false
				);
				fragment.getManager().sendRequest(
						fragment.getManager().getDialogBuilder(),
						fragment.requestParams,
						confirmListener,
						"Enter your Airtel Money PIN",
						"Enter your Airtel Money PIN",
						"Continue",
						true,
						true,
						InputType.TYPE_CLASS_NUMBER,
						true
				);
			}
		}

	}
}
