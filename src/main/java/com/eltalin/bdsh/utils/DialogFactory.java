/*
 * Builds and shows an alert dialog holding one masked text field, and hands the pressed button and
 * the dialog to the caller's callback.
 */
package com.eltalin.bdsh.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

/**
 * Dialogs that ask for a text.
 */
public class DialogFactory {

	public interface EditTextDialogCallBack {
		void onCancleClick(Dialog dialog);

		void onOkClick(Dialog dialog, String content);
	}

	public static Dialog showEditTextDialog(Context context, String title, String hint, String cancelText, String okText, final EditTextDialogCallBack callBack) {
		final EditText input = new EditText(context);
		input.setHint(hint);
		// The password variation hides the typed characters.
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(input)
				.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						callBack.onCancleClick((Dialog) d);
					}
				})
				.setPositiveButton(okText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The text is trimmed before it is passed on, so input of only spaces
						// arrives as an empty string.
						callBack.onOkClick((Dialog) d, input.getText().toString().trim());
					}
				}).create();
		// The dialog is shown here and also returned, so the caller can dismiss it or keep a
		// reference to it.
		dialog.show();
		return dialog;
	}
}
