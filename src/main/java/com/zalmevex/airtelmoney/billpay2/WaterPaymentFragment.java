/*
 * Pays a water bill to the NWSC biller in three server steps that share requestParams: a customer
 * lookup, an intent with an amount, and a PIN-confirmed payment. waterLookup sends
 * validatebillercustomer and prompts for an amount. WaterLookupListener then calls waterIntent,
 * which validates that amount and sends intentpaybill with a PIN prompt. WaterConfirmListener
 * calls waterConfirm, which sends confirmpaybill with the init id and the encoded PIN. The area
 * and reference ride along in the listeners.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class WaterPaymentFragment extends PaymentFragment {

    Spinner areaSpinner;
    EditText referenceField;
    /**
     * Created by waterLookup and cleared by the two later steps, so waterIntent and waterConfirm
     * depend on waterLookup having run first.
     */
    List requestParams;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nwsc_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv = (TextView) getActivity()
                .findViewById(R.id.header_text);
        tv.setText("e-WATER PAYMENT");
        // Dropdown setup
        areaSpinner = (Spinner) getActivity().findViewById(
                R.id.nwsc_area_spinner);
        referenceField = (EditText) getActivity().findViewById(
                R.id.customer_reference);
        Button btn = (Button) getActivity().findViewById(
                R.id.btnNextScreen);
        btn.setOnClickListener(new WaterNextClickListener(this));
    }

    void waterLookup(final String area, final String reference) {
        // Prepare parameters for API call
        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "validatebillercustomer"));
        requestParams.add(new BasicNameValuePair("biller", "NWSC"));
        requestParams.add(new BasicNameValuePair("reference", reference));
        // area is the one-based position string built by WaterNextClickListener.
        requestParams.add(new BasicNameValuePair("area", area));

        DialogInterface.OnClickListener confirm = new WaterLookupListener(this, area,
                reference);
        // The dialog is built with the lookup listener before the request is sent, and its input
        // is where waterIntent reads the amount.
        getManager().getDialogBuilder().build("Send Money",
                "Send Money Lookup Details", "Do you want to continue??",
                R.layout.dialog, true, confirm, InputType.TYPE_CLASS_NUMBER, false);
        // This prompt asks for the amount rather than a PIN; the same input field later holds the
        // PIN for waterConfirm.
        getManager().sendRequest(getManager()
                        .getDialogBuilder(), requestParams, confirm,
                "Enter payment Amount", "Enter the Amount you want to pay",
                "Continue", true, true, InputType.TYPE_CLASS_NUMBER, false);
    }

    void waterIntent(final String area, final String reference) {
        // Clearing drops the lookup entries so the intent request holds only its own five pairs.
        requestParams.clear();
        // Retrieve the amount entered in the dialog
        String amount = getManager().getDialogBuilder()
                .getInput().getText().toString();
        // Validate
        ValidationResult validation = TransactionMenu.validateAmount(amount);
        // Code 0 means the amount passed, and the validator's message then supplies the amount
        // that is sent; on failure only a toast shows and nothing is sent.
        if (validation.getCode() == 0) {
            // Prepare intent parameters
            requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                    "intentpaybill"));
            requestParams.add(new BasicNameValuePair("biller", "NWSC"));
            requestParams.add(new BasicNameValuePair("reference", reference));
            requestParams.add(new BasicNameValuePair("area", area));
            requestParams.add(new BasicNameValuePair("amount", validation.getMessage()));

            // The PIN step gets its own listener, which carries the same area and reference
            // forward.
            DialogInterface.OnClickListener confirm = new WaterConfirmListener(this,
                    area, reference);
            getManager().sendRequest(getManager().getDialogBuilder(),
                    requestParams, confirm, "Enter your Airtel Money PIN",
                    "Enter your Airtel Money PIN", "Continue", true, true,
                    InputType.TYPE_CLASS_NUMBER, true);
        } else {
            Toast.makeText(getActivity().getApplicationContext(),
                    validation.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void waterConfirm(final String area, final String reference) {
        requestParams.clear();
        // Retrieve confirmation dialog components
        String pin = getManager().getDialogBuilder().getInput().getText().toString();
        ValidationResult validation = TransactionMenu.validatePin(pin);
        // A passing PIN adds initid and the encoded PIN; the amount is not resent in the confirm
        // request.
        if (validation.getCode() == 0) {
            requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                    "confirmpaybill"));
            requestParams.add(new BasicNameValuePair("biller", "NWSC"));
            requestParams.add(new BasicNameValuePair("reference", reference));
            requestParams.add(new BasicNameValuePair("area", area));
            requestParams.add(new BasicNameValuePair("initid", getManager()
                    .getInitId()));
            requestParams.add(new BasicNameValuePair("auth", getManager().pinEncoder
                    .encode(pin)));

            // WaterDoneListener ends the flow from the success dialog.
            DialogInterface.OnClickListener done = new WaterDoneListener(this);
            getManager().sendRequest(getManager().getDialogBuilder(),
                    requestParams, done, "Success",
                    "Thank you for choosing Airtel Money...", "OK", false,
                    false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            Toast.makeText(getActivity().getApplicationContext(),
                    validation.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
