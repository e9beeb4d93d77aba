/*
 * Next-button handler for the statement form. It checks the email, then the from date, then the to
 * date, stopping at the first failure with a toast of its message. Once all three pass, it asks
 * the fragment to show the PIN dialog.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class StatementNextListener implements View.OnClickListener
{
    private StatementRequestFragment fragment;

    StatementNextListener(StatementRequestFragment statementRequestFragment)
    {
        this.fragment = statementRequestFragment;
    }

    /**
     * Nothing is sent from here; the request is only built after the PIN dialog's button is
     * pressed.
     */
    @Override
    public final void onClick(View view)
    {
        // get data from edit text views
        String email = this.fragment.emailField.getText().toString();
        // The dates are checked one at a time only; nothing here compares from against to.
        String fromDate = this.fragment.fromDateField.getText().toString();
        String toDate = this.fragment.toDateField.getText().toString();

        // validate email
        ValidationResult result = TransactionMenu.validateEmail(email);

        // check result
        if (result.getCode() == 0)
        {
            // validate date (from)
            result = TransactionMenu.validateDate(fromDate);
            if (result.getCode() == 0)
            {
                // validate date (to)
                result = TransactionMenu.validateDate(toDate);
                // The values passed on are read again from the fields rather than reused from the
                // checked copies, and validator messages are not used as replacement values here.
                if (result.getCode() == 0)
                {
                    // show authorization dialog
                    this.fragment.showAuthDialog(
                            this.fragment.emailField.getText().toString(),
                            this.fragment.fromDateField.getText().toString(),
                            this.fragment.toDateField.getText().toString()
                    );
                }
                else
                {
                    // invalid toDate
                    Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                            result.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                // invalid fromDate
                Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                        result.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            // invalid email address
            Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                    result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
