/*
 * Reads the area and customer reference from the water screen and starts waterLookup with them,
 * with no validation at this step.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;

final class WaterNextClickListener implements View.OnClickListener {

    private WaterPaymentFragment owner;

    WaterNextClickListener(WaterPaymentFragment waterPaymentFragment) {
        owner = waterPaymentFragment;
    }

    @Override
    final public void onClick(View v) {
        // The area sent is the one-based spinner position as text: the first entry, at position 0,
        // becomes "1".
        String area = String.valueOf(owner.areaSpinner.getSelectedItemPosition() + 1);
        String reference = owner.referenceField.getText().toString();
        owner.waterLookup(area, reference);
    }
}
