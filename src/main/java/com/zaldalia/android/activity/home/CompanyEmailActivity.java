/*
 * Shows a one-field form that returns an email address to the screen that started it. onCreate
 * sets the layout, binds the views and then sets the title. onViewClicked either closes the screen
 * or sends the typed text back with result code 2000.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;

public class CompanyEmailActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView emailSubmit;
    EditText emailEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_email);
        // Binding must follow setContentView, because the view lookups search the layout that was
        // just inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("发送邮件");
    }

    /**
     * Taps on view_delete also arrive here but match no case, so they have no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.email_submit:
                // The starting intent is reused as the result, so any extras it carried go back
                // alongside "email". The text is sent as typed, and an empty field returns an
                // empty string.
                Intent intent = getIntent();
                intent.putExtra("email", emailEdit.getText().toString());
                setResult(2000, intent);
                finish();
                break;
        }
    }
}
