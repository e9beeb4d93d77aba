package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.DialogBuilder;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the wallettobank request once the PIN is valid.
 */
final class EcobankConfirmListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private String amount;
  private EcobankTransfer owner;

  EcobankConfirmListener(EcobankTransfer paramEcobankTransfer, String paramString1, String paramString2)
  {
    this.owner = paramEcobankTransfer;
    this.accountNumber = paramString1;
    this.amount = paramString2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Clearing before validation means a rejected PIN leaves nothing stale in the payload.
    this.owner.payload.clear();
    String str = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult localValidationResult = TransactionMenu.validatePin(str);
    if (localValidationResult.getCode().intValue() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
      this.owner.payload.add(new BasicNameValuePair("bank", "ECOBANK"));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      // The amount is the value saved by the amount step, not the input read here.
      this.owner.payload.add(new BasicNameValuePair("amount", this.amount));
      // Only the encoded PIN is sent.
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(str)));
      EcobankSuccessListener localEcobankSuccessListener = new EcobankSuccessListener(this.owner);
      InterfaceManager localInterfaceManager = this.owner.manager;
      DialogBuilder localDialogBuilder = this.owner.manager.getDialogBuilder();
      List localList = this.owner.payload;
      // No initid is sent, unlike bill payment, so this is a single request with no prior intent.
      localInterfaceManager.sendRequest(localDialogBuilder, localList, localEcobankSuccessListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
