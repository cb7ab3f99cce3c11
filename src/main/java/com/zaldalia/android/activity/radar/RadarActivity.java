/*
 * Loads the customer record into the header, edit fields and tag row, and reloads it after each
 * change the server confirms. Each request posts a Message tagged by arg2 to handler: 1000 is the
 * record itself, 2000 a star or status toggle, 3000 a save of the edited fields. detail holds the
 * last loaded record; every action except closing reads its id and flags, so none runs before the
 * first reply. Tag and follow-up screens are started for result under request codes 2000 and 3000,
 * and only result code 1000 from them is acted on.
 */
package com.zaldalia.android.activity.radar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.custom.LabelActivity;
import com.zaldalia.android.adapter.RadarTagAdapter;
import com.zaldalia.android.adapter.custom.CustomAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.custom.CustomDetailBean;
import com.zaldalia.android.callback.RadarSuccessCallback;
import com.zaldalia.android.callback.RadarTagListener;
import com.zaldalia.android.fragment.customer.CustomWebFragment;
import com.zaldalia.android.fragment.radar.RadarHistoryFragment;
import com.zaldalia.android.fragment.radar.RadarLookFragment;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Customer detail, started with extras "cid" (customer card id) and "c_uid" (customer user id).
 * Shows the customer from radar_user/info, toggles star and deal status, edits the customer's
 * data, opens LabelActivity in select mode from the tags and RadarFollowActivity from 添加跟进,
 * and pages the browse log (RadarLookFragment) and follow-up log (RadarHistoryFragment), which
 * read "cid" and "cuid", and the customer's page (CustomWebFragment, "url"). A follow-up added
 * (result 1000) is reported to the static callback.
 */
public class RadarActivity extends BaseActivity implements RadarTagListener {
    /**
     * Static and set from outside; fired for each follow-up that returns result 1000, and skipped
     * when null.
     */
    private static RadarSuccessCallback callback;

    public static void setCallback(RadarSuccessCallback successCallback) {
        callback = successCallback;
    }

    private String cid;
    private String cuid;
    /**
     * Last loaded record; null until the first 1000 reply.
     */
    private CustomDetailBean.DataBean detail;
    private ImageView avatar;
    private TextView name;
    private TextView from;
    private TextView star;
    private TextView status;
    private RadarTagAdapter tagAdapter;
    /**
     * Fixed field order followed both by showDetail's values array and by text(0) to text(7) in
     * the save call: nick, tel, sex, email, company, position, address, birthday.
     */
    private final int[] editIds = {R.id.radar_detail_nick, R.id.radar_detail_tel, R.id.radar_detail_sex, R.id.radar_detail_email,
            R.id.radar_detail_company, R.id.radar_detail_position, R.id.radar_detail_address, R.id.radar_detail_birthday};

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        showDetail(((CustomDetailBean) msg.obj).data);
                        break;
                    // A star or status change reloads the record so the button texts show the
                    // server's new state.
                    case 2000:
                        initHttp();
                        break;
                    case 3000:
                        ToastUtil.show("保存成功");
                        initHttp();
                        break;
                }
            } else if (msg.what == 2) {
                ToastUtil.show(((BaseEntity) msg.obj).msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_detail);
        cid = getIntent().getStringExtra("cid");
        cuid = getIntent().getStringExtra("c_uid");
        ((TextView) findViewById(R.id.view_title)).setText("客户详情");
        avatar = findViewById(R.id.radar_detail_avatar);
        name = findViewById(R.id.radar_detail_name);
        from = findViewById(R.id.radar_detail_from);
        star = findViewById(R.id.radar_detail_star);
        status = findViewById(R.id.radar_detail_status);

        RecyclerView tags = findViewById(R.id.radar_detail_tags);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tags.setLayoutManager(manager);
        tagAdapter = new RadarTagAdapter(this);
        tagAdapter.setListener(this);
        tags.setAdapter(tagAdapter);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RadarLookFragment());
        fragments.add(new RadarHistoryFragment());
        // The customer page's query carries the user's uid and card_id and the customer's c_uid
        // and cid (as c_card_id).
        CustomWebFragment web = new CustomWebFragment();
        Bundle args = new Bundle();
        args.putString("url", "http://h5.app.example/h5/Circle/kh_detail?uid=" + PreferencesUtils.getString("uid")
                + "&card_id=" + PreferencesUtils.getString("card_id") + "&c_uid=" + cuid + "&c_card_id=" + cid);
        web.setArguments(args);
        fragments.add(web);
        ViewPager pager = findViewById(R.id.radar_detail_pager);
        // Titles and fragments are matched by position; cid and cuid are handed to the adapter as
        // well.
        pager.setAdapter(new CustomAdapter(getSupportFragmentManager(), Arrays.asList("浏览记录", "跟进记录", "客户画像"), fragments, cid, cuid));
        ((TabLayout) findViewById(R.id.radar_detail_tabs)).setupWithViewPager(pager);

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        for (int id : new int[]{R.id.view_close, R.id.radar_detail_star, R.id.radar_detail_status, R.id.radar_detail_save, R.id.radar_detail_follow}) {
            findViewById(id).setOnClickListener(clicks);
        }
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // The user's own card_id fills two argument slots.
        HttpAPI.getCustomDetail(message, cid, cuid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    private void showDetail(CustomDetailBean.DataBean data) {
        detail = data;
        ImageUtils.loadImageCircleAvater(this, data.person_avatar, avatar);
        name.setText(data.nick_name);
        // No source gives an empty line; otherwise it reads 来源： followed by the source.
        from.setText(data.come_from == null ? "" : "来源：" + data.come_from);
        // Any non-zero is_stra counts as starred; status 3 means deal done, and every other value
        // shows as following.
        star.setText(data.is_stra != 0 ? "已星标" : "星标");
        status.setText(data.status == 3 ? "已成交" : "跟进中");
        String[] values = {data.nick_name, data.tel, data.sex, data.email, data.company_name, data.position, data.address, data.birthday};
        for (int i = 0; i < editIds.length; i++) {
            ((EditText) findViewById(editIds[i])).setText(values[i]);
        }
        List<CustomDetailBean.DataBean.LabelsBean> labels = new ArrayList<>();
        if (data.labels != null) {
            labels.addAll(data.labels);
        }
        // A blank label with id -1 is appended last as the add-tag entry, so the row is never
        // empty.
        CustomDetailBean.DataBean.LabelsBean add = new CustomDetailBean.DataBean.LabelsBean();
        add.id = -1;
        labels.add(add);
        tagAdapter.setDataList(labels);
    }

    private String text(int index) {
        return ((EditText) findViewById(editIds[index])).getText().toString();
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.view_close) {
            finish();
            return;
        }
        // Every action below needs the loaded record's id and flags.
        if (detail == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.setTarget(handler);
        switch (view.getId()) {
            case R.id.radar_detail_star:
                message.arg2 = 2000;
                // Sends the opposite of the current star: "0" when starred, "1" otherwise.
                HttpAPI.setRadarStar(message, detail.is_stra != 0 ? "0" : "1", PreferencesUtils.getString("card_id"), detail.id + "", PreferencesUtils.getString("uid"));
                break;
            case R.id.radar_detail_status:
                message.arg2 = 2000;
                // A deal (3) sends "2", any other status sends "3".
                HttpAPI.setRadarStatus(message, detail.status == 3 ? "2" : "3", PreferencesUtils.getString("card_id"), detail.id + "", PreferencesUtils.getString("uid"));
                break;
            case R.id.radar_detail_save:
                message.arg2 = 3000;
                // Sends all eight fields in editIds order, unchanged ones included.
                HttpAPI.setRadarCustomDetail(message, PreferencesUtils.getString("card_id"), detail.id + "", text(0), text(1), text(2), text(3),
                        text(4), text(5), text(6), text(7), PreferencesUtils.getString("uid"));
                break;
            case R.id.radar_detail_follow:
                Bundle bundle = new Bundle();
                bundle.putString("id", detail.id + "");
                bundle.putString("cuid", cuid);
                bundle.putString("cid", cid);
                // Request code 3000 sends the result to the follow-up callback in
                // onActivityResult.
                ActivityTools.goNextActivityForResult(this, RadarFollowActivity.class, bundle, 3000);
                break;
        }
    }

    /**
     * Any tag, the 添加标签 entry included, opens the label picker for this customer.
     */
    @Override
    public void onTagClick() {
        if (detail == null) {
            return;
        }
        // Copies only the record's real labels, without the -1 entry, as the preselection passed
        // to LabelActivity.
        ArrayList<CustomDetailBean.DataBean.LabelsBean> labels = new ArrayList<>();
        if (detail.labels != null) {
            labels.addAll(detail.labels);
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putSerializable("list", labels);
        bundle.putString("id", detail.id + "");
        ActivityTools.goNextActivityForResult(this, LabelActivity.class, bundle, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 counts; a cancelled or other result changes nothing.
        if (resultCode != 1000) {
            return;
        }
        if (requestCode == 2000) {
            // Labels may have changed, so the whole record is reloaded.
            initHttp();
        } else if (requestCode == 3000 && callback != null) {
            callback.onSuccess();
        }
    }
}
