/*
 * Reads a business number, amount and message from the bill-pay layout and pays the business in
 * two server requests that share requestParams. businessIntent builds the confirmation dialog
 * around a PaymentConfirmListener and sends an intentpaybill request with a PIN prompt.
 * businessConfirm then reads the PIN from that dialog's input. If the PIN passes, it sends
 * confirmpaybill with the manager's init id and the encoded PIN and closes through
 * CloseAndFinishListener.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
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

public final class BusinessPayFragment extends PaymentFragment {

    EditText businessNumberField;
    EditText messageField;
    EditText amountField;
    /**
     * Raw list of BasicNameValuePair entries reused by both request steps; it stays null until
     * businessIntent assigns it.
     */
    List requestParams;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.other_billpay_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv = (TextView) getActivity()
                .findViewById(R.id.header_text);
        tv.setText("PAY TO BUSINESS");
        businessNumberField = (EditText) getActivity().findViewById(
                R.id.businessnumber);
        amountField = (EditText) getActivity().findViewById(
                R.id.amount);
        messageField = (EditText) getActivity().findViewById(
                R.id.message);
        Button btn = (Button) getActivity().findViewById(
                R.id.btnNextScreen);

        btn.setOnClickListener(new SubmitClickListener(this));
    }

    void businessIntent(String businessNumber, final String amount, final String reference) {
        DialogInterface.OnClickListener confirm = new PaymentConfirmListener(this, businessNumber,
                reference, amount);
        // The same confirm listener goes both to the dialog built here and to sendRequest, and
        // this dialog's input is where businessConfirm later reads the PIN.
        getManager().getDialogBuilder().build("Send Money",
                "Send Money Lookup Details", "Do you want to continue??",
                R.layout.dialog, true, confirm, InputType.TYPE_CLASS_NUMBER, true);

        // Prepare intent parameters
        requestParams = new ArrayList<>();
        // The amount travels only in this intent request; the confirm request carries initid and
        // auth in its place.
        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
        requestParams.add(new BasicNameValuePair("biller", businessNumber));
        requestParams.add(new BasicNameValuePair("reference", reference));
        requestParams.add(new BasicNameValuePair("amount", amount));

        getManager().sendRequest(getManager().getDialogBuilder(),
                requestParams, confirm, "Enter your Airtel Money PIN",
                "Enter your Airtel Money PIN", "Continue", true, true,
                InputType.TYPE_CLASS_NUMBER, true);

    }

    void businessConfirm(String businessNumber, final String reference) {

        // requestParams is created only in businessIntent, so that step must have run before this
        // clear.
        requestParams.clear();
        // Retrieve confirmation dialog components
        String pin = getManager().getDialogBuilder().getInput().getText().toString();
        ValidationResult validation = TransactionMenu.validatePin(pin);
        // Code 0 means the PIN passed; any other code sends nothing and shows the validator's
        // message as a long toast.
        if (validation.getCode() == 0) {
            requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                    "confirmpaybill"));
            requestParams.add(new BasicNameValuePair("biller", businessNumber));
            requestParams.add(new BasicNameValuePair("reference", reference));
            requestParams.add(new BasicNameValuePair("initid", getManager()
                    .getInitId()));
            // The raw PIN is not put in the list; only the manager's pinEncoder output is.
            requestParams.add(new BasicNameValuePair("auth", getManager().pinEncoder
                    .encode(pin)));

            DialogInterface.OnClickListener done = new CloseAndFinishListener(this);
            getManager().sendRequest(getManager().getDialogBuilder(),
                    requestParams, done, "Success",
                    "Thank you for choosing Airtel Money...", "OK", false,
                    false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            Toast.makeText(getManager().getApplicationContext(),
                    validation.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

}
