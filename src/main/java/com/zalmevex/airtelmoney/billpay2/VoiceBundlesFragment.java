/*
 * Screen for buying voice bundles, either for the user's own number or for another customer.
 * onViewCreated reads the IsDataSelf extra and shows or hides the customer number views to match.
 * It fills the bundle type spinner, lets BundleTypeSelectListener fill dataBundleSpinner and wires
 * Next to VoiceBundlesNextListener. A picked contact comes back through onActivityResult.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;
import java.util.List;

public final class VoiceBundlesFragment extends PaymentFragment {
	/**
	 * Created with the fragment and never reassigned, so the listeners clear and refill this same
	 * list.
	 */
	final List requestParams = new ArrayList();

	private EditText customerNumberInput;

	/**
	 * False unless the launching intent carries IsDataSelf set to true.
	 */
	boolean isSelfData;
	Spinner dataBundleSpinner;
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, and only request code 1001 is handled, by
		// filling the customer number field from the returned contact data.
		if (resultCode != Activity.RESULT_OK) { return; }
		switch (requestCode) {
			case 1001: {
				getManager().fillNumberFromContact(data, customerNumberInput);
				break;
			}
		}
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bundles_fragment, parent, false);
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle b = getActivity().getIntent().getExtras();
		if (b != null) {
			// getBoolean gives false when the key is missing.
			isSelfData = b.getBoolean("IsDataSelf");
		}
		((TextView) getActivity().findViewById(R.id.header_text))
			.setText("VOICE BUNDLES");

		TextView customerNumberText = (TextView) getActivity().findViewById(R.id.customer_number_text);
		customerNumberInput = (EditText) getActivity().findViewById(R.id.customer_number_prompt);

		ImageButton lookupButton = (ImageButton) getActivity().findViewById(R.id.btnLookUp);
		lookupButton.setOnClickListener(new ContactLookupListener(this));

		// Same id as customerNumberInput, so this is the same field; it is the one handed to
		// VoiceBundlesNextListener.
		EditText customerNumberPrompt = (EditText) getActivity()
				.findViewById(R.id.customer_number_prompt);
		Spinner bundleTypeSpinner = (Spinner) getActivity()
				.findViewById(R.id.bundle_type_spinner);
		dataBundleSpinner = (Spinner) getActivity()
				.findViewById(R.id.data_bundle_spinner);


		// Self purchases hide the number label, field and lookup button, because the next listener
		// then sends the manager's phone number instead.
		if (!isSelfData) {
			customerNumberText.setVisibility(View.VISIBLE);
			customerNumberPrompt.setVisibility(View.VISIBLE);
			lookupButton.setVisibility(View.VISIBLE);
		} else {
			customerNumberText.setVisibility(View.GONE);
			customerNumberPrompt.setVisibility(View.GONE);
			lookupButton.setVisibility(View.GONE);
		}

		// Bundle type spinner
		ArrayAdapter<CharSequence> voiceBundleTypeAdapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.voice_bundle_type,
				android.R.layout.simple_spinner_item);
		voiceBundleTypeAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);

		bundleTypeSpinner.setAdapter(voiceBundleTypeAdapter);
		bundleTypeSpinner.setOnItemSelectedListener(new BundleTypeSelectListener(this));

		((Button) getActivity().findViewById(R.id.btnNextScreen))
			.setOnClickListener(new VoiceBundlesNextListener(this, customerNumberPrompt));
	}
}
