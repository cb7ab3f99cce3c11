/*
 * Shows a horizontal list of chosen customers and a search box, and sends the typed text to a
 * callback shared by all instances when the keyboard's search action is pressed. onCreateView
 * inflates the layout and binds the views through ButterKnife, then builds the adapter over an
 * initially empty list. setData later swaps the list the adapter shows. The static callback must
 * be set through setKeyCallback before any search is pressed.
 */
package com.zaldalia.android.fragment.customer;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.custom.SelectListAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.custom.SelectCustomBean;
import com.zaldalia.android.callback.CustomSelectKeyCallback;

import java.util.ArrayList;
import java.util.List;

public class AllCustomFragment extends BaseFrag {

    RecyclerView customAllRecycler;
    EditText customAllEdit;
    private SelectListAdapter listAdapter;
    private List<SelectCustomBean.DataBeanX.DataBean> stringList = new ArrayList<>();
    /**
     * Static, so the one callback registered here serves every instance of the fragment.
     */
    private static CustomSelectKeyCallback keyCallback;

    public static void setKeyCallback(CustomSelectKeyCallback callback) {
        keyCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_all_custom_layout, null);
        // Binding must come before initView, which reads customAllRecycler and customAllEdit.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customAllRecycler.setLayoutManager(manager);
        listAdapter = new SelectListAdapter(getActivity(), stringList);
        customAllRecycler.setAdapter(listAdapter);

        customAllEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning true consumes it; any other
                // action returns false so the keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyCallback.onKeySearch(customAllEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Needs onCreateView to have run first, because listAdapter is only created in initView.
     */
    public void setData(List<SelectCustomBean.DataBeanX.DataBean> data) {
        Log.e("asdf2", new Gson().toJson(data) + "," + data);
        listAdapter.setStrings(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
