/*
 * Submit-button handler for the business-pay form. It reads the business number, the message field
 * (used as the reference) and the amount as raw text, and passes them to the fragment's
 * businessIntent, which takes the amount before the reference.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
    private BusinessPayFragment fragment;

    SubmitClickListener(BusinessPayFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(final View view)
    {
        final String number = this.fragment.businessNumberField.getText().toString();
        final String reference = this.fragment.messageField.getText().toString();
        final String amount = this.fragment.amountField.getText().toString();

        // hand the entered values to the fragment
        this.fragment.businessIntent(number, amount, reference);
    }
}
