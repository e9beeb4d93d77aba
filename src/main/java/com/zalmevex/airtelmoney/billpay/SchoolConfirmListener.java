/*
 * Last step of the school payment flow. It clears the parent's request list, then reads and
 * validates the PIN from the shared input. If the PIN passes, it sends a confirmpaybill request
 * for SCHOOLPAY with the student number, the manager's init id and the encoded PIN, with a
 * SchoolDismissListener and the Success texts. A rejected PIN gives a toast and leaves the list
 * empty.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class SchoolConfirmListener implements android.content.DialogInterface.OnClickListener {

    SchoolConfirmListener(SchoolPayFlow parent, String reference) {
        this.parent = parent;
        this.reference = reference;
    }

    public final void onClick(DialogInterface dialog, int id) {
        // Clearing first means the intentpaybill pairs, including the amount, are not part of this
        // request.
        parent.requestParams.clear();
        String pin = parent.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult pinvalidation = TransactionMenu.validatePin(pin);
        if (pinvalidation.getCode().intValue() == 0) {
            parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                        "confirmpaybill"));
                parent.requestParams.add(new BasicNameValuePair("biller",
                    "SCHOOLPAY"));
                parent.requestParams.add(new BasicNameValuePair("reference",
                    reference));
                parent.requestParams.add(new BasicNameValuePair("initid",
                        parent.manager.getInitId()));
                // The auth value is what pinEncoder returns for the entered PIN. The
                // raw PIN is not added to the list.
                parent.requestParams.add(new BasicNameValuePair("auth",
                        parent.manager.pinEncoder.encode(pin)));
            
            // The Success texts and this dismiss listener are handed to sendRequest; pressing OK
            // closes the builder's current dialog.
            SchoolDismissListener dismissli= new SchoolDismissListener(parent);
            String msg="Thank you for choosing Airtel Money...";
            String title="Success";
            String buttonname="OK";
            parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, dismissli, title, msg, buttonname, false, false, InputType.TYPE_CLASS_TEXT, false);
            
        } else {
            Toast.makeText(parent.manager.getApplicationContext(), pinvalidation.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    private SchoolPayFlow parent;
    private String reference;
}
