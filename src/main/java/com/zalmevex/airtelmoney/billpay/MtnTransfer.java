/*
 * Runs an MTN transfer through a chain of dialogs that share one dialog builder. The constructor
 * builds the number dialog but does not show it; showDialog must be called afterwards.
 * onReferenceEntered sends an intentmobilebanking request that leads to a PIN dialog, and
 * onPinEntered turns a PIN into a confirmmobilebanking request. Each step reads its input from the
 * builder's current input field.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class MtnTransfer
{
    List requestParams;
    final InterfaceManager manager;

    public MtnTransfer(InterfaceManager interfaceManager)
    {
        requestParams = new ArrayList();
        manager = interfaceManager;
        MtnNumberListener numberListener = new MtnNumberListener(this);
        manager.getDialogBuilder().build("Enter MTN Number", "Welcome to MTN Transfers", "Please Enter MTN Mobile Number", com.zalmevex.airtelmoney.R.layout.dialog, true, numberListener, InputType.TYPE_CLASS_NUMBER, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    /**
     * Validates the typed reference and, if it passes, starts the transfer with the recipient and
     * amount from the earlier steps. The dialog is built with a NssfPaymentListener before
     * sendRequest is given the same listener.
     */
    static void onReferenceEntered(MtnTransfer transfer, String recipient, String amount)
    {
        String reference = transfer.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateReferences(reference);
        if(result.getCode().intValue() == 0)
        {
            NssfPaymentListener paymentListener = new NssfPaymentListener(transfer, recipient, reference);
            transfer.manager.getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", com.zalmevex.airtelmoney.R.layout.dialog, true, paymentListener, InputType.TYPE_CLASS_NUMBER, true);
            // A fresh list replaces the old one instead of clearing it, so any list object used by
            // an earlier request is left unchanged here.
            transfer.requestParams = new ArrayList();
            transfer.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentmobilebanking"));
            // The biller code is fixed at this step; the confirm step takes its biller as a
            // parameter instead.
            transfer.requestParams.add(new BasicNameValuePair("biller", "100008"));
            transfer.requestParams.add(new BasicNameValuePair("bank", "MTN"));
            transfer.requestParams.add(new BasicNameValuePair("recipient", recipient));
            transfer.requestParams.add(new BasicNameValuePair("amount", amount));
            transfer.requestParams.add(new BasicNameValuePair("reference", reference));
            // Sends the intent request, and the PIN dialog follows, taking a number.
            transfer.manager.sendRequest(transfer.manager.getDialogBuilder(), transfer.requestParams, paymentListener, "Enter your Zuri Pay PIN", "Enter your Zuri Pay PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
            return;
        } else
        {
            Toast.makeText(transfer.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Confirms a transfer. The biller, recipient and reference come from the caller, and only the
     * PIN is read from the dialog. A rejected PIN shows a toast and leaves the list empty, because
     * it was cleared first.
     */
    static void onPinEntered(MtnTransfer transfer, String biller, String recipient, String reference)
    {
        transfer.requestParams.clear();
        String pin = transfer.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validatePin(pin);
        if(result.getCode().intValue() == 0)
        {
            transfer.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmmobilebanking"));
            transfer.requestParams.add(new BasicNameValuePair("biller", biller));
            transfer.requestParams.add(new BasicNameValuePair("recipient", recipient));
            transfer.requestParams.add(new BasicNameValuePair("reference", reference));
            transfer.requestParams.add(new BasicNameValuePair("initid", transfer.manager.getInitId()));
            transfer.requestParams.add(new BasicNameValuePair("auth", transfer.manager.pinEncoder.encode(pin)));
            DismissDialogListener2 dismissListener = new DismissDialogListener2(transfer);
            transfer.manager.sendRequest(transfer.manager.getDialogBuilder(), transfer.requestParams, dismissListener, "Success", "Thank you for choosing Zuri Pay...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
            return;
        } else
        {
            Toast.makeText(transfer.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Shows whatever dialog the shared builder currently holds, which right after construction is
     * the number dialog.
     */
    public final void showDialog()
    {
        manager.getDialogBuilder().getDialog().show();
    }
}
