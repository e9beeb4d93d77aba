/*
 * Reference step of the generic biller flow. It validates the reference typed into the shared
 * input and, on success, builds the next dialog with a BillerConfirmListener. It then replaces the
 * parent's request list with an intentpaybill request carrying the parent's biller, the reference
 * and the amount from the earlier step, and passes it to sendRequest with the same listener and
 * the PIN prompt texts. A failed check only shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class BillerAmountListener implements    android.content.DialogInterface.OnClickListener {

    /**
     * amount is the message of the earlier amount validation, and it is sent unchanged as the
     * amount pair.
     */
    BillerAmountListener(BillerFlow parent, String amount) {
        this.parent = parent;
        this.entry = amount;
    }

    public final void onClick( DialogInterface dialoginterface, int i) {
        // This must be read before build below, which replaces the dialog whose field holds
        // the reference.
        String reference = parent.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult references = TransactionMenu.validateReferences(reference);
        if (references.getCode().intValue() == 0) {
        	BillerConfirmListener billerconfirmlistener = new BillerConfirmListener(parent, reference);
        	parent.manager.getDialogBuilder().build("Send Money",
                    "Send Money Lookup Details", "Do you want to continue??",
                    R.layout.dialog, true, billerconfirmlistener, InputType.TYPE_CLASS_NUMBER, true);
        	
        	// A fresh list drops any pairs from an earlier attempt; BillerConfirmListener later
        	// clears and reuses this same list.
        	parent.requestParams = new ArrayList();
        	parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
        	parent.requestParams.add(new BasicNameValuePair("biller", parent.biller));
        	parent.requestParams.add(new BasicNameValuePair("reference", reference));
        	parent.requestParams.add(new BasicNameValuePair("amount",entry));
        	
        	
        	parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, billerconfirmlistener,
        	"Enter your Airtel Money PIN", "Enter your Airtel Money PIN",
        	"Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
        	
        } else {
        	Toast.makeText(parent.manager.getApplicationContext(), references.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

	private BillerFlow parent;
    private String entry;
}
