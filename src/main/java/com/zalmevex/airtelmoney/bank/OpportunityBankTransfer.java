/*
 * Runs a mobile-banking payment to an Opportunity Bank account in two requests. Dialogs on the
 * InterfaceManager's shared builder collect the account number, amount and payment reference, each
 * checked by a TransactionMenu validator where code 0 means accepted and any other code shows the
 * message in a long toast. The reference handler then sends an "intentmobilebanking" request
 * carrying recipient, amount and reference, registering a PIN handler that sends
 * "confirmmobilebanking" with the encoded PIN and manager.getInitId(). requestParams is an
 * instance field that the reference step replaces and the PIN step clears and refills. The
 * constructor only builds the first dialog; show() displays it.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class OpportunityBankTransfer {

    /**
     * Read through the instance at click time, so the PIN handler works on whichever list the
     * reference step last assigned.
     */
    List requestParams;
    final InterfaceManager manager;

    public OpportunityBankTransfer(InterfaceManager interfacemanager)
    {
        requestParams = new ArrayList();
        manager = interfacemanager;
        android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialoginterface, int i)
            {
                // Validated as a reference, then sent as "recipient" in both the intent and the
                // confirm request.
                final String accountNumber = manager.getDialogBuilder().getInput().getText().toString();
                ValidationResult validationresult = TransactionMenu.validateReferences(accountNumber);
                // A failing account number stops the flow with a toast; no amount dialog is built.
                if(validationresult.getCode().intValue() == 0)
                {
                    android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialoginterface, int i)
                        {
                            // As in the other bank flows, the validator's message is sent as the
                            // amount, not the raw input text.
                            final String amount = manager.getDialogBuilder().getInput().getText().toString();
                            ValidationResult validationresult = TransactionMenu.validateAmount(amount);
                            if(validationresult.getCode().intValue() == 0)
                            {
                                // Captured for the intent request; the confirm request sends no
                                // amount at all.
                                final String validatedAmount = validationresult.getMessage();
                                android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public final void onClick(DialogInterface dialoginterface, int i)
                                    {
                                        // The payment reference goes through validateReferences,
                                        // the same check used for the account number.
                                        final String reference = manager.getDialogBuilder().getInput().getText().toString();
                                        ValidationResult validationresult = TransactionMenu.validateReferences(reference);
                                        if(validationresult.getCode().intValue() == 0)
                                        {
                                            android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                                @Override
                                                public final void onClick(DialogInterface dialoginterface, int i)
                                                {
                                                    // Empties the list that held the intent pairs before
                                                    // the PIN is validated, so a rejected PIN leaves it
                                                    // empty too.
                                                    requestParams.clear();
                                                    String pin = manager.getDialogBuilder().getInput().getText().toString();
                                                    ValidationResult validationresult = TransactionMenu.validatePin(pin);
                                                    if(validationresult.getCode().intValue() == 0)
                                                    {
                                                        // The confirm request carries recipient, reference,
                                                        // biller, initid and the encoded PIN, but no bank or
                                                        // amount entry.
                                                        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmmobilebanking"));
                                                        // The biller value is the same one sent in the
                                                        // intent request.
                                                        requestParams.add(new BasicNameValuePair("biller", "979797"));
                                                        requestParams.add(new BasicNameValuePair("recipient", accountNumber));
                                                        requestParams.add(new BasicNameValuePair("reference", reference));
                                                        // Read from the manager when the PIN is confirmed,
                                                        // not when the flow starts.
                                                        requestParams.add(new BasicNameValuePair("initid", manager.getInitId()));
                                                        // The typed PIN never enters the list; only
                                                        // pinEncoder.encode's result does.
                                                        requestParams.add(new BasicNameValuePair("auth", manager.pinEncoder.encode(pin)));
                                                        android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                                            @Override
                                                            public final void onClick(DialogInterface dialoginterface, int i)
                                                            {
                                                                manager.getDialogBuilder().getDialog().dismiss();
                                                            }
                                                        };
                                                        // On success the OK listener only dismisses the
                                                        // builder's current dialog.
                                                        manager.sendRequest(manager.getDialogBuilder(), requestParams, onclicklistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
                                                        return;
                                                    } else
                                                    {
                                                        Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                                                        return;
                                                    }
                                                }

                                            };
                                            // The PIN handler is registered here and passed again
                                            // to sendRequest below, so it is attached before the
                                            // intent request goes out.
                                            manager.getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, true);
                                            // A fresh list replaces the field instead of clearing
                                            // the old one; the PIN handler later clears this new
                                            // list.
                                            requestParams = new ArrayList();
                                            requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentmobilebanking"));
                                            requestParams.add(new BasicNameValuePair("biller", "979797"));
                                            // The bank code appears only in the intent request.
                                            requestParams.add(new BasicNameValuePair("bank", "OBMOBILE"));
                                            requestParams.add(new BasicNameValuePair("recipient", accountNumber));
                                            requestParams.add(new BasicNameValuePair("amount", validatedAmount));
                                            requestParams.add(new BasicNameValuePair("reference", reference));
                                            // Sends the intent request, passing the PIN prompt
                                            // texts, "Continue", numeric input type and the PIN
                                            // handler.
                                            manager.sendRequest(manager.getDialogBuilder(), requestParams, onclicklistener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
                                            return;
                                        } else
                                        {
                                            // Invalid reference: toast only, and nothing is sent.
                                            Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }

                                };
                                // Asks for text where every other step asks for a number.
                                manager.getDialogBuilder().build("Opportunity Bank", "Enter Payment Reference", "Enter the Payment Reference", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_TEXT, false);
                                manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
                                manager.getDialogBuilder().getDialog().show();
                                return;
                            } else
                            {
                                Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                    };
                    // Amount dialog with numeric input, shown as soon as the account number
                    // passes.
                    manager.getDialogBuilder().build("Opportunity Bank", "Enter payment Amount", "Enter the Amount you want to pay", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
                    manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
                    manager.getDialogBuilder().getDialog().show();
                    return;
                } else
                {
                    Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            }

        };
        // Built but not shown; callers open it with show().
        manager.getDialogBuilder().build("Enter Opportunity Bank Account", "Welcome to Opportunity Bank Transactions", "Please Enter Opportunity Bank Account Number", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    /**
     * Opens the builder's current dialog, which right after construction is the account-number
     * dialog.
     */
    public final void show()
    {
        manager.getDialogBuilder().getDialog().show();
    }
}
