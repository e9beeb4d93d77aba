/*
 * Runs a wallet-to-bank transfer to NC Bank as a chain of dialogs on the InterfaceManager's shared
 * dialog builder: account number, then amount, then PIN. Each step's listener reads the builder's
 * input and checks it with a TransactionMenu validator. On success it builds and shows the next
 * step's dialog; on failure it shows the validator's message in a long toast and builds nothing
 * further. The constructor only builds the first dialog, so show() must be called to start the
 * flow. The final step fills requestParams and hands it to InterfaceManager.sendRequest.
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

public final class NcBankTransfer {

    /**
     * Request body for the final step; it is cleared and refilled on each PIN confirmation, so it
     * holds only the latest attempt's pairs.
     */
    List requestParams;
    final InterfaceManager manager;

    public NcBankTransfer(InterfaceManager interfacemanager)
    {
        requestParams = new ArrayList();
        manager = interfacemanager;
        // First-step listener; the account number it reads becomes the "reference" sent with the
        // transfer and shown in the confirmation text.
        android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialoginterface, int i)
            {
                // Declared final so the nested amount and PIN listeners can capture it; it is read
                // from the shared builder before that builder is built again for the next step.
                final String reference = manager.getDialogBuilder().getInput().getText().toString();
                ValidationResult validationresult = TransactionMenu.validateReferences(reference);
                // Code 0 means the reference passed; any other code sends the validator's message
                // to a toast and no amount dialog is built.
                if(validationresult.getCode().intValue() == 0)
                {
                    android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialoginterface, int i)
                        {
                            String amountText = manager.getDialogBuilder().getInput().getText().toString();
                            ValidationResult validationresult = TransactionMenu.validateAmount(amountText);
                            if(validationresult.getCode().intValue() == 0)
                            {
                                // The validator's message, not the typed text, becomes the amount
                                // used in the prompt and in the request.
                                final String amount = validationresult.getMessage();
                                android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public final void onClick(DialogInterface dialoginterface, int i)
                                    {
                                        // Cleared before the PIN is checked, so a rejected PIN
                                        // leaves the list empty and a retry starts from nothing.
                                        requestParams.clear();
                                        String pin = manager.getDialogBuilder().getInput().getText().toString();
                                        ValidationResult validationresult = TransactionMenu.validatePin(pin);
                                        if(validationresult.getCode().intValue() == 0)
                                        {
                                            requestParams.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
                                            requestParams.add(new BasicNameValuePair("bank", "NCBANK"));
                                            requestParams.add(new BasicNameValuePair("reference", reference));
                                            requestParams.add(new BasicNameValuePair("amount", amount));
                                            // Only the result of pinEncoder.encode goes into the
                                            // list; the PIN as typed is never added.
                                            requestParams.add(new BasicNameValuePair("auth", manager.pinEncoder.encode(pin)));
                                            android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                                @Override
                                                public final void onClick(DialogInterface dialoginterface, int i)
                                                {
                                                    manager.getDialogBuilder().getDialog().dismiss();
                                                }
                                            };
                                            // The success dialog's OK listener only dismisses the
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
                                // With amount message "5000" and reference "1234", the text reads
                                // "You are Moving UGX 5000 to NC Bank Account Number 1234."
                                manager.getDialogBuilder().build("Enter PIN to Confirm", (new StringBuilder("You are Moving UGX ")).append(amount).append(" to NC Bank Account Number ").append(reference).append(".").toString(), "Please enter your Airtel Money PIN", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, true);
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
                    manager.getDialogBuilder().build("NC Bank", "Enter payment Amount", "Enter the Amount you want to pay", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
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
        // Built but not shown here; show() displays it.
        manager.getDialogBuilder().build("Enter NC Bank Account", "Welcome to NC Bank Transactions", "Please Enter NC Bank Account Number", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    public final void show()
    {
        manager.getDialogBuilder().getDialog().show();
    }
}
