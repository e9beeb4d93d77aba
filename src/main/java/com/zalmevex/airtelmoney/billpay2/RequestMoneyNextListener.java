/*
 * First step of a money request, run when the next button is pressed. The recipient number and
 * amount are validated in turn, and each passing result's message replaces the typed value. The
 * shared requestParams is then refilled with a RequestMoneyLookup request, a confirm dialog is
 * built around a RequestMoneyConfirmListener holding the checked values, and the lookup is sent.
 * The first failing check shows its message in a toast and nothing is sent.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class RequestMoneyNextListener implements View.OnClickListener
{
    private RequestMoneyFragment fragment;

    RequestMoneyNextListener(RequestMoneyFragment requestMoneyFragment)
    {
        this.fragment = requestMoneyFragment;
    }

    @Override
    public final void onClick(View view)
    {
        // get data from edit text views
        String msisdn = this.fragment.phoneNumberField.getText().toString();
        String amount = this.fragment.amountField.getText().toString();
        // The message is taken as typed and never validated; it is sent in both the lookup and the
        // later confirm request.
        String message = this.fragment.messageField.getText().toString();

        // validate recipient
        ValidationResult result = TransactionMenu.validateAirtelNumber(msisdn);
        // Code 0 means valid; on any other code, getMessage() holds the error text that is shown in
        // a toast.
        if (result.getCode() == 0)
        {
            // The validator's message becomes the recipient, so both requests carry that value
            // rather than the raw field text.
            msisdn = result.getMessage();

            // validate amount
            result = TransactionMenu.validateAmount(amount);
            // The amount is checked only after the number passes, so only the first failure is
            // ever reported.
            if (result.getCode() == 0)
            {
                amount = result.getMessage();

                // validation successful; clear and add request params
                this.fragment.requestParams.clear();
                // The list was just emptied of any pairs from an earlier attempt on this fragment,
                // so the lookup carries exactly these four pairs.
                this.fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "RequestMoneyLookup"));
                this.fragment.requestParams.add(new BasicNameValuePair("recipient", msisdn));
                this.fragment.requestParams.add(new BasicNameValuePair("amount", amount));
                // The confirm listener built next receives these checked values, so the confirm
                // request does not read the fields again.
                this.fragment.requestParams.add(new BasicNameValuePair("msg", message));

                // obtain a reference to the dialog wizard
                RequestMoneyConfirmListener dialogWizard =
                        new RequestMoneyConfirmListener(this.fragment, msisdn, amount, message);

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
