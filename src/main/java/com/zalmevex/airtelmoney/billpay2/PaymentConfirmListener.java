/*
 * Dialog button handler that checks the business number, reference and amount captured at
 * construction, in that order. If all pass, it hands only the number and reference to the
 * fragment's businessConfirm; otherwise it shows a long toast for the first check that fails.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class PaymentConfirmListener implements DialogInterface.OnClickListener
{
    private BusinessPayFragment fragment;
    private String              businessNumber;
    private String              reference;
    private String              amount;

    PaymentConfirmListener(BusinessPayFragment businessPayFragment, String number,
                           String ref, String amount)
    {
        this.fragment = businessPayFragment;
        this.businessNumber = number;
        this.reference = ref;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	// Only the length is checked: exactly six characters passes whatever they are, and a null
    	// number would throw a NullPointerException.
    	if(this.businessNumber.length()==6)
    	{
    	ValidationResult validationResult =  TransactionMenu.validateReferences(this.reference);
		// Any nonzero code from the reference check leads to the fixed blank-reference toast
		// below, not to the result's own message.
		if(validationResult.getCode()==0){

			validationResult = TransactionMenu.validateAmount(this.amount);
			if(validationResult.getCode()==0){

				// Only the number and reference go to businessConfirm; the amount is validated but not
				// passed on.
				this.fragment.businessConfirm(this.businessNumber, this.reference);

			}else{
				Toast.makeText(this.fragment.getActivity().getApplicationContext(),validationResult.getMessage(), Toast.LENGTH_LONG).show();

			}

		}else{
			Toast.makeText(this.fragment.getActivity().getApplicationContext(), "Transaction Reference cannot be blank..", Toast.LENGTH_LONG).show();
		}
    	}else{
    		Toast.makeText(this.fragment.getActivity().getApplicationContext(), "Business Number should be of length 6", Toast.LENGTH_LONG).show();

    	}

	}

}
