/*
 * DSTV/GOtv payment screen: it binds the reference and amount fields, fills the type spinner from
 * R.array.dstv_type, and lets DstvTypeSelectedListener load the matching bouquets into
 * bouquetSpinner. Next goes to DstvNextClickListener, which builds the request in the fragment's
 * requestParams.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;
import java.util.List;

public final class DstvFragment extends PaymentFragment {
    Spinner bouquetSpinner;
    EditText referenceInput;
    EditText amountInput;
    /**
     * DstvNextClickListener and DstvPinDialogListener share this list, and each clears it before
     * adding its own pairs.
     */
    List requestParams;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dstv_fragment, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before any listener is attached, so the listeners never meet a null list.
        requestParams = new ArrayList();
        ((TextView) getActivity().findViewById(R.id.header_text)).setText("DSTV/GOTV PAYMENT");
        this.referenceInput = (EditText) getActivity().findViewById(R.id.reference);
        this.amountInput = (EditText) getActivity().findViewById(R.id.amount);
        Spinner typeSpinner = (Spinner) getActivity().findViewById(R.id.dstv_type_spinner);
        // This spinner has no adapter until DstvTypeSelectedListener sets one for the chosen type.
        this.bouquetSpinner = (Spinner) getActivity().findViewById(R.id.dstv_bouquet_spinner);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.dstv_type, android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        // The selected type's position decides which bouquet array fills bouquetSpinner.
        typeSpinner.setOnItemSelectedListener(new DstvTypeSelectedListener(this));
        ((Button) getActivity().findViewById(R.id.btnNextScreen)).setOnClickListener(new DstvNextClickListener(this));
    }
}
