/*
 * Runs the PIN change request when Next is pressed. Checks go in order: the current PIN is
 * non-empty, the new and confirm PINs are equal, the current PIN is valid, then the new PIN is
 * valid. The first failure shows a long toast and stops. When all pass, it prepares the dialog
 * with ChangePinDoneListener and sends a chpin request carrying both PINs encoded by the manager's
 * pinEncoder.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class ChangePinNextClickListener implements View.OnClickListener {
    private ChangePinFragment fragment;

    ChangePinNextClickListener(ChangePinFragment changePinFragment) {
        fragment = changePinFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.currentPinInput.getText().toString().length() > 0) {
            // Only the new and confirm fields are compared. For example, new 1234 and confirm 1243
            // differ, so both fields are cleared and focus returns to the new PIN.
            if (fragment.newPinInput.getText().toString().equals(fragment.confirmPinInput.getText().toString())) {
                String oldPin = fragment.currentPinInput.getText().toString();
                String newPin = fragment.newPinInput.getText().toString();
                ChangePinDoneListener doneListener = new ChangePinDoneListener(fragment);
                // The confirm field is not validated on its own because it equals the new PIN by
                // this point; two empty new fields pass the match check and are left to
                // validatePin.
                ValidationResult oldRes = TransactionMenu.validatePin(oldPin);
                if (oldRes.getCode().intValue() == 0) {
                    ValidationResult newRes = TransactionMenu.validatePin(newPin);
                    if (newRes.getCode().intValue() == 0) {
                        fragment.getManager().getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, doneListener, InputType.TYPE_CLASS_NUMBER, false);
                        // The icon is set after build, since getDialog returns the dialog
                        // that call made.
                        fragment.getManager().getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_dialog_info);
                        List requestParams = new ArrayList();
                        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "chpin"));
                        // The current PIN is sent as auth and the new one as npin, both only in
                        // encoded form.
                        requestParams.add(new BasicNameValuePair("auth", fragment.getManager().pinEncoder.encode(oldPin)));
                        requestParams.add(new BasicNameValuePair("npin", fragment.getManager().pinEncoder.encode(newPin)));
                        // The success dialog's button reaches ChangePinDoneListener, which closes
                        // the screen.
                        fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(), requestParams, doneListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
                    } else {
                        Toast.makeText(fragment.getManager().getApplicationContext(), newRes.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(fragment.getManager().getApplicationContext(), oldRes.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(fragment.getActivity().getApplicationContext(), "Error: New Pin and Confirm New Pin should match..", Toast.LENGTH_LONG).show();
                fragment.newPinInput.setText("");
                fragment.confirmPinInput.setText("");
                fragment.newPinInput.requestFocus();
            }
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), "Error: Current Pin not supplied..", Toast.LENGTH_LONG).show();
            // Focus goes back to the empty field so it can be filled in.
            fragment.currentPinInput.requestFocus();
        }
    }
}
