/*
 * A dialog whose text and button states are changed through a Handler: each setter stores its
 * value in a field and posts a numeric code, and handleMessage later copies that field into the
 * matching view. The Handler is bound to the looper of the thread that builds the dialog, so
 * setters may be called elsewhere, but the views only exist after onCreate has run. Both the
 * queued updates and the click-listener setters use those views, so they rely on the dialog having
 * been created first. setOpen and setClose switch between the prompt_layout view and the
 * prompt_open view.
 */
package com.zaldalia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalia.android.R;

public class PromptDialog extends Dialog {
    private TextView textView   ;
    private TextView title      ;
    private TextView cancel     ;
    private TextView submit     ;
    private TextView open       ;
    private String   message    ;
    private String   textTitle  ;
    private String   textCancel ;
    private String   textSubmit ;
    private String   textOpen   ;
    private LinearLayout layout ;
    private boolean canCancel   ;

    public PromptDialog(Context context,boolean canCancel) {
        super(context, R.style.LoadProgressDialog);
        this.canCancel = canCancel;
    }

    public void setMessage(String message) {
        this.message = message;
        // Code 0. The text is read from the field when the message is handled, so the latest value
        // wins if two calls come in before processing.
        handler.sendEmptyMessage(0);
    }

    /**
     * Takes a String, so a String argument selects this method over Dialog's
     * setTitle(CharSequence). It fills the tv_title view rather than the window title.
     */
    public void setTitle(String textTitle) {
        this.textTitle = textTitle;
        handler.sendEmptyMessage(1);
    }

    public void setTextSubmit(String textSubmit){
        this.textSubmit = textSubmit;
        handler.sendEmptyMessage(2);
    }

    public void setTextOpen(String textOpen){
        this.textOpen = textOpen;
        handler.sendEmptyMessage(6);
    }

    public void setTextCancel(String textCancel){
        this.textCancel = textCancel;
        handler.sendEmptyMessage(4);
    }

    /**
     * Code 3 hides prompt_layout and shows prompt_open; setClose, code 5, does the reverse.
     */
    public void setOpen(){
        handler.sendEmptyMessage(3);
    }

    public void setClose(){
        handler.sendEmptyMessage(5);
    }

    // Applies text and visibility changes to the views on the handler's thread
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes 0 to 6 each map to one setter above; any other code is ignored.
            if (msg.what == 0){
                textView.setText(message);
            }else if (msg.what == 1){
                title.setText(textTitle);
            }else if (msg.what == 2){
                submit.setText(textSubmit);
            }else if (msg.what == 3){
                layout.setVisibility(View.GONE);
                open.setVisibility(View.VISIBLE);
            }else if (msg.what == 4){
                cancel.setText(textCancel);
            }else if (msg.what == 5){
                open.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }else if (msg.what == 6){
                open.setText(textOpen);
            }
        }
    };

    /**
     * Attaches the listener to the cancel button. This and the other listener setters need
     * onCreate to have run first, or the button field is still null.
     */
    public void setCanCancel(View.OnClickListener onClickListener) {
        cancel.setOnClickListener(onClickListener);
    }

    public void setSubmit(View.OnClickListener onClickListener){
        submit.setOnClickListener(onClickListener);
    }

    public void setOpen(View.OnClickListener onClickListener){
        open.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_prompt);

        textView = findViewById(R.id.tv_message);
        title = findViewById(R.id.tv_title);
        cancel = findViewById(R.id.dialog_cancel);
        submit = findViewById(R.id.dialog_submit);
        layout = findViewById(R.id.prompt_layout);
        open = findViewById(R.id.prompt_open);

        // The constructor flag is applied only here, as touch-outside cancelling.
        setCanceledOnTouchOutside(canCancel);
    }
}
