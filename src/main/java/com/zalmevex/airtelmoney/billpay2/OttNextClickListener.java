/*
 * Handles Next on the OTT tax screen by choosing the recipient number and taking the selected tax
 * type text, then starting ottLookup. Outside self mode it validates the typed number and sends
 * the validator's returned message in place of the raw text. In self mode it skips the field and
 * uses the manager's phone number.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class OttNextClickListener implements View.OnClickListener {

    private EditText customerNumberField;
    private OttTaxFragment owner;

    OttNextClickListener(OttTaxFragment ottTaxFragment, EditText customerNumberPrompt) {
        owner = ottTaxFragment;
        customerNumberField = customerNumberPrompt;
    }

    @Override
    final public void onClick(View v) {
        if (!owner.isDataSelf) {
            // Get transaction parameters
            String recipient = customerNumberField.getText()
                    .toString();
            // Validate phone number
            ValidationResult validation = TransactionMenu.validateAirtelNumber(recipient);
            // On a passing check the validator's message replaces the typed text; on failure that
            // message is shown as a toast and no lookup starts.
            if (validation.getCode() == 0) {
                recipient = validation.getMessage();
                String taxType = owner.taxTypeSpinner
                        .getSelectedItem().toString();
                owner.ottLookup(owner.isDataSelf, recipient, taxType);
            } else {
                Toast.makeText(owner.getActivity()
                        .getApplicationContext(), validation.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            String taxType = owner.taxTypeSpinner.getSelectedItem()
                    .toString();
            owner.ottLookup(owner.isDataSelf, owner.getManager().getPhoneNumber(),
                    taxType);
        }
    }
}
