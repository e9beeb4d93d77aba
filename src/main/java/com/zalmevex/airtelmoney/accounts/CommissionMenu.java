/*
 * Entry point for the commission check. showCommission builds the shared dialog as a numeric PIN
 * prompt wired to a CommissionListener, then shows it.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class CommissionMenu
{
	final InterfaceManager manager;
	/**
	 * Filled and sent by CommissionListener; the menu never adds to it itself.
	 */
	List requestParams = new ArrayList();
	
	public CommissionMenu(InterfaceManager manager)
	{
		this.manager = manager;
	}
	
    public final void showCommission()
    {
        DialogInterface.OnClickListener commissionListener = new CommissionListener(this);	
		manager.getDialogBuilder().build("Agent Commission Check", "To check your Commission,", "Enter your Airtel Money PIN", R.layout.dialog, true, commissionListener, InputType.TYPE_CLASS_NUMBER, true);

		manager.getDialogBuilder().getDialog().show();
    }
}
