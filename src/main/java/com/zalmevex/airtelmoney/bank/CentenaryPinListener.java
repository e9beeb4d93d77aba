/*
 * Final Centenary step. It validates the PIN, then fills the flow's shared parameter list with a
 * wallettobank request naming CENTENARY, the account number as reference, the amount and the
 * encoded PIN. It hands that list to the manager's sendRequest together with a
 * CentenaryDoneListener. A PIN that fails validation produces only a long toast, and no request is
 * sent.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class CentenaryPinListener implements
        DialogInterface.OnClickListener {
    private CentenaryTransfer transfer;
    private String accountNumber;
    private String amount;

    CentenaryPinListener(final CentenaryTransfer transfer,
                       final String accountNumber, final String amount) {
        this.transfer = transfer;
        this.accountNumber = accountNumber;
        this.amount = amount;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                        final int whichButton) {
        // The list is cleared before validation, so a rejected PIN leaves it empty, and each
        // accepted click builds its parameters from an empty list.
        transfer.requestParams.clear();

        String pin = transfer.manager.getDialogBuilder().getInput().getText().toString();

        ValidationResult validationResult = TransactionMenu.validatePin(pin);

        if (validationResult.getCode() == 0) {

            transfer.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
            transfer.requestParams.add(new BasicNameValuePair("bank", "CENTENARY"));
            transfer.requestParams.add(new BasicNameValuePair("reference", accountNumber));
            transfer.requestParams.add(new BasicNameValuePair("amount", amount));
            // Only the form of the PIN returned by the manager's pinEncoder goes into the request.
            transfer.requestParams.add(new BasicNameValuePair("auth", transfer.manager.pinEncoder.encode(pin)));


            CentenaryDoneListener listener = new CentenaryDoneListener(transfer);

            // The builder, the parameter list, the done listener and the texts "Success", the
            // thanks message and "OK" all go to sendRequest.
            transfer.manager
                    .sendRequest(transfer.manager.getDialogBuilder(),
                            transfer.requestParams,
                            listener, "Success",
                            "Thank you for choosing Pocket Wallet...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            Toast.makeText(transfer.manager.getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
