/*
 * Lists category names in layout_ccompany_right rows and reports each tap to a RightClickCallback
 * as the tapped row's index. setData copies new categories into the adapter's own list and
 * refreshes every row. The callback is static, so all instances share it, and it must be set
 * through setCallback before any row is tapped.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.callback.RightClickCallback;

import java.util.ArrayList;
import java.util.List;

public class SupplyClassAdapter extends RecyclerView.Adapter<SupplyClassAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Static: setting it replaces the callback for every instance, and the reference stays held
     * after an adapter is dropped.
     */
    private static RightClickCallback callback;
    private List<ClassListBean.DataBean> categoryBeans = new ArrayList<>();

    public static void setCallback(RightClickCallback callback) {
        SupplyClassAdapter.callback = callback;
    }

    public SupplyClassAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_ccompany_right, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.itemTitle.setText(categoryBeans.get(i).name);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index from bind time; the listener is replaced on each bind, so a
                // recycled row reports its current index.
                callback.onRightClick(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    /**
     * Copies the elements into the adapter's list, so later changes to the caller's list show only
     * after setData is called again.
     */
    public void setData(List<ClassListBean.DataBean> dataBeans) {
        categoryBeans.clear();
        categoryBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_class);
        }
    }
}
