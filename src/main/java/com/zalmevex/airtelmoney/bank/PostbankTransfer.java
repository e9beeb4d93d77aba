/*
 * Drives a POSTBANK wallet-to-bank transfer through three validated dialog steps (account number,
 * amount, PIN) that all use the InterfaceManager's dialog builder. A step's handler reads the
 * builder's input, checks it with the matching TransactionMenu validator, and only on code 0
 * builds and shows the next dialog; otherwise the validator's message appears in a long toast. The
 * account number and validated amount are captured as final locals for the PIN step, which
 * assembles requestParams and passes it to sendRequest. Nothing is displayed until show() is
 * called after construction.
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

public final class PostbankTransfer {

    /**
     * Shared through the instance and rebuilt from empty on each PIN confirmation.
     */
    List requestParams;
    final InterfaceManager manager;

    public PostbankTransfer(InterfaceManager interfacemanager)
    {
        requestParams = new ArrayList();
        manager = interfacemanager;
        android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialoginterface, int i)
            {
                // Captured by both nested handlers: sent as "reference" and echoed in the
                // confirmation text.
                final String reference = manager.getDialogBuilder().getInput().getText().toString();
                ValidationResult validationresult = TransactionMenu.validateReferences(reference);
                // A non-zero code stops here with a toast; the amount dialog is never built.
                if(validationresult.getCode().intValue() == 0)
                {
                    android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialoginterface, int i)
                        {
                            // Read from the shared builder before it is built again for the PIN
                            // step.
                            String amountText = manager.getDialogBuilder().getInput().getText().toString();
                            ValidationResult validationresult = TransactionMenu.validateAmount(amountText);
                            if(validationresult.getCode().intValue() == 0)
                            {
                                // From here on the validator's message is the amount used, not the
                                // typed text.
                                final String amount = validationresult.getMessage();
                                android.content.DialogInterface.OnClickListener onclicklistener = new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public final void onClick(DialogInterface dialoginterface, int i)
                                    {
                                        // Clearing first means a rejected PIN also leaves the list
                                        // empty.
                                        requestParams.clear();
                                        String pin = manager.getDialogBuilder().getInput().getText().toString();
                                        ValidationResult validationresult = TransactionMenu.validatePin(pin);
                                        if(validationresult.getCode().intValue() == 0)
                                        {
                                            requestParams.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
                                            requestParams.add(new BasicNameValuePair("bank", "POSTBANK"));
                                            requestParams.add(new BasicNameValuePair("reference", reference));
                                            requestParams.add(new BasicNameValuePair("amount", amount));
                                            // Only the encoded PIN enters the request.
                                            requestParams.add(new BasicNameValuePair("auth", manager.pinEncoder.encode(pin)));
                                            // The success dialog's button is handled by a
                                            // BankTransferDismissListener bound to this instance
                                            // rather than an inline listener.
                                            BankTransferDismissListener banktransferdismisslistener = new BankTransferDismissListener(PostbankTransfer.this);
                                            manager.sendRequest(manager.getDialogBuilder(), requestParams, banktransferdismisslistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
                                            return;
                                        } else
                                        {
                                            Toast.makeText(manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                };
                                // For amount "10000" and reference "555" the message reads "You
                                // are Moving UGX 10000 to POSTBANK Account Number 555."
                                manager.getDialogBuilder().build("Enter PIN to Confirm", (new StringBuilder("You are Moving UGX ")).append(amount).append(" to POSTBANK Account Number ").append(reference).append(".").toString(), "Please enter your Airtel Money PIN", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, true);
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
                    // Second step: numeric amount entry, shown right after the account number
                    // passes.
                    manager.getDialogBuilder().build("POSTBANK", "Enter payment Amount", "Enter the Amount you want to pay", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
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
        // First dialog; the constructor builds it but leaves showing it to show().
        manager.getDialogBuilder().build("Enter POSTBANK Account", "Welcome to POSTBANK Transactions", "Please Enter POSTBANK Account Number", R.layout.dialog, true, onclicklistener, InputType.TYPE_CLASS_NUMBER, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    public final void show()
    {
        manager.getDialogBuilder().getDialog().show();
    }
}
