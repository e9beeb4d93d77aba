/*
 * Links the OTT lookup dialog to payment: when pressed, it calls ottPayment with the reference and
 * recipient fixed at lookup time, and ottPayment then reads the PIN from the dialog.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class OttLookupListener implements DialogInterface.OnClickListener {
    private OttTaxFragment owner;
    private String reference;
    private String recipient;

    OttLookupListener(OttTaxFragment ottTaxFragment, String ref, String customer) {
        owner = ottTaxFragment;
        reference = ref;
        recipient = customer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.ottPayment(reference, recipient);
    }
}
