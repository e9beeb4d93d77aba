/*
 * Starts a DFCU Bank transfer flow. The constructor builds the shared dialog as the account-number
 * prompt wired to a DfcuAccountListener but does not show it, so showDialog must follow. The
 * instance is the state that every listener in the chain reads.
 */
package com.zalmevex.airtelmoney.bank;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter class for DFCU transfers.
 */
public final class DfcuTransfer {
    /**
     * These are the request parameters shared by the chain; DfcuReferenceListener replaces the
     * list and DfcuLookupListener clears and refills it.
     */
    List requestParams = new ArrayList();
    final InterfaceManager manager;

    public DfcuTransfer(final InterfaceManager manager) {
        this.manager = manager;
        DfcuAccountListener accountListener = new DfcuAccountListener(this);

        this.manager
                .getDialogBuilder()
                .build(
                        "Enter DFCU Bank Account",
                        "Welcome to DFCU Bank Transactions",
                        "Please Enter DFCU Bank Account Number",
                        R.layout.dialog,
                        true, accountListener, InputType.TYPE_CLASS_NUMBER, false);
        this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    public final void showDialog() {
        manager.getDialogBuilder().getDialog().show();
    }
}
