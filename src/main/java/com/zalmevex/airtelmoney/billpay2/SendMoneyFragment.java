/*
 * Form screen for sending money: it inflates its layout, sets the header, keeps the phone number,
 * amount and message fields, and wires a contact lookup button and a next button. A result
 * returned to this fragment with RESULT_OK and request code 1001 goes to the manager, which fills
 * the phone number field from it.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;
import java.util.List;

public final class SendMoneyFragment extends PaymentFragment
{
    EditText phoneNumberField;
    EditText amountField;
    EditText messageField;

    final List requestParams = new ArrayList();

    /**
     * Any result other than RESULT_OK, and any other request code, is ignored. phoneNumberField
     * must already be bound by onViewCreated when a 1001 result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                switch (requestCode)
                {
                    // This value must match the request code used when an activity is started for
                    // a result on this fragment's behalf.
                    case 1001:
                        // Give control to the manager
                        this.getManager().fillNumberFromContact(data, this.phoneNumberField);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup parent, Bundle data)
    {
        // inflate and return the layout
        return i.inflate(R.layout.send_money_fragment, parent, false);
    }

    /**
     * Views are found through the activity, not through V, so each id must resolve there or the
     * calls below throw on null.
     */
    public void onViewCreated(View V, Bundle saved)
    {
        // call parent
        super.onViewCreated(V, saved);

        // set the header text
        ((TextView) this.getActivity().findViewById(R.id.header_text))
                .setText("SEND MONEY");

        // obtain references to EditText views
        this.phoneNumberField = (EditText) this.getActivity().findViewById(R.id.phonenumber);
        this.amountField = (EditText) this.getActivity().findViewById(R.id.amount);
        this.messageField = (EditText) this.getActivity().findViewById(R.id.message);

        // move to next activity on click
        final Button btnNext = (Button) this.getActivity().findViewById(R.id.btnNextScreen);
        final ImageButton btnLookup = (ImageButton) this.getActivity().findViewById(R.id.btnLookUp);

        btnLookup.setOnClickListener(new ContactLookupListener(this));
        btnNext.setOnClickListener(new SendMoneyNextListener(this));
    }
}
