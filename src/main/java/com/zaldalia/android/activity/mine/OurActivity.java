/*
 * Contact page: it sets the title and closes on the close button. The phone row shows a bottom
 * popup listing the phone number, and the website row opens the site in a browser. onViewClicked
 * is the single entry point for all three and is wired by OurActivity$$ViewBinder. initPhoneDialog
 * builds a fresh popup each time it is called.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.BaseActivity;

public class OurActivity extends BaseActivity {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LinearLayout layoutPhone;
    LinearLayout layoutNet;
    /**
     * The latest popup; it is reassigned on each phone tap and read by that popup's dismiss
     * listeners.
     */
    private PopupWindow popview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        viewTitle.setText("联系我们");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.layout_phone:
                // initPhoneDialog wraps the number in a one-element array so PhoneAdapter can show
                // it as a list.
                initPhoneDialog("4000000000");
                break;
            case R.id.layout_net:
                // ACTION_VIEW with a web Uri lets the system pick an app to open the page.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.company.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
    private void initPhoneDialog(final String phone) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_phone, null);
        // Full-screen and focusable, so the popup covers the activity and receives touches; its
        // own layout area acts as the dismiss target.
        popview = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //点击外部消失
        popview.setBackgroundDrawable(new ColorDrawable(0));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown before its child views are looked up; the listeners attached below
        // still take effect because they only need v.
        popview.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        RelativeLayout rl = v.findViewById(R.id.relativeLayout);
        RecyclerView recyclerView = v.findViewById(R.id.layout_recycler);
        TextView textView = v.findViewById(R.id.layout_cancel);
        String[] phones = new String[]{
                phone,
        };
        PhoneAdapter phoneAdapter = new PhoneAdapter(this, phones);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(phoneAdapter);
        // Tapping the surrounding layout or the cancel text both dismiss the popup.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

}
