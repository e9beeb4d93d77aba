/*
 * Uganda Cranes payment screen: it inflates bima_fragment, sets the header, keeps the amount and
 * reference fields for UgandaNextListener to read, and attaches that listener to Next.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

import java.util.List;

public final class UgandaCranesFragment extends PaymentFragment {
	/**
	 * Untyped list of request pairs; it is null until UgandaNextListener creates it, and
	 * UgandaConfirmListener later clears it.
	 */
	List requestParams;
	EditText amountInput;
	EditText referenceInput;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bima_fragment, parent, false);
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) getActivity().findViewById(R.id.header_text))
			.setText("UGANDA CRANES");
		// Looked up through the activity, so these ids must exist in its current view hierarchy.
		amountInput = (EditText) getActivity().findViewById(R.id.amount);
		referenceInput = (EditText) getActivity().findViewById(R.id.message);

		((Button) getActivity().findViewById(R.id.btnNextScreen))
			.setOnClickListener(new UgandaNextListener(this));

	}
}
