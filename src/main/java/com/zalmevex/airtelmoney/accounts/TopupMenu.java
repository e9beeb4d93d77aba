/*
 * Drives the airtime top-up for the user's own number or for another one. The constructor prepares
 * the shared dialog for entering another number, wired to TopupAnotherListener, and showDialog
 * displays it. topup picks the number, checks it with validateAirtelNumber and rebuilds the dialog
 * as the amount prompt. From there TopupAmountListener and TopupPayListener carry the number and
 * amount through the lookup and payment requests, using requestParams shared through this menu.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

public final class TopupMenu
{
	final InterfaceManager manager;
	/**
	 * Shared with TopupAmountListener, which adds the lookup pairs, and TopupPayListener, which
	 * clears it and adds the payment pairs.
	 */
	List requestParams = new ArrayList();
	
	public TopupMenu(InterfaceManager manager)
	{
        // The constructor already configures the other-number dialog; showDialog only displays it.
        DialogInterface.OnClickListener listener = new TopupAnotherListener(this);	
		manager.getDialogBuilder().build("Topup Another Number", "To buy Airtel Airtime for another number", "Please enter the Mobile Number to topup?", R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, false);
		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		// The dialog is built through the parameter before this field is set, so the constructor
		// never reads the field.
		this.manager = manager;
	}

    public final void showDialog()
    {
         manager.getDialogBuilder().getDialog().show();
    }		

    // true tops up the user's own number, false the number typed into the dialog
    public final void topup(boolean ownNumber)
    {
      String msisdn;
      // Own number comes from manager.getPhoneNumber(); otherwise the text in the shared dialog's
      // input is read, which is the other-number field when called through TopupAnotherListener.
      if (ownNumber)
      {
        msisdn = this.manager.getPhoneNumber();
      }
      else
      {
        msisdn = this.manager.getDialogBuilder().getInput().getText().toString();
        }
       	// Code 0 lets the flow continue to the amount dialog; any other code only shows the
       	// validator's message as a toast.
       	ValidationResult r = TransactionMenu.validateAirtelNumber(msisdn);  	
    	if (r.getCode().intValue() == 0)
    	{
	  DialogInterface.OnClickListener listener =
            new TopupAmountListener(this, msisdn);
          // Only the title differs between the two paths; the amount prompt, input type and
          // listener are the same.
          String title = ownNumber ? "Topup your own Number" : "Topup Another Number";
          this.manager.getDialogBuilder().build(title, "Enter payment Amount", "Enter the Amount you want to pay", 
             R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, false);
          manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
          manager.getDialogBuilder().getDialog().show();			
    	}
    	else
    	{
    		Toast.makeText(manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
    	}
    }     
}
