/*
 * Starts a KCCA bill payment. It holds the request list and the InterfaceManager that every KCCA
 * listener reaches through its owner reference. It opens the first dialog, whose
 * KccaReferenceListener drives the remaining steps.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class KccaPayment
{
    /**
     * Raw list of request pairs, refilled by each step; package-visible so the listeners can fill
     * it.
     */
    List requestParams;
    final InterfaceManager manager;

    public KccaPayment(InterfaceManager interfaceManager)
    {
        requestParams = new ArrayList();
        manager = interfaceManager;
    }

    /**
     * Builds the dialog, sets its icon, shows it and then raises the keyboard, in that order.
     */
    public final void showReferenceDialog()
    {
        KccaReferenceListener referenceListener = new KccaReferenceListener(this);
        // The reference dialog takes text, the same as UNEB.
        manager.getDialogBuilder().build("Enter KCCA Reference", "Welcome to KCCA e-Citie", "Please enter your KCCA Reference", com.zalmevex.airtelmoney.R.layout.dialog, true, referenceListener, InputType.TYPE_CLASS_TEXT, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
        manager.getDialogBuilder().getDialog().show();
        manager.getDialogBuilder().showKeyboard(true);
    }
}
