/*
 * Starts four account-maintenance flows. Each one rebuilds the shared dialog from
 * manager.getDialogBuilder() with a title, prompts, a layout, an input type and a click listener
 * from this package, then shows it. The listeners read the typed value back from that same
 * builder, so each flow's steps run one after another on one reused dialog. The listeners fill
 * requestParams and pass it to manager.sendRequest; requestTempPin fills and sends it itself.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class AccountMenu
{
	 InterfaceManager manager;
	 /**
	  * Request name/value pairs shared with this menu's listeners; each step that sends a request
	  * clears it first, so pairs from an earlier flow are not sent again.
	  */
	 List requestParams = new ArrayList();
	
	 public AccountMenu(InterfaceManager manager)
	{
		this.manager = manager;
	}	

	/**
	 * Builds the dialog but does not show it here; the request goes straight to sendRequest with a
	 * TempPinListener, whose click only dismisses the dialog.
	 */
	public final void requestTempPin() {
		requestParams.clear();
		requestParams.add(new BasicNameValuePair("ADR_REQUEST", "RequestTempPin"));
		DialogInterface.OnClickListener listener = new TempPinListener(this);	
		manager.getDialogBuilder().build("Airtel Money Balance Check", "To check your Airtel Money Account Balance,", "Please enter your Airtel Money PIN", 
		 R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, true);		

		manager.sendRequest(manager.getDialogBuilder(), requestParams, listener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
			
        }

	/**
	 * Only the first step is built here; ResetPinListener validates the secret word and sends the
	 * request.
	 */
	public final void resetPin() {
		DialogInterface.OnClickListener listener = new ResetPinListener(this);	
		manager.getDialogBuilder().build("Reset PIN with Secret Word", "To reset your Airtel Money Pin,", "Enter your Secret Word", 
		 R.layout.dialog, true, listener, InputType.TYPE_CLASS_TEXT, true);		
		manager.getDialogBuilder().getDialog().show();
	}
	
	/**
	 * Two-step flow: this dialog takes the number, then SetAlternateListener replaces it with a
	 * PIN prompt.
	 */
	public final void setAlternateNumber() {
		DialogInterface.OnClickListener listener = new SetAlternateListener(this);	
		manager.getDialogBuilder().build("Set Alternate Number", "To set your alternate number", "Please enter the Alternate Mobile Number", 
		 R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, false);		
		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		manager.getDialogBuilder().getDialog().show();
	}
	
	/**
	 * Same two steps as setAlternateNumber, with RegisterSecretListener taking the word before the
	 * PIN prompt.
	 */
	public final void registerSecretWord() {
		DialogInterface.OnClickListener listener = new RegisterSecretListener(this);	
		manager.getDialogBuilder().build("Register Secret Word", "To register your secret word", "Please enter the Secret Word", 
		 R.layout.dialog, true, listener, InputType.TYPE_CLASS_TEXT, false);		
		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		manager.getDialogBuilder().getDialog().show();
	}
}
