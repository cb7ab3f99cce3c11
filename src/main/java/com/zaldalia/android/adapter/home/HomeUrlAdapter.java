/*
 * RecyclerView adapter that creates one icon cell for each HomeVideoBean in the list given to the
 * constructor. Each cell is inflated from frag_home_item_icon, its holder looks up item_url once,
 * and the item count is the list's size.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.HomeVideoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeUrlAdapter extends RecyclerView.Adapter<HomeUrlAdapter.MyViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's argument, so the count follows the caller's list as it
     * changes.
     */
    private List<HomeVideoBean> videoBeans = new ArrayList<>();

    public HomeUrlAdapter(Context context, List<HomeVideoBean> videoBeans) {
        this.context = context;
        this.videoBeans = videoBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the XML's root element are not
        // applied at inflation time.
        View view = LinearLayout.inflate(context, R.layout.frag_home_item_icon, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return videoBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_url);
        }
    }
}
