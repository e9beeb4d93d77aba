/*
 * Handles the button of the PIN dialog shown after a money-request lookup. If the typed PIN passes
 * validation, it refills the fragment's shared requestParams with a REQUESTMONEY request and sends
 * it. That request holds the recipient, amount and message captured at construction plus the
 * encoded PIN, and RequestMoneyDoneListener handles the success dialog. Otherwise it only shows
 * the validation message in a toast.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class RequestMoneyConfirmListener implements DialogInterface.OnClickListener
{
    private RequestMoneyFragment fragment;
    /**
     * Captured at construction, so later edits to the form fields do not reach this request.
     */
    private String              recipient;
    private String              amount;
    private String              message;

    RequestMoneyConfirmListener(RequestMoneyFragment requestMoneyFragment,
                                String recipient, String amount, String message)
    {
        this.fragment = requestMoneyFragment;
        this.recipient = recipient;
        this.amount = amount;
        this.message = message;
    }

    /**
     * requestParams is cleared before the PIN is checked. Until then it still holds
     * RequestMoneyNextListener's lookup pairs, and it stays empty when the PIN fails.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // clear request params
        this.fragment.requestParams.clear();

        // obtain user's PIN
        String PIN = this.fragment.getManager().getDialogBuilder().getInput().getText().toString();

        // validate PIN
        ValidationResult validationResult = TransactionMenu.validatePin(PIN);

        // check result
        if (validationResult.getCode() == 0)
        {
            // add request parameters
            this.fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "REQUESTMONEY"));
            // Recipient and amount are the values that the lookup step's validators returned in
            // their messages, not the raw field text.
            this.fragment.requestParams.add(new BasicNameValuePair("recipient", this.recipient));
            this.fragment.requestParams.add(new BasicNameValuePair("amount", this.amount));
            this.fragment.requestParams.add(new BasicNameValuePair("msg", message));
            // The PIN goes out only as pinEncoder's output under auth; the raw PIN is never added
            // to the list.
            this.fragment.requestParams.add(
                    new BasicNameValuePair("auth", this.fragment.getManager().pinEncoder.encode(PIN)));

            // obtain a reference to the dialog wizard
            RequestMoneyDoneListener dialogWizard =
                    new RequestMoneyDoneListener(this.fragment);

            // send request
            this.fragment.getManager().sendRequest(
                    this.fragment.getManager().getDialogBuilder(),         // dialog builder
                    this.fragment.requestParams,            // request params
                    dialogWizard,
                    "Success",                              // dialog title
                    "Thank you for choosing Airtel Money...",          // dialog message
                    "OK",                               // button text (dialog)
                    false, false,
                    InputType.TYPE_CLASS_TEXT, false);
        }
        else
        {
            // invalid PIN
            Toast.makeText(this.fragment.getManager().getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
