/*
 * Form screen for requesting money: it inflates its layout, sets the header, keeps the phone
 * number, amount and message fields, and gives the next button a RequestMoneyNextListener that
 * reads them.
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

import java.util.ArrayList;
import java.util.List;

public final class RequestMoneyFragment extends PaymentFragment
{
    EditText phoneNumberField;
    EditText amountField;
    EditText messageField;

    /**
     * One list per fragment, shared by the lookup and confirm listeners; each one clears it before
     * adding its own pairs.
     */
    final List requestParams = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup parent, Bundle data)
    {
        // inflate and return the layout
        return i.inflate(R.layout.request_money_fragment, parent, false);
    }

    /**
     * Views are found through the activity, not through V, so each id must resolve in the
     * activity's hierarchy or the calls below throw on null.
     */
    public void onViewCreated(View V, Bundle saved)
    {
        // call parent
        super.onViewCreated(V, saved);

        // set the header text
        ((TextView) this.getActivity().findViewById(R.id.header_text))
                .setText("REQUEST MONEY");

        // obtain references to EditText views
        this.phoneNumberField = (EditText) this.getActivity().findViewById(R.id.phonenumber);
        this.amountField = (EditText) this.getActivity().findViewById(R.id.amount);
        this.messageField = (EditText) this.getActivity().findViewById(R.id.message);

        // move to next activity on click
        final Button btnNext = (Button) this.getActivity().findViewById(R.id.btnNextScreen);
        btnNext.setOnClickListener(new RequestMoneyNextListener(this));
    }
}
