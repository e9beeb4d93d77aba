/*
 * Starts a UMEME bill payment. It owns the request list and the InterfaceManager that the UMEME
 * listeners share through their owner reference. Its one method opens the reference dialog, which
 * is handed a UmemeReferenceListener to drive the later steps.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class UmemePayment
{
    /**
     * Raw list of request pairs; each listener clears it and refills it before sending.
     */
    List requestParams;
    final InterfaceManager manager;

    public UmemePayment(InterfaceManager interfaceManager)
    {
        requestParams = new ArrayList();
        manager = interfaceManager;
    }

    /**
     * Builds the dialog, sets its icon, shows it and only then raises the keyboard.
     */
    public final void showReferenceDialog()
    {
        UmemeReferenceListener referenceListener = new UmemeReferenceListener(this);
        // Unlike the UNEB and KCCA dialogs, this reference dialog takes a number.
        manager.getDialogBuilder().build("Enter UMEME Reference", "Welcome to UMEME Touch Pay", "Please enter your UMEME Reference or Yaka Meter Number", com.zalmevex.airtelmoney.R.layout.dialog, true, referenceListener, InputType.TYPE_CLASS_NUMBER, false);
        manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
        manager.getDialogBuilder().getDialog().show();
        manager.getDialogBuilder().showKeyboard(true);
    }
}
