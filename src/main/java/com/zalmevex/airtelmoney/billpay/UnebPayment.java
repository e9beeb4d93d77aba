/*
 * Starts a UNEB bill payment. It holds the request list and the InterfaceManager that the UNEB
 * listeners share through their owner reference. Its one method opens the invoice-number dialog,
 * which is handed a UnebReferenceListener to drive the later steps.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class UnebPayment
{
    List requestParams;
    final InterfaceManager manager;

    public UnebPayment(InterfaceManager interfaceManager)
    {
        requestParams = new ArrayList();
        manager = interfaceManager;
    }

    public final void showReferenceDialog()
    {
        UnebReferenceListener referenceListener = new UnebReferenceListener(this);
        // The invoice field takes text, so the number is not limited to digits at this point.
        manager.getDialogBuilder().build("Enter UNEB Reference", "Welcome to UNEB", "Please enter your UNEB Invoice Number", com.zalmevex.airtelmoney.R.layout.dialog, true, referenceListener, InputType.TYPE_CLASS_TEXT, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
        manager.getDialogBuilder().getDialog().show();
        manager.getDialogBuilder().showKeyboard(true);
    }
}
