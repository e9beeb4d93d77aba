/*
 * Starts a Barclays wallet-to-bank flow. The constructor builds the shared dialog as the
 * account-number prompt wired to a BarclaysAccountListener but does not show it, so showDialog
 * must follow. The instance is the state that every listener in the chain reads.
 */
package com.zalmevex.airtelmoney.bank;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter class for Barclays transfers.
 */
public final class BarclaysTransfer {
    /**
     * These are the request parameters shared by the chain; BarclaysPinListener clears and refills
     * them on each submit.
     */
    List requestParams = new ArrayList();
    final InterfaceManager manager;

    public BarclaysTransfer(final InterfaceManager manager) {
        this.manager = manager;
        BarclaysAccountListener accountListener =
                new BarclaysAccountListener(this);

        this.manager
                .getDialogBuilder()
                .build(
                        "Enter BARCLAYS Account",
                        "Welcome to BARCLAYS Transactions",
                        "Please Enter BARCLAYS Account Number",
                        R.layout.dialog,
                        true, accountListener, InputType.TYPE_CLASS_NUMBER, false);
        this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    public final void showDialog() {
        manager.getDialogBuilder().getDialog().show();
    }
}
