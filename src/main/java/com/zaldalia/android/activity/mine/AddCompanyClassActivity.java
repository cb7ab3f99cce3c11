/*
 * Adds, renames or deletes a shop category for the stored company. Whether a serializable "bean"
 * extra is present decides the mode: with it the screen edits that category and shows a delete
 * button, and without it the screen adds a new one. Each button sends an HttpAPI request tagged
 * through msg.arg2. The main-thread handler turns the reply into a toast, result code 1000 and
 * finish.
 */
package com.zaldalia.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

public class AddCompanyClassActivity extends BaseActivity {


    TextView viewTitle;
    LinearLayout viewClose;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addCompanyClassName;
    TextView addClassSubmit;
    TextView addClassDelete;

    /**
     * Starts as an empty instance so reads of id and top do not hit null when no bean was passed;
     * in edit mode it is replaced by the passed bean.
     */
    private MineShopTypeBean.DataBeanX.ClassifyBean classifyBean = new MineShopTypeBean.DataBeanX.ClassifyBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class);
        ButterKnife.bind(this);
        initView();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With what 1 the reply is matched by arg2 (3000 delete, 1000 add, 2000 edit), and
            // each returns result code 1000 and closes; with what 2 the BaseEntity message is
            // shown and the screen stays open.
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 3000:
                            ToastUtil.show("删除成功");
                            setResult(1000);
                            finish();
                            break;
                        case 1000:
                            ToastUtil.show("添加成功");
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
                    BaseEntity entity = (BaseEntity) msg.obj;
                    ToastUtil.show(entity.msg);
                    break;
            }
        }
    };

    private void initView() {
        // The extra is checked here and again in onViewClicked, and both checks must agree for the
        // title and the sent request to match.
        if (getIntent().getSerializableExtra("bean") != null) {
            viewTitle.setText("编辑分类");
            addClassDelete.setVisibility(View.VISIBLE);
            classifyBean = (MineShopTypeBean.DataBeanX.ClassifyBean) getIntent().getSerializableExtra("bean");
            addCompanyClassName.setText(classifyBean.title);

        }else{
            viewTitle.setText("添加分类");
            addClassDelete.setVisibility(View.GONE);
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_class_submit:
                if (getIntent().getSerializableExtra("bean") != null) {
                    Message message = handler.obtainMessage();
                    message.arg2 = 2000;
                    message.setTarget(handler);
                    // Update sends the category id and top value as strings through + "", along
                    // with the edited title, companyId and uid.
                    HttpAPI.getOnUpdShopClass(message, classifyBean.id + "", addCompanyClassName.getText().toString(), PreferencesUtils.getString("companyId"), classifyBean.top + "", PreferencesUtils.getString("uid"));
                } else {
                    Message message = handler.obtainMessage();
                    message.arg2 = 1000;
                    message.setTarget(handler);
                    // Add sends companyId, the typed title and a literal "0" ahead of uid.
                    HttpAPI.getOnAddShopClass(message, PreferencesUtils.getString("companyId"), addCompanyClassName.getText().toString(), "0", PreferencesUtils.getString("uid"));
                }
                break;
            case R.id.add_class_delete:
                Message message=handler.obtainMessage();
                message.arg2=3000;
                message.setTarget(handler);
                // Delete uses classifyBean's id; the button is only visible in edit mode, where
                // classifyBean holds the passed category.
                HttpAPI.getOnDelShopClass(message,PreferencesUtils.getString("companyId"),classifyBean.id+"",PreferencesUtils.getString("uid"));
                break;
        }
    }
}
