/*
 * Entry point for the balance check. showBalance builds the shared dialog with a numeric PIN
 * prompt and a BalanceListener, then shows it, and leaves the request to that listener.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class BalanceMenu
{
	final InterfaceManager manager;
	/**
	 * Filled and sent by BalanceListener; the menu itself never adds to it.
	 */
	List requestParams = new ArrayList();
	
	public BalanceMenu(InterfaceManager manager)
	{
		this.manager = manager;
	}

    /** Shows the PIN dialog for an Airtel Money balance check */	
    public final void showBalance()
    {
        DialogInterface.OnClickListener balanceListener = new BalanceListener(this);	
		manager.getDialogBuilder().build("Airtel Money Balance Check", "To check your Account Balance,", "Enter your Airtel Money PIN", R.layout.dialog, true, balanceListener, InputType.TYPE_CLASS_NUMBER, true);
		
		manager.getDialogBuilder().getDialog().show();        
    }  
}
