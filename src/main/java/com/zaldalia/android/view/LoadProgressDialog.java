package com.zaldalia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaldalia.android.R;

/**
 * Spinner dialog with one line of text. The content is set in the constructor, so setMessage
 * works before the first show().
 */
public class LoadProgressDialog extends Dialog {
    private TextView textView;

    public LoadProgressDialog(Context context, boolean canCancel) {
        super(context, R.style.LoadProgressDialog);
        setContentView(R.layout.dialog_load_progress);
        textView = findViewById(R.id.load_progress_text);
        setCanceledOnTouchOutside(canCancel);
    }

    public void setMessage(String message) {
        textView.setText(message);
    }
}
