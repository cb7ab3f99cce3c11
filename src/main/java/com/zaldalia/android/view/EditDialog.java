/*
 * Builds a dialog from a fixed layout and keeps references to its title, text field and two button
 * views, which the setters then fill or wire. The constructor inflates and looks up all four
 * views, so every setter works before show(). Neither button handler dismisses the dialog. The
 * submit handler reads the field's text when the button is clicked and passes it on as a String.
 */
package com.zaldalia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.callback.DialogEditSubmitCallback;

/**
 * Dialog with a title, one text field and cancel / submit buttons. setMessage fills the field;
 * submit hands the field's text to the callback.
 */
public class EditDialog extends Dialog {
    private TextView title;
    private EditText edit;
    private TextView cancel;
    private TextView submit;

    public EditDialog(Context context, boolean canCancel) {
        super(context, R.style.LoadProgressDialog);
        setContentView(R.layout.dialog_edit_text);
        title = findViewById(R.id.edit_dialog_title);
        edit = findViewById(R.id.edit_dialog_edit);
        cancel = findViewById(R.id.edit_dialog_cancel);
        submit = findViewById(R.id.edit_dialog_submit);
        // Only touches outside the dialog are governed here; the back key keeps Dialog's default
        // cancel behaviour.
        setCanceledOnTouchOutside(canCancel);
    }

    public void setMessage(String message) {
        edit.setText(message);
        // Puts the cursor after the last character so typing appends to the given text; for an
        // empty message the length is 0 and the cursor stays at the start.
        edit.setSelection(edit.getText().length());
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCanCancel(View.OnClickListener onClickListener) {
        cancel.setOnClickListener(onClickListener);
    }

    public void setSubmit(final DialogEditSubmitCallback callback) {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.OnClickListener(edit.getText().toString());
            }
        });
    }
}
