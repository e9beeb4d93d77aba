/*
 * Screen for paying a postpaid bill through two requests that share the params list. lookupBill
 * sets up a confirmation dialog and sends an intentpaybill lookup with the reference and amount.
 * confirmBill clears that list and sends a confirmpaybill request with the biller, reference, the
 * manager's initid and the encoded PIN typed into the dialog. lookupBill has to run first, since
 * it is the only place the list is created.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class PostpaidFragment extends PaymentFragment
{
    EditText amountField;
    EditText messageField;

    /**
     * Raw list of name-value pairs. It is null until lookupBill first runs, is replaced with a
     * fresh list by each lookup, and is cleared and refilled by confirmBill.
     */
    List params;

    /**
     * One GenericConfirmListener instance serves both as the dialog's listener and as the listener
     * handed to sendRequest, along with the PIN prompt texts.
     */
    void lookupBill(String reference, String amount)
    {
        // obtain a reference to the dialog wizard
        GenericConfirmListener dialogWizard = new GenericConfirmListener(this, reference, amount);

        // set up dialog
        this.getManager().getDialogBuilder().build("Send Money",
                "Send Money Lookup Details", "Do you want to continue??",
                R.layout.dialog, true, dialogWizard, InputType.TYPE_CLASS_NUMBER, true);

        // build request params
        this.params = new ArrayList();
        this.params.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
        // The biller value is fixed for the lookup, while confirmBill sends whatever biller it is
        // given.
        this.params.add(new BasicNameValuePair("biller", "111111"));
        this.params.add(new BasicNameValuePair("reference", reference));
        this.params.add(new BasicNameValuePair("amount", amount));

        // perform lookup
        this.getManager().sendRequest(
                this.getManager().getDialogBuilder(),   // dialog builder
                this.params,                            // request params
                dialogWizard,
                "Enter your Airtel Money PIN",          // dialog title
                "Enter your Airtel Money PIN",          // dialog message
                "Continue",                             // button text (dialog)
                true, true,
                InputType.TYPE_CLASS_NUMBER, true);
    }

    /**
     * Clears the lookup pairs, then reads the PIN from the dialog builder's input. A PIN whose
     * validation code is nonzero only shows its message in a toast, and nothing is sent.
     */
    void confirmBill(String biller, String reference)
    {
        // clear request params
        this.params.clear();

        // obtain user's PIN
        String PIN = this.getManager().getDialogBuilder().getInput().getText().toString();

        // validate PIN
        ValidationResult result = TransactionMenu.validatePin(PIN);

        // check result
        if (result.getCode() == 0)
        {
            // add request parameters
            this.params.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
            this.params.add(new BasicNameValuePair("biller", biller));
            this.params.add(new BasicNameValuePair("reference", reference));
            // initid is read from the manager at the moment this runs, and the PIN is sent only
            // after pinEncoder.encode.
            this.params.add(new BasicNameValuePair("initid", this.getManager().getInitId()));
            this.params.add(new BasicNameValuePair("auth", this.getManager().pinEncoder.encode(PIN)));

            // obtain a reference to the dialog wizard
            GenericDoneListener dialogWizard = new GenericDoneListener(this);

            // send request
            this.getManager().sendRequest(
                    this.getManager().getDialogBuilder(),   // dialog builder
                    this.params,                            // request params
                    dialogWizard,
                    "Success",                              // dialog title
                    "Thank you for choosing Airtel Money...",   // dialog message
                    "OK",                                   // button text (dialog)
                    false, false,
                    InputType.TYPE_CLASS_TEXT, false);
        }
        else
        {
            // invalid PIN
            Toast.makeText(this.getManager().getApplicationContext(),
                    result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup parent, Bundle data)
    {
        // inflate and return the layout
        return i.inflate(R.layout.airtel_postpaid_fragment, parent, false);
    }

    /**
     * Views are found through the activity, not through V, so each id must resolve in the
     * activity's view hierarchy or the calls below throw on null.
     */
    public void onViewCreated(View V, Bundle saved)
    {
        // call parent
        super.onViewCreated(V, saved);

        // set the header text
        ((TextView) this.getActivity().findViewById(R.id.header_text))
                .setText("AIRTEL POSTPAID");

        // obtain references to EditText views
        this.amountField = (EditText) this.getActivity().findViewById(R.id.amount);
        this.messageField = (EditText) this.getActivity().findViewById(R.id.message);

        // move to next activity on click
        final Button btnNext = (Button) this.getActivity().findViewById(R.id.btnNextScreen);
        btnNext.setOnClickListener(new GenericNextListener(this));
    }
}
