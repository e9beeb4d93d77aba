/*
 * Collects an ORIENT account number, a payment amount and an Airtel Money PIN through three
 * dialogs that reuse the InterfaceManager's single dialog builder, then posts a wallettobank
 * request with bank "ORIENT". Each click handler validates its input with TransactionMenu, where
 * result code 0 means accepted; a non-zero code shows the validator's message in a long toast and
 * ends that click. Values from earlier steps reach later handlers as captured final locals, while
 * requestParams is shared through the instance. The constructor builds the first dialog only;
 * show() opens it.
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

public final class OrientBankTransfer {

/**
 * Pairs for the final request; the PIN handler clears it before refilling, so repeated
 * confirmations never pile up duplicate pairs.
 */
List requestParams;
final InterfaceManager manager;

public OrientBankTransfer(InterfaceManager interfacemanager)
{
    requestParams = new ArrayList();
    manager = interfacemanager;
    android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

        @Override
        public final void onClick(DialogInterface dialoginterface, int i)
        {
            // The account number is validated as a reference and sent under the "reference" key.
            final String reference = manager.getDialogBuilder().getInput().getText().toString();
            ValidationResult validationresult = TransactionMenu.validateReferences(reference);
            if(validationresult.getCode().intValue() == 0)
            {
                android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialoginterface, int i)
                    {
                        // Raw text only; the value kept for later steps is the validator's message
                        // taken just below.
                        String amountText = manager.getDialogBuilder().getInput().getText().toString();
                        ValidationResult validationresult = TransactionMenu.validateAmount(amountText);
                        if(validationresult.getCode().intValue() == 0)
                        {
                            final String amount = validationresult.getMessage();
                            android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                @Override
                                public final void onClick(DialogInterface dialoginterface, int i)
                                {
                                    // Emptied even when the PIN then fails validation, leaving no
                                    // stale pairs from an earlier try.
                                    requestParams.clear();
                                    String pin = manager.getDialogBuilder().getInput().getText().toString();
                                    ValidationResult validationresult = TransactionMenu.validatePin(pin);
                                    if(validationresult.getCode().intValue() == 0)
                                    {
                                        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
                                        requestParams.add(new BasicNameValuePair("bank", "ORIENT"));
                                        requestParams.add(new BasicNameValuePair("reference", reference));
                                        requestParams.add(new BasicNameValuePair("amount", amount));
                                        // The PIN is encoded before being stored; the typed PIN is
                                        // not put into the list.
                                        requestParams.add(new BasicNameValuePair("auth", manager.pinEncoder.encode(pin)));
                                        android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                            @Override
                                            public final void onClick(DialogInterface dialoginterface, int i)
                                            {
                                                manager.getDialogBuilder().getDialog().dismiss();
                                            }
                                        };
                                        // Hands the filled list to sendRequest; the success
                                        // dialog's OK button only dismisses the builder's current
                                        // dialog.
                                        manager.sendRequest(manager.getDialogBuilder(), requestParams, onclicklistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
                                        return;
                                    } else
                                    {
                                        Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            };
                            // Confirmation text from the validated amount and reference, e.g.
                            // amount "2500" and reference "77" give "You are Moving UGX 2500 to
                            // ORIENT Account Number 77."
                            manager.getDialogBuilder().build("Enter PIN to Confirm", (new StringBuilder("You are Moving UGX ")).append(amount).append(" to ORIENT Account Number ").append(reference).append(".").toString(), "Please enter your Airtel Money PIN", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, true);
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
                manager.getDialogBuilder().build("ORIENT", "Enter payment Amount", "Enter the Amount you want to pay", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
                manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
                manager.getDialogBuilder().getDialog().show();
                return;
            } else
            {
                // Invalid account: the toast shows the validator's message and no amount dialog is
                // built.
                Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        }

    };
    manager.getDialogBuilder().build("Enter ORIENT Account", "Welcome to ORIENT Transactions", "Please Enter ORIENT Account Number", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
    manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
}

/**
 * Must be called after construction; the constructor only builds the first dialog and does not
 * show it.
 */
public final void show()
{
    manager.getDialogBuilder().getDialog().show();
}
}
