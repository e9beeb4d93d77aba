package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Menu for inviting a friend by mobile number, with one parameter list reused across clicks.
 */
public final class InviteMenu
{
	
	// The InterfaceManager this menu works with
	final InterfaceManager interfaceManager;
	/**
	 * The parameter list is ready before this body runs, as all field initializers are.
	 */
	public InviteMenu(InterfaceManager interfaceManagerArgument)
	{
		// Each click of the invite listener clears and refills the shared list.
		this.interfaceManager = interfaceManagerArgument;
	}

	// Create a List Data Structure to hold the POST Parameters
	List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
	
	// Function To Display The Invite Dialog Window
	public final void showInviteDialog()
	{
		// Listener that handles the entered mobile number
		DialogInterface.OnClickListener theInviteListener =
			new InviteListener(this);

		// Configure the Dialog Window
		this.interfaceManager.getDialogBuilder().build(
				"Invite a Friend",
				"To Invite a Friend to use this App",
				"Please enter the Mobile Number to Invite",
				R.layout.dialog,
				true,
				theInviteListener,
				InputType.TYPE_CLASS_NUMBER,
				false);
		
		// Show The Dialog Box
		this.interfaceManager.getDialogBuilder().getDialog().show();
	}

}
