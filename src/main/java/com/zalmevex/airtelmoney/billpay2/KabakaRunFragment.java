/*
 * Collects a reference and amount for the Kabaka Run payment and pays a fixed biller in two server
 * requests that share requestParams. kabakaIntent builds the confirmation dialog around a
 * KabakaRunConfirmListener and sends an intentpaybill request with a PIN prompt. That listener
 * validates the inputs and calls kabakaConfirm, which reads the PIN from the dialog's input and
 * sends confirmpaybill with the init id and the encoded PIN. KabakaRunDoneListener then closes the
 * dialog and the activity.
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

public final class KabakaRunFragment extends PaymentFragment {

    EditText messageField;
    EditText amountField;
    /**
     * Created only by kabakaIntent and cleared by kabakaConfirm, so the confirm step relies on the
     * intent step having run first.
     */
    List requestParams;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bima_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv = (TextView) getActivity()
                .findViewById(R.id.header_text);
        tv.setText("KABAKA RUN");
        amountField = (EditText) getActivity().findViewById(
                R.id.amount);
        messageField = (EditText) getActivity().findViewById(
                R.id.message);
        Button btn = (Button) getActivity().findViewById(
                R.id.btnNextScreen);
        btn.setOnClickListener(new KabakaRunClickListener(this));
    }

    void kabakaConfirm(String biller, String reference) {
        // Reusing the list drops the intentpaybill entries before the confirm entries are added.
        requestParams.clear();
        // Retrieve confirmation dialog components
        String pin = getManager().getDialogBuilder().getInput().getText().toString();
        ValidationResult validation = TransactionMenu.validatePin(pin);
        // Code 0 is a passing PIN; otherwise nothing is sent and the validator's message is shown
        // as a long toast.
        if (validation.getCode() == 0) {
            requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                    "confirmpaybill"));
            requestParams.add(new BasicNameValuePair("biller", biller));
            requestParams.add(new BasicNameValuePair("reference", reference));
            // The confirm request carries initid from the manager and auth with the encoded PIN,
            // and no amount.
            requestParams.add(new BasicNameValuePair("initid", getManager()
                    .getInitId()));
            requestParams.add(new BasicNameValuePair("auth", getManager().pinEncoder
                    .encode(pin)));

            DialogInterface.OnClickListener done = new KabakaRunDoneListener(
                    this);
            getManager().sendRequest(getManager().getDialogBuilder(),
                    requestParams, done, "Success",
                    "Thank you for choosing Airtel Money...", "OK", false,
                    false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            Toast.makeText(getManager().getApplicationContext(),
                    validation.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void kabakaIntent(String reference, String amount) {
        DialogInterface.OnClickListener confirm = new KabakaRunConfirmListener(
                this, reference, amount);
        // The dialog is built before the request is sent, and its input is where kabakaConfirm
        // later reads the PIN.
        getManager().getDialogBuilder().build("Send Money",
                "Send Money Lookup Details", "Do you want to continue??",
                R.layout.dialog, true, confirm, InputType.TYPE_CLASS_NUMBER, true);
        // Prepare intent parameters
        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
        // Kabaka Run always uses this biller value, and KabakaRunConfirmListener passes the same
        // literal to kabakaConfirm, so the two must change together.
        requestParams.add(new BasicNameValuePair("biller", "300300"));
        requestParams.add(new BasicNameValuePair("reference", reference));
        requestParams.add(new BasicNameValuePair("amount", amount));

        getManager().sendRequest(getManager().getDialogBuilder(),
                requestParams, confirm, "Enter your Airtel Money PIN",
                "Enter your Airtel Money PIN", "Continue", true, true,
                InputType.TYPE_CLASS_NUMBER, true);
    }
}
