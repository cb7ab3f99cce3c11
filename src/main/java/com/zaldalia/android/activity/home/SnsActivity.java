/*
 * Lets a user put together a text message from a chosen template and send it to several phone
 * numbers through the server API. Four of the five click actions check the stored "end_time_cord"
 * preference first, and when it equals "-1" they show a VIP prompt instead of acting. Picking
 * recipients reads device and SIM contacts on a worker thread into the shared
 * Constant.phoneContacts list, then the handler opens SnsDataActivity, and the numbers it returns
 * become tags in snsPhone. A template returned from SnsStatusActivity is kept in snsStatusBean and
 * written into the edit box. Sending joins the tag numbers with commas and passes them, with the
 * template id, to XjAPI together with a Message for the same handler.
 */
package com.zaldalia.android.activity.home;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qugengting.view.flowlayout.FlowLayout;
import com.qugengting.view.flowlayout.TagAdapter;
import com.qugengting.view.flowlayout.TagFlowLayout;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.bean.home.SnsStatusBean;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SnsActivity
 * @Description 短信功能
 */
public class SnsActivity extends BaseActivity {

    /**
     * These fields have package access because SnsActivity$$ViewBinder assigns them directly. They
     * are null until ButterKnife.bind runs in onCreate.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView snsAdd;
    TextView snsType;
    EditText snsEdit;
    TextView snsNum;
    TextView snsSubmit;
    TagFlowLayout snsPhone;

    /**
     * Shared by contact loading and sending. The handler dismisses it when either one finishes.
     */
    private LoadProgressDialog progressDialog;
    private PromptDialog promptDialog;

    private LayoutInflater mInflater;
    /**
     * The handler matches this value as the literal 18, so the two must stay equal.
     */
    private static final int MSG_LOAD_SUCCESS = 18;
    /**
     * Character limit checked by the text watcher. The counter text and the toast write 100 on
     * their own.
     */
    int num = 100;
    /**
     * The chosen template. It stays null until SnsStatusActivity returns one, and sending is
     * refused while it is null.
     */
    private SnsStatusBean.DataBean snsStatusBean;

    /**
     * The layout must be set before bind, because the binder finds views in it, and initView uses
     * bound fields, so it comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns);
        ButterKnife.bind(SnsActivity.this);
        progressDialog = new LoadProgressDialog(this, false);
        promptDialog = new PromptDialog(this, false);

        // getView, getLabelView and getInputView of the adapter need this inflater, so it must
        // exist before initView attaches the adapter.
        mInflater = LayoutInflater.from(this);

        initView();//初始化控件
    }

    private void initView() {
        viewTitle.setText("短信助手");
        viewDelete.setText("历史");
        viewDelete.setVisibility(View.VISIBLE);

        // Keeps the counter up to date and cuts input back to num characters.
        snsEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到当前字符数 */
                int number = s.length();

                // Shows the length before any trimming. If the trim below runs, the change calls
                // this watcher again and the counter is refreshed.
                snsNum.setText(number + "/100");

                selectionStart = snsEdit.getSelectionStart();
                selectionEnd = snsEdit.getSelectionEnd();

                // Example: typing a 101st character at the end gives selectionStart 101, so
                // delete(100, 101) removes that character. With the cursor at 0, everything from
                // index 100 to the end is cut instead.
                if (temp.length() > num) {
                    ToastUtil.show("最多可输入100字");
                    s.delete(selectionStart > 0 ? selectionStart - 1 : num, selectionStart > 0 ? selectionEnd : s.length());
                    int tempSelection = selectionStart;
                    // Changing the text calls this watcher again. That nested call sees the
                    // shortened text and, once it is within the limit, makes no further change.
                    snsEdit.setText(s);
                    // Clamped so the cursor never points past the shortened text.
                    snsEdit.setSelection(Math.min(tempSelection, snsEdit.length()));
                }
            }
        });
        // The adapter holds the recipient numbers list label, so later changes to the tags go
        // through it.
        snsPhone.setAttachLabel(false);
        snsPhone.setAdapter(adapter);
    }

    /**
     * Routes every bound click by view id. Each case except view_close checks the VIP preference
     * and, when it is "-1", shows the open-VIP prompt without running its action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                this.finish();
                break;

            case R.id.view_delete:
                // The prompt's listeners are set again on every click. Cancel only closes the
                // dialog, while the open button closes it and starts OpenVipActivity.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(SnsActivity.this, OpenVipActivity.class);
                        }
                    });
                }else {
                    //短信历史
                    ActivityTools.goNextActivity(this, SnsLstActivity.class);
                }
                break;
            case R.id.sns_type:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(SnsActivity.this, OpenVipActivity.class);
                        }
                    });
                }else {
                    //选择短信模板
                    ActivityTools.goNextActivityForResult(this, SnsStatusActivity.class, 1000);
                }
                break;
            case R.id.sns_add:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(SnsActivity.this, OpenVipActivity.class);
                        }
                    });
                }else {
                    //获取手机联系人
                    progressDialog.setMessage("获取中...");
                    // The dialog stays up until the handler gets MSG_LOAD_SUCCESS from
                    // getPhoneData. If the one-second sleep is interrupted, the contact load does
                    // not run.
                    progressDialog.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                getPhoneData();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                break;
            case R.id.sns_submit:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(SnsActivity.this, OpenVipActivity.class);
                        }
                    });
                }else {
                    //发送
                    if (null == snsStatusBean) {
                        ToastUtil.show("请选择模板");
                        return;
                    }
                    if (adapter.getCount() == 0) {
                        ToastUtil.show("请选择手机号");
                        return;
                    }
                    progressDialog.setMessage("正在发送");
                    progressDialog.show();
                    String phoneNumbers="";
                    // Example: tags "a" and "b" build "a,b,", and the substring then drops the
                    // trailing comma to give "a,b". The recipient check above makes sure the
                    // string is not empty here.
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        phoneNumbers = phoneNumbers + adapter.getDatas().get(i).toString() + ",";
                    }
                    phoneNumbers=phoneNumbers.substring(0,phoneNumbers.length()-1);
                    // arg2 1000 marks this message as a send request. The handler's success case
                    // acts only when it sees this value.
                    Message message=handler.obtainMessage();
                    message.arg2=1000;
                    message.setTarget(handler);
                    // The id is turned into a string by concatenating it with "".
                    XjAPI.getSnsSend(message,phoneNumbers, snsStatusBean.id + "");

                }
                break;
        }
    }

    /**
     * Runs on the worker thread started in onViewClicked. It rebuilds the shared
     * Constant.phoneContacts list from the contacts provider and then from the SIM, and always
     * ends by posting MSG_LOAD_SUCCESS when the SIM query returns a cursor or returns null.
     */
    private void getPhoneData() {
        //获取手机联系人
        Constant.phoneContacts.clear();
        // 1.获取内容解析者
        ContentResolver resolver = getContentResolver();
        // 2.获取内容提供者地址:com.android.contacts
        // contacts表的地址 :contacts
        // view_data表的地址 : data
        // 3.生成查询地址
        Uri raw_uri = Uri.parse("content://com.android.contacts/contacts");
        // The contacts table gives each contact's id and display name. The data table is then
        // queried per contact_id for that contact's typed rows.
        Uri date_uri = Uri.parse("content://com.android.contacts/data");
        // 4.查询数据
        Cursor cursor = resolver.query(raw_uri, new String[]{"_id","display_name"}, null, null, null);
        // 5.解析cursor
        if(cursor!=null){
            if(cursor.getCount()>0){
                StringBuilder sb = new StringBuilder();
                // 6.获取查询的数据
                while(cursor.moveToNext()){
                    sb.append("\n\n");
                    PhoneBean phoneBean=new PhoneBean();
                    String raw_id=cursor.getString(0);
                    String name=cursor.getString(1);
                    Log.e(getClass().getSimpleName(),name);
                    // 7.根据contact_id查询data表中的数据
                    Cursor cursor1 = resolver.query(date_uri, new String[]{"mimetype","data1"}, "contact_id = ?",
                            new String[]{raw_id}, null);
                    // 8.解析cursor1
                    if(cursor1!=null){
                        if(cursor1.getCount()>0){
                            // 9.获取数据
                            while(cursor1.moveToNext()){
                                String mimetype = cursor1.getString(0);
                                String data = cursor1.getString(1);
                                // These are the standard ContactsContract item types. A phone row
                                // sets the phone, so a contact with several numbers keeps the last
                                // one read. A structured-name row sets the name from data1, and
                                // email rows do not change the bean.
                                if("vnd.android.cursor.item/phone_v2".equals(mimetype)){
                                    sb.append("手机号：" + data + ",");
                                    phoneBean.phone=data;
                                }else if("vnd.android.cursor.item/email_v2".equals(mimetype)){
                                    sb.append("邮箱："+ data + ",");
                                }else if("vnd.android.cursor.item/name".equals(mimetype)){
                                    phoneBean.name=data;
                                    sb.append("姓名：" + data);
                                }
                            }
                        }
                    }
                        // A contact is kept only if it has a non-empty structured name, even when
                        // it has no phone number.
                        if (!TextUtils.isEmpty(phoneBean.name)){
                            Constant.phoneContacts.add(phoneBean);
                        }
                    cursor1.close();
                }
            }
            cursor.close();
        }
        //sim卡
        Cursor cursor1 = resolver.query(Uri.parse("content://icc/adn"),
                new String[] { PHONES_ID,
                        PHONES_DISPLAY_NAME_NAME, PHONES_NUMBER_NUMBER }, null,
                null, "name");
        if (cursor1 != null) {
            while (cursor1.moveToNext()) {
                // 得到联系人名称
                final String name = cursor1.getString(cursor1.getColumnIndex(PHONES_DISPLAY_NAME_NAME));
                // 得到手机号码
                final String phoneNum = cursor1.getString(cursor1.getColumnIndex(PHONES_NUMBER_NUMBER));
                //得到联系人信息 ，设置到集合中
                PhoneBean phoneBean=new PhoneBean();
                phoneBean.phone=phoneNum;
                phoneBean.name=name;

                Log.e("PhoneBean",phoneBean.phone+","+phoneBean.name);

                if (!TextUtils.isEmpty(phoneBean.name)){
                    Constant.phoneContacts.add(phoneBean);
                }
            }
            cursor1.close();
            // Both branches post the message so the dialog is closed and the chooser opens even if
            // the SIM cannot be read.
            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }else {
            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    /**
     * Created while the activity is being built on the main thread, so its messages, including
     * those posted from the contact thread, are handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 18:
                    progressDialog.dismiss();
                    // Request code 2000 is the one onActivityResult uses to accept the chosen
                    // numbers.
                    ActivityTools.goNextActivityForResult(SnsActivity.this, SnsDataActivity.class, 2000);
                    break;
                // what 1 is treated as a successful send only when arg2 carries the 1000 set in
                // onViewClicked. The activity then closes.
                case 1:
                    if (msg.arg2 == 1000) {
                        progressDialog.dismiss();
                        ToastUtil.show("短信发送成功");
                        finish();
                    }
                    break;
                // what 2 is treated as a failure whose obj must be a BaseEntity, and its message
                // is shown to the user.
                case 2:
                    progressDialog.dismiss();
                    BaseEntity entity= (BaseEntity) msg.obj;
                    ToastUtil.show(entity.message);
                    break;
            }
        }
    };
    /**
     * Both branches require resultCode 1000, and any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1000 == requestCode && 1000 == resultCode) {
            // Setting the text runs the watcher, so a company plus description longer than 100
            // characters is cut back.
            snsStatusBean = (SnsStatusBean.DataBean) data.getSerializableExtra("bean");
            snsEdit.setText("【" + snsStatusBean.company + "】" + snsStatusBean.desc);
        } else if (2000 == requestCode && 1000 == resultCode) {
            if (data.getSerializableExtra("bean") == null)
                return;
            // The adapter is given a new list, which is then filled with the phone of each
            // returned PhoneBean, so the chosen set replaces the old tags. Duplicate numbers are
            // kept.
            label = new ArrayList<String>();
            adapter.resetData(label);
            List<PhoneBean> phoneDatas = (List<PhoneBean>) data.getSerializableExtra("bean");
            for (int i = 0; i < phoneDatas.size(); i++) {
                label.add(phoneDatas.get(i).phone);
            }
            adapter.notifyDataChanged();
        }
    }

    /**
     * This must be declared before adapter, because field initializers run in order and the
     * adapter is built with this list.
     */
    private List<String> label = new ArrayList<String>();
    private TagAdapter adapter = new TagAdapter(label) {
        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = (TextView) mInflater.inflate(R.layout.tv_item, parent, false);
            tv.setText((String) o);
            return tv;
        }

        @Override
        public View getLabelView(FlowLayout parent) {
            TextView tv = (TextView) mInflater.inflate(R.layout.tv_label, parent, false);
            tv.setText("收件人：");
            return tv;
        }

        @Override
        public View getInputView(FlowLayout parent) {
            return mInflater.inflate(R.layout.edt, parent, false);
        }
    };


    /**
     * 联系人显示名称
     **/
    private static final String PHONES_DISPLAY_NAME_NAME = "name";

    /**
     * 电话号码
     **/
    private static final String PHONES_NUMBER_NUMBER = "number";
    // 联系人的ID列
    private static final String PHONES_ID = "_id";
}
