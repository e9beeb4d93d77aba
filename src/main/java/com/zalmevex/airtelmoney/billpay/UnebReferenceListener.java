/*
 * First UNEB step. It validates the typed invoice number with validateReferences and, if it
 * passes, sends a validatebillercustomer lookup for it. The next dialog then asks for the amount
 * and hands the reference to a UnebAmountListener, so the later steps reuse it. A rejected number
 * shows the validator's message as a toast and stops the flow.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UnebReferenceListener
    implements android.content.DialogInterface.OnClickListener
{

    private UnebPayment owner;

    UnebReferenceListener(UnebPayment payment)
    {
        owner = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Emptied first so pairs from any earlier UNEB request on this owner are not sent with the
        // lookup.
        owner.requestParams.clear();
        String reference = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateReferences(reference);
        if(result.getCode().intValue() == 0)
        {
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "validatebillercustomer"));
            owner.requestParams.add(new BasicNameValuePair("biller", "UNEB"));
            owner.requestParams.add(new BasicNameValuePair("reference", reference));
            UnebAmountListener amountListener = new UnebAmountListener(owner, reference);
            // Sends the lookup, and the next dialog asks for the amount. Unlike the PIN step's field,
            // this one takes decimals.
            owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, amountListener, "Enter payment Amount", "Enter the Amount you want to pay", "Continue", true, true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
