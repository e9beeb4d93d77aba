/*
 * First step of sending money, run when the next button is pressed. The number passes through
 * validateMsisdn and then the amount through validateAmount, each passing message replacing the
 * typed value. The shared requestParams is then refilled with a CustomerLookup request, a confirm
 * dialog is built around a SendMoneyConfirmListener holding the checked values, and the lookup is
 * sent. The first failing check shows its message in a toast and sends nothing.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class SendMoneyNextListener implements View.OnClickListener
{
    private SendMoneyFragment fragment;

    SendMoneyNextListener(SendMoneyFragment sendMoneyFragment)
    {
        this.fragment = sendMoneyFragment;
    }

    @Override
    public final void onClick(View view)
    {
        // get data from edit text views
        String msisdn = this.fragment.phoneNumberField.getText().toString();
        String amount = this.fragment.amountField.getText().toString();

        // validate recipient
        ValidationResult result = TransactionMenu.validateMsisdn(msisdn);
        if (result.getCode() == 0)
        {
            // The validator's message becomes the recipient, so both the lookup and the confirm
            // request carry that value, not the raw text.
            msisdn = result.getMessage();

            // validate amount
            result = TransactionMenu.validateAmount(amount);
            // The amount is only checked once the number has passed, so just the first failure is
            // reported.
            if (result.getCode() == 0)
            {
                amount = result.getMessage();
                // The message is read only after both checks pass, and it is sent unvalidated in
                // both the lookup and the confirm request.
                String message = this.fragment.messageField.getText().toString();

                // validation successful; clear and add request params
                this.fragment.requestParams.clear();
                // The list was just emptied of pairs left by any earlier attempt, so the lookup
                // holds exactly these four.
                this.fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "CustomerLookup"));
                this.fragment.requestParams.add(new BasicNameValuePair("recipient", msisdn));
                this.fragment.requestParams.add(new BasicNameValuePair("amount", amount));
                // The confirm listener built next is given these checked values, so the confirm
                // step does not read the fields again.
                this.fragment.requestParams.add(new BasicNameValuePair("msg", message));

                // obtain a reference to the dialog wizard
                SendMoneyConfirmListener dialogWizard =
                        new SendMoneyConfirmListener(this.fragment, msisdn, amount, message);

                // set up dialog
                this.fragment.getManager().getDialogBuilder().build("Send Money",
                        "Send Money Lookup Details", "Do you want to continue??",
                        R.layout.dialog, true, dialogWizard, InputType.TYPE_CLASS_NUMBER, false);

                // set dialog icon
                this.fragment.getManager().getDialogBuilder().getDialog().setIcon(
                        android.R.drawable.ic_menu_info_details);

                // perform lookup
                this.fragment.getManager().sendRequest(
                        this.fragment.getManager().getDialogBuilder(),         // dialog builder
                        this.fragment.requestParams,            // request params
                        dialogWizard,
                        "Enter your Airtel Money PIN",          // dialog title
                        "Enter your Airtel Money PIN",          // dialog message
                        "Continue",                             // button text (dialog)
                        true, true,
                        InputType.TYPE_CLASS_NUMBER, true);
            }
            else
            {
                // invalid amount
                Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                        result.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            // invalid phone number
            Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                    result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
