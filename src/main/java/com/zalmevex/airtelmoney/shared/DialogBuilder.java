package com.zalmevex.airtelmoney.shared;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

/**
 * The one dialog of an InterfaceManager: every step of a flow rebuilds it, and the next step reads
 * the value typed into its input field.
 */
public final class DialogBuilder {
	private final Activity activity;
	private AlertDialog dialog;
	/**
	 * Replaced on every build, so getInput always returns the field of the latest dialog, not of
	 * one shown earlier.
	 */
	private EditText input;

	public DialogBuilder(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Makes a new dialog with a positive button that calls listener; it is not shown.
	 */
	public final void build(String title, String message, String hint, int layoutId, boolean showInput,
			DialogInterface.OnClickListener listener, int inputType, boolean password) {
		// Same dialog with an OK button and no Cancel button.
		build(title, message, hint, layoutId, showInput, listener, inputType, password, "OK", false);
	}

	/**
	 * As above, with the positive button's text, and a Cancel button when twoButtons is set.
	 */
	final void build(String title, String message, String hint, int layoutId, boolean showInput,
			DialogInterface.OnClickListener listener, int inputType, boolean password,
			String buttonText, boolean twoButtons) {
		View view = activity.getLayoutInflater().inflate(layoutId, null);
		((TextView) view.findViewById(R.id.dialog_message)).setText(message);
		// The layout must have dialog_message and dialog_input, or these lookups return null and
		// the calls after them throw.
		input = (EditText) view.findViewById(R.id.dialog_input);
		input.setHint(hint);
		input.setInputType(inputType);
		// Each build inflates a new field, so a field that is not a password never keeps an
		// earlier mask.
		if (password) {
			input.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// GONE, not INVISIBLE, so a hidden field takes no room.
		input.setVisibility(showInput ? View.VISIBLE : View.GONE);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(view)
				.setPositiveButton(buttonText, listener);
		if (twoButtons) {
			// With a null listener, Cancel only closes the dialog.
			builder.setNegativeButton("Cancel", null);
		}
		// create() does not show the dialog; callers call show().
		dialog = builder.create();
	}

	public final AlertDialog getDialog() { return this.dialog; }

	public final EditText getInput() { return this.input; }

	/**
	 * Gives the input field the focus and the soft keyboard once the dialog is shown.
	 */
	public final void showKeyboard(boolean show) {
		// Needs a build first; before one, input and dialog are null.
		if (show) {
			input.requestFocus();
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
	}
}
