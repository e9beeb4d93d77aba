/*
 * Secret word change screen: it inflates its layout, sets the header, binds the three input fields
 * and wires the Next button to ChangeSecretWordNextClickListener.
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

public final class ChangeSecretWordFragment extends PaymentFragment {
    /**
     * These are bound from the ids currentpin, newpin and confirmnewpin in the secret word layout,
     * and ChangeSecretWordNextClickListener reads all three directly.
     */
    EditText confirmPinInput;
    EditText currentPinInput;
    EditText newPinInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No views are bound here; onViewCreated binds them afterwards.
        View v = inflater.inflate(R.layout.change_secretword_fragment, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.header_text)).setText("CHANGE SECRET WORD");
        this.currentPinInput = (EditText) getActivity().findViewById(R.id.currentpin);
        this.newPinInput = (EditText) getActivity().findViewById(R.id.newpin);
        this.confirmPinInput = (EditText) getActivity().findViewById(R.id.confirmnewpin);
        Button accept = (Button) getActivity().findViewById(R.id.btnNextScreen);
        ChangeSecretWordNextClickListener nextListener = new ChangeSecretWordNextClickListener(this);
        accept.setOnClickListener(nextListener);
    }
}
