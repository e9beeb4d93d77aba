/*
 * Pressed after the biller-customer lookup, it calls waterIntent with the area and reference from
 * waterLookup, and waterIntent then reads the typed amount from the dialog input.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class WaterLookupListener implements DialogInterface.OnClickListener {
    private WaterPaymentFragment owner;
    private String area;
    private String reference;

    WaterLookupListener(WaterPaymentFragment waterPaymentFragment, String nwscArea, String ref) {
        owner = waterPaymentFragment;
        area = nwscArea;
        reference = ref;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.waterIntent(area, reference);
    }
}
