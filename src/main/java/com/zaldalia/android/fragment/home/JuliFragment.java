/*
 * Lets the user set search filters (a place, a distance and a keyword) and stores them in static
 * Constant fields that other screens can read. Typing updates Constant.keywords on every change.
 * Tapping the place label or the location row copies Constant.PLACE into the label and into
 * Constant.CityName, with spaces turned into hyphens. Tapping the distance label opens a bottom
 * wheel picker, whose confirm stores the chosen string in Constant.juli. On resume, a non-empty
 * Constant.CityName1 overrides the city name and the label.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.utils.Constant;

import java.util.Arrays;

public class JuliFragment extends BaseFrag {
    TextView fragAllMapName;
    LinearLayout fragAllMapWeizhi;
    TextView fragHyMapHy;
    EditText fragAllKeyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_juli, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Distance choices shown in the wheel, in order. The chosen entry is stored as it stands, for
     * example "5km".
     */
    private static String[] PLANETS = new String[]{
            "1km", "2km", "3km", "5km", "10km", "15km",
            "20km", "30km"};

    /**
     * A new popup and wheel are built on every tap, and popview is repointed at the newest one so
     * its buttons can dismiss it.
     */
    private void initPopup() {
        View popViceV = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_juli, null);
        // The popup fills the screen. The fully transparent background lets the layout underneath
        // show through.
        popview = new PopupWindow(popViceV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView submit = popViceV.findViewById(R.id.submit);
        TextView cancel = popViceV.findViewById(R.id.cancel);
        final WheelView commonWheelView = popViceV.findViewById(R.id.common_wheelview);
        commonWheelView.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        commonWheelView.setSkin(WheelView.Skin.Holo);
        commonWheelView.setWheelSize(5);
        commonWheelView.setWheelData(Arrays.asList(PLANETS));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.holoBorderColor = 0xFFC5C5C5;
        style.selectedTextSize = 14;
        commonWheelView.setStyle(style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel holds the PLANETS strings, so the selected item casts to String;
                // cancel leaves Constant.juli as it was.
                Constant.juli = (String) commonWheelView.getSelectionItem();
                fragHyMapHy.setText(Constant.juli);
                popview.dismiss();
            }
        });
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown anchored at the bottom of the window, with no offset.
        popview.showAtLocation(popViceV, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        fragAllKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Written on every keystroke, so Constant.keywords always matches the field's
                // current text, including "" once the field is cleared.
                Constant.keywords = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private PopupWindow popview;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_all_map_name:
                fragAllMapName.setText(Constant.PLACE);
                Constant.CityName = Constant.PLACE;
                // Spaces become hyphens, for example "New York" becomes "New-York", while the
                // label keeps the unaltered PLACE text.
                Constant.CityName = Constant.CityName.replace(" ", "-");
                // The keyword is written again here, in case the field was never edited.
                Constant.keywords = fragAllKeyword.getText().toString();
                break;
            // The location row does the same as tapping the place label.
            case R.id.frag_all_map_weizhi:
                fragAllMapName.setText(Constant.PLACE);
                Constant.CityName = Constant.PLACE;
                Constant.CityName = Constant.CityName.replace(" ", "-");
                Constant.keywords = fragAllKeyword.getText().toString();
                break;
            case R.id.frag_hy_map_hy:
                initPopup();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty or null CityName1 leaves the current city untouched. Otherwise it wins over any
        // place chosen earlier, and the same hyphen replacement is applied.
        if(!TextUtils.isEmpty(Constant.CityName1)){
            Constant.CityName = Constant.CityName1;
            Constant.CityName = Constant.CityName.replace(" ", "-");
            fragAllMapName.setText(Constant.CityName1);
        }
    }
}
