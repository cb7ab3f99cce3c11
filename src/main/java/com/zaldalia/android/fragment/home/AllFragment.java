/*
 * Lets the user pick a city from a three-level picker or take the stored current place, and keeps
 * the chosen city and search keyword in shared Constant fields for other code to read.
 * onCreateView inflates and binds the views before initView runs, because initView uses the bound
 * fields. The picker takes its three option lists from Constant when it is built. A selection, or
 * a tap on the location row, writes CityName with dashes and shows a label with spaces. A text
 * watcher copies each keyword edit into Constant.keywords.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.utils.Constant;

public class AllFragment extends BaseFrag {


    TextView fragAllMapName;
    LinearLayout fragAllMapWeizhi;
    EditText fragAllKeyword;

    /**
     * Built once per view in initView and shown when the city label is tapped.
     */
    private OptionsPickerView pvOptions;


    public AllFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout params from the XML are not applied.
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_all, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //pvOptions弹窗
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, OptionsPickerView v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String txx = "";
                String a = "";
                String b = "";
                String c = "";
                // Each level is read only when its list is non-empty; a level that is skipped
                // leaves its part as "".
                if (Constant.options1Items.size() > 0) {
                    tx = Constant.options1Items.get(options1).getPickerViewText();
                    a = tx;

                }
                if (Constant.options2Items.size() > 0 && Constant.options2Items.get(options1).size() > 0) {
                    txx = Constant.options2Items.get(options1).get(option2);
                    b = txx;
                }

                if (Constant.options3Items.size() > 0 && Constant.options3Items.get(options1).size() > 0
                        && Constant.options3Items.get(options1).get(option2).size() > 0) {

                    c = Constant.options3Items.get(options1).get(option2).get(options3);
                }
                // Example: parts "A", "B" and "" give "A B " here and "A-B-" after the replace,
                // while the label below keeps the spaces.
                Constant.CityName = a + " " + b + " " + c;
                Constant.CityName = Constant.CityName.replace(" ", "-");

                // The keyword is copied here as well, since the watcher only fires when the text
                // is edited.
                Constant.keywords = fragAllKeyword.getText().toString();
                fragAllMapName.setText(tx + " " + txx + " " + c);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Options are attached only when the second or third level list has entries.
        if (Constant.options2Items != null && Constant.options2Items.size() > 0 || Constant.options3Items != null && Constant.options3Items.size() > 0) {
            pvOptions.setPicker(Constant.options1Items, Constant.options2Items, Constant.options3Items);
        }
        Log.e("allfragment",Constant.options1Items.size()+","+Constant.options2Items+","+Constant.options3Items);



        fragAllKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each change, so Constant.keywords tracks the box text as it is typed.
                Constant.keywords = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set by the generated binder.
        ButterKnife.unbind(this);

    }

    /**
     * The binder sends clicks from both clickable views here, and the view id picks the branch.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.frag_all_map_name:
                //弹出pvOptions
                pvOptions.show();
                break;
            case R.id.frag_all_map_weizhi:
                //定位
                fragAllMapName.setText(Constant.PLACE);
                // Constant.PLACE is overwritten with its dashed form, so later taps show and store
                // the dashed text.
                Constant.PLACE = Constant.PLACE.replace(" ", "-");
                Constant.CityName = Constant.PLACE;
                Constant.keywords = fragAllKeyword.getText().toString();
                break;

        }
    }
}
