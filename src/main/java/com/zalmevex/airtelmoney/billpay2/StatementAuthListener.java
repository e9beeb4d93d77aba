/*
 * Handles the button of the statement PIN dialog. If the typed PIN passes validation, it builds a
 * new ReqStatement request from the email and dates captured at construction plus the encoded PIN.
 * It sends that request with a StatementDoneListener for the success dialog; otherwise it only
 * shows the validation message in a toast.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class StatementAuthListener implements DialogInterface.OnClickListener
{
    private StatementRequestFragment fragment;
    private String                   email;
    private String                   fromDate;
    /**
     * Captured when showAuthDialog builds this listener, so they hold the values that
     * StatementNextListener read at that moment.
     */
    private String                   toDate;

    StatementAuthListener(StatementRequestFragment fragment, String email, String fromDate,
                          String toDate)
    {
        this.fragment = fragment;
        this.email = email;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * The PIN is read from the manager's dialog builder input at the moment the button is pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // fetch PIN
        String PIN = this.fragment.getManager().getDialogBuilder().getInput().getText().toString();

        // validate PIN
        ValidationResult result = TransactionMenu.validatePin(PIN);

        // check result
        if (result.getCode() == 0)
        {
            // build request params
            List requestParams = new ArrayList();
            // A fresh local list is used, so no fragment state is shared or needs clearing here,
            // unlike the money flows.
            requestParams.add(
                    new BasicNameValuePair("ADR_REQUEST", "ReqStatement"));
            requestParams.add(new BasicNameValuePair("email", this.email));
            // The dates go out as typed; StatementNextListener has already checked each one with
            // validateDate before this dialog is shown.
            requestParams.add(new BasicNameValuePair("fromdate", this.fromDate));
            requestParams.add(new BasicNameValuePair("todate", this.toDate));
            // Only the encoded PIN is sent, under auth.
            requestParams.add(
                    new BasicNameValuePair("auth", this.fragment.getManager().pinEncoder.encode(PIN)));

            // obtain reference to the dialog wizard
            StatementDoneListener dialogWizard = new StatementDoneListener(this.fragment);

            // send request
            this.fragment.getManager().sendRequest(
                    this.fragment.getManager().getDialogBuilder(),         // dialog builder
                    requestParams,                // request params
                    dialogWizard,
                    "Success",                              // dialog title
                    "Thank you for choosing Airtel Money...",       // dialog message
                    "OK",                                   // button text (dialog)
                    false, false,
                    InputType.TYPE_CLASS_TEXT, false);
        }
        else
        {
            // invalid PIN
            Toast.makeText(this.fragment.getManager().getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
