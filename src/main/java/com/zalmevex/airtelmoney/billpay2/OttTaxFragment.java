/*
 * Pays the OTT tax either for the user's own number or for another customer's, chosen by the
 * IsDataSelf extra of the host activity's intent. Next leads to ottLookup, which sends an
 * OTTLookup request for the selected tax type. ottLookup also builds a confirmation dialog whose
 * OttLookupListener calls ottPayment. ottPayment reads the PIN from that dialog's input and sends
 * an OTTTAX request with the encoded PIN, and a contact result with request code 1001 fills the
 * customer number field.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class OttTaxFragment extends PaymentFragment {

    private EditText customerNumberPrompt;
    Spinner taxTypeSpinner;
    /**
     * False unless the intent's extras carry IsDataSelf as true; it decides both which views show
     * and where the recipient number comes from.
     */
    boolean isDataSelf;
    /**
     * Created once with the fragment, so ottLookup and ottPayment can each clear and refill it in
     * either order.
     */
    final List requestParams = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ott_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle extras = getActivity().getIntent().getExtras();
        // With no extras, isDataSelf keeps its default false and the customer number views are
        // shown.
        if (extras != null) {
            isDataSelf = extras.getBoolean("IsDataSelf");
        }
        TextView tv = (TextView) getActivity()
                .findViewById(R.id.header_text);
        tv.setText("OTT TAX");
        TextView customerNumber = (TextView) getActivity().findViewById(
                R.id.customer_number_text);
        customerNumberPrompt = (EditText) getActivity()
                .findViewById(R.id.customer_number_prompt);
        ImageButton btnLookUp = (ImageButton) getActivity().findViewById(
                R.id.btnLookUp);
        btnLookUp.setOnClickListener(new ContactLookupListener(this));
        // This looks up the same view id as customerNumberPrompt, so a number filled in from a
        // contact shows in the field that Next reads.
        final EditText customerNumberField = (EditText) getActivity()
                .findViewById(R.id.customer_number_prompt);
        taxTypeSpinner = (Spinner) getActivity().findViewById(
                R.id.tax_type_spinner);
        // In self mode the number label, field and contact button are gone, since the manager's
        // own number is used.
        if (isDataSelf == false) {
            customerNumber.setVisibility(View.VISIBLE);
            customerNumberField.setVisibility(View.VISIBLE);
            btnLookUp.setVisibility(View.VISIBLE);
        } else {
            customerNumber.setVisibility(View.GONE);
            customerNumberField.setVisibility(View.GONE);
            btnLookUp.setVisibility(View.GONE);
        }
        Button btn = (Button) getActivity().findViewById(
                R.id.btnNextScreen);
        btn.setOnClickListener(new OttNextClickListener(this, customerNumberField));
    }

    void ottPayment(String reference, String recipient) {
        requestParams.clear();
        // Retrieve confirmation dialog components
        String pin = getManager().getDialogBuilder().getInput().getText().toString();
        ValidationResult validation = TransactionMenu.validatePin(pin);
        // Code 0 is a passing PIN; the request then lists reference, recipient and the encoded
        // PIN, with no initid, unlike the bill-pay confirm steps.
        if (validation.getCode() == 0) {
            requestParams.add(new BasicNameValuePair("ADR_REQUEST", "OTTTAX"));
            requestParams.add(new BasicNameValuePair("reference", reference));
            requestParams.add(new BasicNameValuePair("recipient", recipient));
            requestParams.add(new BasicNameValuePair("auth", getManager().pinEncoder
                    .encode(pin)));

            DialogInterface.OnClickListener done = new OttDoneListener(this);
            getManager().sendRequest(getManager().getDialogBuilder(),
                    requestParams, done, "Success",
                    "Thank you for choosing Airtel Money...", "OK", false,
                    false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            Toast.makeText(getActivity().getApplicationContext(),
                    validation.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void ottLookup(boolean isSelf, String recipient, String reference) {
        requestParams.clear();
        // Prepare parameters for API call
        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "OTTLookup"));
        // reference here is the tax type text that OttNextClickListener reads from the spinner.
        requestParams.add(new BasicNameValuePair("reference", reference));
        // The payment goes to the user's own number when paying for self
        String payRecipient = isSelf ? getManager().getPhoneNumber() : recipient;
        requestParams.add(new BasicNameValuePair("recipient", recipient));

        // The lookup listener gets payRecipient, so in self mode the later OTTTAX request uses the
        // manager's own number.
        DialogInterface.OnClickListener confirm = new OttLookupListener(this,
                reference, payRecipient);
        getManager().getDialogBuilder().build("Send Money",
                "Send Money Lookup Details", "Do you want to continue??",
                R.layout.dialog, true, confirm, InputType.TYPE_CLASS_NUMBER, false);
        getManager().sendRequest(getManager().getDialogBuilder(),
                requestParams, confirm, "Enter your Airtel Money PIN",
                "Enter your Airtel Money PIN", "Continue", true, true,
                InputType.TYPE_CLASS_NUMBER, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 with RESULT_OK is handled; cancelled picks and other codes leave
        // the field unchanged.
        final int AIRTEL_MONEY_CONTACT_CODE = 1001;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AIRTEL_MONEY_CONTACT_CODE:
                    getManager().fillNumberFromContact(data, customerNumberPrompt);
                    break;
                default:
                    break;
            }

        }
    }
}
