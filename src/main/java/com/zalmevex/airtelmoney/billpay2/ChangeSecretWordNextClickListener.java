/*
 * Runs the secret word change when Next is pressed. Checks go in order: the current field is
 * non-empty, the new value differs from the current one, validateReferences passes on old and new,
 * then validatePin passes on the confirm field. The first failure shows a long toast and stops.
 * When all pass, it prepares the dialog with ChangeSecretWordDoneListener and sends a
 * changeSecretWord request.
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

final class ChangeSecretWordNextClickListener implements View.OnClickListener {
    private ChangeSecretWordFragment fragment;

    ChangeSecretWordNextClickListener(ChangeSecretWordFragment changeSecretWordFragment) {
        fragment = changeSecretWordFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.currentPinInput.getText().toString().length() > 0) {
            // Only the new and current values are compared; the confirm field is never checked
            // against the new value. For example, if current and new hold the same word, the else
            // branch runs and clears both the new and confirm fields.
            if (!fragment.newPinInput.getText().toString().equals(fragment.currentPinInput.getText().toString())) {
                String oldSecret = fragment.currentPinInput.getText().toString();
                String newSecret = fragment.newPinInput.getText().toString();
                String newSecretConfirm = fragment.confirmPinInput.getText().toString();
                ChangeSecretWordDoneListener doneListener = new ChangeSecretWordDoneListener(fragment);
                // validateReferences takes the old and new secret words and its code 0 lets the flow
                // go on.
                ValidationResult oldRes = TransactionMenu.validateReferences(oldSecret, newSecret);
                if (oldRes.getCode().intValue() == 0) {
                    // The confirm field's text goes through validatePin, and on success it is the
                    // value sent as auth.
                    ValidationResult newRes = TransactionMenu.validatePin(newSecretConfirm);
                    if (newRes.getCode().intValue() == 0) {
                        fragment.getManager().getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, doneListener, InputType.TYPE_CLASS_NUMBER, false);
                        // The icon is set on the dialog that build has just created.
                        fragment.getManager().getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_dialog_info);
                        // A local list, so no pairs carry over between clicks.
                        List requestParams = new ArrayList();
                        requestParams.add(new BasicNameValuePair("ADR_REQUEST", "changeSecretWord"));
                        // The old secret word is sent as plain text under secretcode, while npin
                        // and auth pass through the manager's pinEncoder.
                        requestParams.add(new BasicNameValuePair("secretcode", oldSecret));
                        requestParams.add(new BasicNameValuePair("npin", fragment.getManager().pinEncoder.encode(newSecret)));
                        requestParams.add(new BasicNameValuePair("auth", fragment.getManager().pinEncoder.encode(newSecretConfirm)));
                        // The success dialog's button reaches ChangeSecretWordDoneListener, which
                        // dismisses it and finishes the activity.
                        fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(), requestParams, doneListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
                    } else {
                        Toast.makeText(fragment.getManager().getApplicationContext(), newRes.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(fragment.getManager().getApplicationContext(), oldRes.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(fragment.getActivity().getApplicationContext(), "Error: Old Secret Word and New Secret Word Should not be the same..", Toast.LENGTH_LONG).show();
                fragment.newPinInput.setText("");
                fragment.confirmPinInput.setText("");
                fragment.newPinInput.requestFocus();
            }
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), "Error: Current Secret Word not supplied..", Toast.LENGTH_LONG).show();
            // Focus returns to the empty current field.
            fragment.currentPinInput.requestFocus();
        }
    }
}
