/*
 * On the Next tap, starts the Kabaka Run payment by passing the message field's text as the
 * reference, and the amount field's text, both still unvalidated, to kabakaIntent.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;

final class KabakaRunClickListener implements View.OnClickListener {


    private KabakaRunFragment owner;

    KabakaRunClickListener(KabakaRunFragment owner) {
        this.owner = owner;
    }

    @Override
    final public void onClick(View v) {
        owner.kabakaIntent(owner.messageField.getText().toString(), owner.amountField.getText().toString());
    }
}
