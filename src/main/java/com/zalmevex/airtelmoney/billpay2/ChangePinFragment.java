/*
 * PIN change screen: it inflates its layout, sets the header, binds the current, new and confirm
 * PIN fields from the activity's views, and attaches ChangePinNextClickListener to the Next
 * button.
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

public final class ChangePinFragment extends PaymentFragment {
    /**
     * ChangePinNextClickListener reads these three fields directly, so they must be bound before
     * the button listener is attached, which is the order onViewCreated follows.
     */
    EditText confirmPinInput;
    EditText currentPinInput;
    EditText newPinInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; onViewCreated binds the views afterwards.
        View v = inflater.inflate(R.layout.change_pin_fragment, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.header_text)).setText("CHANGE PIN");
        this.currentPinInput = (EditText) getActivity().findViewById(R.id.currentpin);
        this.newPinInput = (EditText) getActivity().findViewById(R.id.newpin);
        this.confirmPinInput = (EditText) getActivity().findViewById(R.id.confirmnewpin);
        Button b = (Button) getActivity().findViewById(R.id.btnNextScreen);
        ChangePinNextClickListener nextListener = new ChangePinNextClickListener(this);
        b.setOnClickListener(nextListener);
    }
}
