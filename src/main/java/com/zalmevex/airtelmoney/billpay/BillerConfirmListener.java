/*
 * PIN step of the generic biller flow. It clears the parent's request list, validates the PIN from
 * the shared input and, if valid, sends a confirmpaybill request with the parent's biller, the
 * reference, the manager's init id and the encoded PIN. It passes a BillerDismissListener and the
 * Success texts to sendRequest. A rejected PIN only shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class BillerConfirmListener implements android.content.DialogInterface.OnClickListener {
	
	private BillerFlow parent;
    /**
     * entry holds the payment reference passed on by BillerAmountListener, not an amount.
     */
    private String entry;

    BillerConfirmListener(BillerFlow parent, String entry) {
        this.parent = parent;
        this.entry = entry;
    }

    public final void onClick(DialogInterface dialog, int id) {
    	
    	// Cleared before the PIN check, so a rejected PIN leaves the list empty, and the amount
    	// from the intent request is never resent.
    	parent.requestParams.clear();
        String pin = parent.manager.getDialogBuilder().getInput().getText().toString();
        
        ValidationResult pinvalidation = TransactionMenu.validatePin(pin);
        if (pinvalidation.getCode().intValue() == 0) {
        	parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
        	parent.requestParams.add(new BasicNameValuePair("biller", parent.getBiller()));
        	parent.requestParams.add(new BasicNameValuePair("reference", entry));
        	parent.requestParams.add(new BasicNameValuePair("initid", parent.manager.getInitId()));
        	// The PIN is sent only as the value pinEncoder returns for it.
        	parent.requestParams.add(new BasicNameValuePair("auth", parent.manager.pinEncoder.encode(pin)));
        	BillerDismissListener dismissli= new BillerDismissListener(parent);
            String msg="Thank you for choosing Airtel Money...";
            String title="Success";
            String buttonname="OK";
            parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, dismissli, title, msg, buttonname, false, false, InputType.TYPE_CLASS_TEXT, false);
        } else {
        	Toast.makeText(parent.manager.getApplicationContext(), pinvalidation.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
   
}
