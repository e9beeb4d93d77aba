/*
 * Together payment screen: it inflates bima_fragment, sets the header, keeps the amount and
 * reference fields and wires Next to TogetherNextListener, which reads those fields on click.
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

public final class TogetherFragment extends PaymentFragment {
	/**
	 * Untyped list of request pairs; it is null until TogetherNextListener assigns it, and
	 * TogetherConfirmListener later clears and refills it.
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
			.setText("TOGETHER WE CAN");
		// Views are found through the activity rather than the view argument, so these ids must
		// resolve in the activity's hierarchy.
		amountInput = (EditText) getActivity().findViewById(R.id.amount);
		referenceInput = (EditText) getActivity().findViewById(R.id.message);

		((Button) getActivity().findViewById(R.id.btnNextScreen))
			.setOnClickListener(new TogetherNextListener(this));

	}
}
