/*
 * Screen for creating or editing a template made of a title, a company name and body text. When
 * the starting intent carries a "bean" extra, that bean fills the inputs and submit sends an
 * update for its id; otherwise submit sends a new add. Submit first checks that all three inputs
 * are non-empty, then passes a Message aimed at the handler to XjAPI. For what 1 the handler shows
 * a toast, returns result code 1000 and finishes; for what 2 it shows the entity's message.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.SnsStatusBean;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ToastUtil;

public class SnsAddActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText snsAdd;
    EditText snsCompany;
    EditText snsEdit;
    TextView snsSubmit;

    /**
     * Starts as an empty bean so the field is non-null on the add path. When editing it is
     * replaced by the intent's bean, whose id is later sent with the update.
     */
    private SnsStatusBean.DataBean dataBean = new SnsStatusBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The same title is shown whether adding or editing.
        viewTitle.setText("添加模板");
        if(getIntent().getSerializableExtra("bean")!=null){
            dataBean=(SnsStatusBean.DataBean)getIntent().getSerializableExtra("bean");
            snsAdd.setText(dataBean.title);
            snsCompany.setText(dataBean.company);
            snsEdit.setText(dataBean.desc);
        }
    }

    /**
     * Built in a field initializer, so it is tied to the thread that creates the activity, and its
     * UI calls run there. For what 1, arg2 carries the tag set in onViewClicked: 1000 for add and
     * 2000 for edit. Only the toast differs between them; both return result code 1000, so the
     * caller cannot tell add from edit by the code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            ToastUtil.show("添加完成");
                            setResult(1000);
                            finish();
                            break;
                        case 2000:
                            ToastUtil.show("编辑成功");
                            setResult(1000);
                            finish();
                            break;
                    }
                    break;
                case 2:
                    // On what 2, obj must be a BaseEntity or this cast throws.
                    BaseEntity entity = (BaseEntity) msg.obj;
                    ToastUtil.show(entity.message);
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sns_submit:
                // Checks run in the order title, body, company, so only the first empty input is
                // reported and nothing is sent.
                if(TextUtils.isEmpty(snsAdd.getText().toString())){
                    ToastUtil.show("标题不得为空");
                    return;
                }
                if(TextUtils.isEmpty(snsEdit.getText().toString())){
                    ToastUtil.show("内容不得为空");
                    return;
                }
                if(TextUtils.isEmpty(snsCompany.getText().toString())){
                    ToastUtil.show("公司名不得为空");
                    return;
                }
                // Chooses between add and edit by reading the intent extra again, which matches
                // the choice made in initView.
                if(getIntent().getSerializableExtra("bean")!=null){
                    Message message = handler.obtainMessage();
                    // arg2 2000 tells the shared handler to show the edit toast.
                    message.arg2=2000;
                    message.setTarget(handler);
                    // The numeric id becomes a string by concatenation. The text arguments follow
                    // in the order title, body, company.
                    XjAPI.getUpdateSns(message,""+dataBean.id,snsAdd.getText().toString(),snsEdit.getText().toString(),snsCompany.getText().toString());
                }else{
                    Message message = handler.obtainMessage();
                    message.arg2=1000;
                    message.setTarget(handler);
                    XjAPI.getSnsAdd(message,snsAdd.getText().toString(),snsEdit.getText().toString(),snsCompany.getText().toString());
                }

                break;
            case R.id.view_close:
                finish();
                break;
        }
    }
}
