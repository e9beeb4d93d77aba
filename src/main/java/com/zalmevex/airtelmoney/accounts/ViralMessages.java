/*
 * Starts two request flows that share one InterfaceManager and one parameter list. checkBalance
 * clears the list, adds the recentmessage request type and leaves a PIN listener to finish it.
 * requestViralMessage chains recipient, amount and PIN prompts through ViralRequestListener,
 * ViralAmountListener and ViralSendListener, and the last of these clears and refills the same
 * list.
 */
package com.zalmevex.airtelmoney.accounts;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class ViralMessages {
   /**
    * Package-visible so the listeners can build dialogs, read input and send requests through it.
    */
   InterfaceManager manager;
   /**
    * Raw list of BasicNameValuePair request fields. It is reused by both flows rather than created
    * for each request, so each flow must clear it before adding pairs.
    */
   List params = new ArrayList();

   public ViralMessages(InterfaceManager manager) {
      this.manager = manager;
   }

   public final void checkBalance() {
      // Clearing first drops pairs left from an earlier request on this object.
      this.params.clear();
      this.params.add(new BasicNameValuePair("ADR_REQUEST", "recentmessage"));
      RecentMessagePinListener pinListener = new RecentMessagePinListener(this);
      // The PIN prompt is shown first; its listener adds the encoded PIN and sends the request.
      this.manager.getDialogBuilder().build("Airtel Money Balance Check", "To check your Airtel Money Account Balance,", "Please enter your Airtel Money PIN", R.layout.dialog, true, pinListener, InputType.TYPE_CLASS_NUMBER, true);
      this.manager.getDialogBuilder().getDialog().show();
   }

   /**
    * Only shows the recipient prompt; params is not touched until ViralSendListener runs after the
    * PIN step.
    */
   public final void requestViralMessage() {
      ViralRequestListener requestListener = new ViralRequestListener(this);
      this.manager.getDialogBuilder().build("Request Viral Message", "To request for Viral Message", "Please enter the Recipients Mobile Number", R.layout.dialog, true, requestListener, InputType.TYPE_CLASS_NUMBER, false);
      this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.manager.getDialogBuilder().getDialog().show();
   }
}
