/*
 * Shows a screen whose editMap control opens a three-level options picker fed by the shared lists
 * in Constant, and whose close control finishes the activity. onCreate sets the layout, binds the
 * views through ButterKnife, then builds the picker, so pvOptions exists before any click can
 * reach onViewClicked.
 */
package com.zaldalia.android.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.utils.Constant;

public class PhoneSelectActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView editMap;
    private OptionsPickerView pvOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also precede initView, which writes to viewTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("选择地址");
        // On confirmation the listener receives the selected index at each of the three levels.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, OptionsPickerView v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // Each level is read only when its list, and the sub-list for the chosen parent,
                // is non-empty, so an empty level yields "" instead of an
                // IndexOutOfBoundsException. For example, with options1 = 2 and
                // options2Items.get(2) empty, tx2 stays "".
                if (Constant.options1Items.size() > 0) {
                    tx = Constant.options1Items.get(options1).getPickerViewText();
                }
                String tx2 = "";
                if (Constant.options2Items.size() > 0
                        && Constant.options2Items.get(options1).size() > 0) {
                    tx2 = Constant.options2Items.get(options1).get(option2);

                }
                String tx3 = "";
                if (Constant.options3Items.size() > 0
                        && Constant.options3Items.get(options1).size() > 0
                        && Constant.options3Items.get(options1).get(option2).size() > 0) {
                    tx3 = Constant.options3Items.get(options1).get(option2).get(options3);

                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Level two is indexed by the first choice and level three by the first two, so the three
        // lists must stay aligned in size.
        pvOptions.setPicker(Constant.options1Items, Constant.options2Items, Constant.options3Items);

    }

    public void onViewClicked(View view) {
        // Only view_close and editMap are wired to this method in the binder. Any other id falls
        // through the switch and is ignored.
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.editMap:
                pvOptions.show();
                break;
        }
    }
}
