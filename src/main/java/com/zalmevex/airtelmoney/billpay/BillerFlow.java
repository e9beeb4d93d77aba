/*
 * Holds the state shared by the generic biller payment dialogs: the manager whose single dialog
 * builder they all reuse, the biller code and title, and the request parameter list that each step
 * rebuilds. The constructor prepares the amount dialog wired to BillerStartListener, and
 * showDialog displays it.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class BillerFlow {

    final InterfaceManager manager;
    String biller;
    String title;
    /**
     * Raw list of BasicNameValuePair; BillerAmountListener replaces it and BillerConfirmListener
     * clears it.
     */
    List requestParams;

    public BillerFlow(InterfaceManager airtelmoneymanager, String biller, String title) {
    	this.requestParams=new ArrayList();
        this.manager = airtelmoneymanager;
        this.biller = biller;
        this.title = title;
        BillerStartListener billerstartlistener = new BillerStartListener(this);
        // The dialog is built in the constructor. showDialog only displays it.
        this.manager.getDialogBuilder().build(title,
                "Enter payment Amount","Enter the Amount you want to pay", R.layout.dialog,
                true, billerstartlistener, InputType.TYPE_CLASS_NUMBER, false);

        this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    public final void showDialog() {
        manager.getDialogBuilder().getDialog().show();
    }

	public String getBiller() {
		return biller;
	}

}
