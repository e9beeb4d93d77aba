/*
 * PIN step of the StarTimes flow. It clears the parent's request list, then reads and validates
 * the PIN from the shared input. If the PIN is valid, it sends a confirmpaybill request for
 * STARTIMES with the card number, the manager's init id and the encoded PIN, passing a
 * StarTimesDismissListener and the Success texts to sendRequest. A rejected PIN only shows a
 * toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class StarTimesConfirmListener implements android.content.DialogInterface.OnClickListener {

    StarTimesConfirmListener(StarTimesFlow parent, String reference) {
        this.parent = parent;
        // reference is the card number carried through the card and amount steps.
        this.reference = reference;
    }

    public final void onClick(DialogInterface dialog, int id) {
        // Clearing before validation means a rejected PIN leaves the list empty.
        parent.requestParams.clear();
        String pin = parent.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult pinvalidation = TransactionMenu.validatePin(pin);
        if (pinvalidation.getCode().intValue() == 0) {
            // For card 12345 the list becomes ADR_REQUEST=confirmpaybill, biller=STARTIMES,
            // reference=12345, initid and auth; the amount is not resent.
            parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                        "confirmpaybill"));
                parent.requestParams.add(new BasicNameValuePair("biller",
                    "STARTIMES"));
                parent.requestParams.add(new BasicNameValuePair("reference",
                    reference));
                parent.requestParams.add(new BasicNameValuePair("initid",
                        parent.manager.getInitId()));
                // Sends the encoded PIN, never the raw text.
                parent.requestParams.add(new BasicNameValuePair("auth",
                        parent.manager.pinEncoder.encode(pin)));
            
            StarTimesDismissListener dismissli= new StarTimesDismissListener(parent);
            String msg="Thank you for choosing Airtel Money...";
            String title="Success";
            String buttonname="OK";
            parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, dismissli, title, msg, buttonname, false, false, InputType.TYPE_CLASS_TEXT, false);
            
        } else {
            Toast.makeText(parent.manager.getApplicationContext(), pinvalidation.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    private StarTimesFlow parent;
    private String reference;
}
