/*
 * Bima bill payment screen: it inflates its layout, sets the shared header text, binds the
 * reference and amount fields and hands the Next button to BimaNextClickListener.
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

public final class BimaFragment extends PaymentFragment {
    EditText referenceInput;
    EditText amountInput;
    /**
     * Left null here; BimaNextClickListener assigns a new list on each Next click, and
     * BimaConfirmListener clears and refills it.
     */
    List requestParams;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bima_fragment, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.header_text)).setText("BIMA");
        amountInput = (EditText) getActivity().findViewById(R.id.amount);
        // The reference field is the view with id message.
        referenceInput = (EditText) getActivity().findViewById(R.id.message);
        ((Button) getActivity().findViewById(R.id.btnNextScreen)).setOnClickListener(new BimaNextClickListener(this));
    }
}
