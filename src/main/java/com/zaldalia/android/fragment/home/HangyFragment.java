/*
 * Lets the user choose a region and a map category or keyword, and publishes the choices in static
 * fields of Constant (CityName, keywords, trade_id, trade_name) instead of returning them.
 * onCreateView binds the views, registers the fragment with MapTypeAdapter and builds a
 * three-level region picker over Constant's option lists. Clicks arrive at onViewClicked: the
 * region label opens the picker, the location row copies Constant.PLACE, and the category label
 * opens a popup made by initPopup. In that popup, submitting typed text sets keywords and clears
 * the trade fields, while a tapped category reaches onItemAddClick and sets them.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.MapTypeAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.Hotmaptypes;
import com.zaldalia.android.callback.MapTypeListener;
import com.zaldalia.android.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HangyFragment extends BaseFrag implements MapTypeListener {

    /**
     * Assigned by HangyFragment$$ViewBinder during ButterKnife.bind and set to null on unbind, so
     * these fields are usable only between onCreateView and onDestroyView.
     */
    TextView fragHyMapHy;
    TextView fragHyMapName;
    LinearLayout fragHyMapWeizhi;
    /**
     * Set by each initPopup call, and onItemAddClick dismisses whichever popup was created last.
     */
    private PopupWindow popview;
    private OptionsPickerView pvOptions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LinearLayout.inflate(getActivity(), R.layout.fragment_hy, null);
        ButterKnife.bind(this, v);
        // Registers this fragment with MapTypeAdapter as its MapTypeListener; the adapters built
        // in initPopup are given only the activity.
        MapTypeAdapter.setClassCallback(this);
        initView();
        return v;
    }

    private void initView() {
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, OptionsPickerView v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = Constant.options1Items.size() > 0
                        ? Constant.options1Items.get(options1).getPickerViewText()
                        : "";

                String opt2tx = Constant.options2Items.size() > 0
                        && Constant.options2Items.get(options1).size() > 0
                        ? Constant.options2Items.get(options1).get(option2)
                        : "";

                String opt3tx = Constant.options3Items.size() > 0
                        && Constant.options3Items.get(options1).size() > 0
                        && Constant.options3Items.get(options1).get(option2).size() > 0
                        ? Constant.options3Items.get(options1).get(option2).get(options3)
                        : "";

                Constant.CityName = opt1tx + " " + opt2tx + " " + opt3tx;
                Constant.CityName = Constant.CityName.replace(" ", "-");
                // keywords is refreshed from the current category label, so a new region is
                // published together with the last chosen keyword or category name.
                Constant.keywords = fragHyMapHy.getText().toString();
                fragHyMapName.setText(opt1tx + " " + opt2tx + " " + opt3tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The select callback indexes these same lists, so they must line up: options2Items.get(i)
        // holds the children of options1Items.get(i), and options3Items.get(i).get(j) holds the
        // children of that second-level entry.
        pvOptions.setPicker(Constant.options1Items, Constant.options2Items, Constant.options3Items);//三级选择器
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shared click handler for the three views wired by the binder; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_hy_map_name:
                pvOptions.show();
                break;
            case R.id.frag_hy_map_weizhi:
                // Copies Constant.PLACE into CityName as it is, without the space-to-hyphen
                // replacement used elsewhere, and leaves keywords and the trade fields untouched.
                Constant.CityName = Constant.PLACE;
                fragHyMapName.setText(Constant.PLACE);
                break;
            case R.id.frag_hy_map_hy:
                initPopup();
                break;
        }
    }

    private void initPopup() {
        View contentViewQuick = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hotmaptypes, null);
        // Builds a fresh full-screen popup on every click; the last argument makes it focusable so
        // the keywords field can take keyboard input.
        popview = new PopupWindow(contentViewQuick, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(0x0000));
        TextView submit = contentViewQuick.findViewById(R.id.submit);
        TextView typetitle = contentViewQuick.findViewById(R.id.typetitle);
        EditText keywords = contentViewQuick.findViewById(R.id.keywords);
        LinearLayout typelist = contentViewQuick.findViewById(R.id.typelist);
        RecyclerView hotmaplist = contentViewQuick.findViewById(R.id.hotmaplist);
        RecyclerView maplist = contentViewQuick.findViewById(R.id.maplist);
        popview.setFocusable(true); // 设置PopupWindow可获得焦点
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        //解决弹出窗挡住键盘

        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(contentViewQuick, Gravity.BOTTOM, 0, 0);
        // Free-text search: the typed text becomes keywords and the trade id and name are cleared,
        // so a category tapped earlier is dropped.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.CityName = Constant.CityName.replace(" ", "-");
                Constant.keywords = keywords.getText().toString();
                Constant.trade_id = "";
                Constant.trade_name = "";
                fragHyMapHy.setText(keywords.getText().toString());

                popview.dismiss();
            }
        });
        // Constant.hotmaptypes must be a JSON array. The round trip through JSONArray makes a
        // malformed string throw here, which skips the whole hot-list setup. Each list gets its
        // own MapTypeAdapter in a four-column grid.
        try {
            JSONArray jsonArray = new JSONArray(Constant.hotmaptypes);
            Log.e("json", jsonArray.toString());
            List<Hotmaptypes> hotmaptypes = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Hotmaptypes>>() {
            }.getType());
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            hotmaplist.setLayoutManager(linearLayoutManager);
            MapTypeAdapter mapTypeAdapter = new MapTypeAdapter(getActivity());
            hotmaplist.setAdapter(mapTypeAdapter);
            mapTypeAdapter.setBeans(hotmaptypes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If Constant.maptypes fails to parse, the text watcher below is never attached, so typing
        // filters nothing.
        try {
            JSONArray jsonArray = new JSONArray(Constant.maptypes);
            Log.e("json", jsonArray.toString());
            List<Hotmaptypes> maptypes = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Hotmaptypes>>() {
            }.getType());
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            maplist.setLayoutManager(linearLayoutManager);
            MapTypeAdapter mapTypeAdapter = new MapTypeAdapter(getActivity());
            maplist.setAdapter(mapTypeAdapter);
            mapTypeAdapter.setBeans(maptypes);
            keywords.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Rebuilds the shown list from the full maptypes on each change and keeps the
                    // original order. String.contains is case-sensitive and matches every name for
                    // empty text, so typing "ab" keeps "abc" but not "ABC", and clearing the field
                    // restores the whole list.
                    List<Hotmaptypes> vagueList = new ArrayList<>();
                    for (int j = 0; j < maptypes.size(); j++) {
                        if (maptypes.get(j).name.contains(charSequence.toString())) {
                            vagueList.add(maptypes.get(j));
                        }
                    }
                    mapTypeAdapter.setBeans(vagueList);
                    // A non-empty query hides the hot list and switches the title to the
                    // search-results heading; an empty query shows the hot list again.
                    if (!TextUtils.isEmpty(keywords.getText().toString())) {
                        typelist.setVisibility(View.GONE);
                        typetitle.setText("搜索结果");
                    } else {
                        typelist.setVisibility(View.VISIBLE);
                        typetitle.setText("全部分类");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAddClick(Hotmaptypes hotmaptypes) {
        // Uses the tapped item's code and name as trade_id and trade_name, and keywords receives
        // that name by way of the label set here.
        fragHyMapHy.setText(hotmaptypes.name);
        Constant.CityName = Constant.CityName.replace(" ", "-");
        Constant.trade_id = hotmaptypes.code;
        Constant.trade_name = hotmaptypes.name;
        Constant.keywords = fragHyMapHy.getText().toString();
        popview.dismiss();
    }


}
