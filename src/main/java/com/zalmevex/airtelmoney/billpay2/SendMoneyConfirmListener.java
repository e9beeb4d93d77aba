/*
 * Handles the button of the PIN dialog shown after a send-money lookup. If the typed PIN passes
 * validation, it refills the fragment's shared requestParams with a DoP2P request and sends it.
 * That request holds the recipient, amount and message captured at construction plus the encoded
 * PIN, and SendMoneyDoneListener handles the success dialog. A failing PIN only shows its
 * validation message in a toast.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class SendMoneyConfirmListener implements DialogInterface.OnClickListener
{
    private SendMoneyFragment fragment;
    private String              recipient;
    /**
     * Captured at construction, so later edits to the form fields do not change what is sent.
     */
    private String              amount;
    private String              message;

    SendMoneyConfirmListener(SendMoneyFragment sendMoneyFragment,
                             String recipient, String amount, String message)
    {
        this.fragment = sendMoneyFragment;
        this.recipient = recipient;
        this.amount = amount;
        this.message = message;
    }

    /**
     * requestParams is cleared before the PIN is checked. It still holds SendMoneyNextListener's
     * lookup pairs until then, and it is left empty when the PIN fails.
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
            this.fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "DoP2P"));
            // Recipient and amount are the messages returned by validateMsisdn and validateAmount
            // in the lookup step, not the raw field text.
            this.fragment.requestParams.add(new BasicNameValuePair("recipient", this.recipient));
            this.fragment.requestParams.add(new BasicNameValuePair("amount", this.amount));
            this.fragment.requestParams.add(new BasicNameValuePair("msg", message));
            // Only the encoded PIN is added under auth; the raw PIN stays local to this method.
            this.fragment.requestParams.add(
                    new BasicNameValuePair("auth", this.fragment.getManager().pinEncoder.encode(PIN)));

            // obtain a reference to the dialog wizard
            SendMoneyDoneListener dialogWizard =
                    new SendMoneyDoneListener(this.fragment);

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
