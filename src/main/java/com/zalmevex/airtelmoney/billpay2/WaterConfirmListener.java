/*
 * Pressed on the PIN prompt that waterIntent sends, it calls waterConfirm with the area and
 * reference captured at lookup; waterConfirm then reads the PIN from the dialog and sends
 * confirmpaybill.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class WaterConfirmListener implements DialogInterface.OnClickListener {
    private WaterPaymentFragment owner;
    private String area;
    private String reference;

    WaterConfirmListener(WaterPaymentFragment waterPaymentFragment, String nwscArea, String ref) {
        owner = waterPaymentFragment;
        area = nwscArea;
        reference = ref;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.waterConfirm(area, reference);
    }
}
