/*
 * Binds team member records to list rows, each showing the avatar, job, name and one figure, with
 * the choice of figure set by the index passed to setDataList. Index 0 shows the comprehensive
 * score plus a block of five running clue totals. Indexes 1 to 5 hide that block and put one of
 * those totals in the figure column instead. setDataList replaces the adapter's own list and index
 * together, then redraws every row. A tap on any row opens AiActivity.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.custom.AiActivity;
import com.zaldalia.android.bean.mine.MyTeamBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.ViewHolder> {

    private Context mContext;
    private List<MyTeamBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Chooses what each row shows: 0, the default, means the score plus the five totals; 1 to 5
     * each pick a single total for the figure column.
     */
    private int myIndex = 0;

    public MyTeamAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_team_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Only the first avatar entry is shown; a member without one gets an empty image.
        if (dataBeans.get(i).avatar != null && !dataBeans.get(i).avatar.isEmpty()) {
            ImageUtils.loadImageNormalRound(mContext, dataBeans.get(i).avatar.get(0).path, viewHolder.avatar);
        } else {
            viewHolder.avatar.setImageDrawable(null);
        }
        viewHolder.job.setText(dataBeans.get(i).job);
        viewHolder.name.setText(dataBeans.get(i).name);
        // The score is written first on every bind, so the index branches below only need to
        // overwrite it; an index of 6 or -1 matches none of them and leaves the score showing.
        viewHolder.num.setText(dataBeans.get(i).comprehensive +"");
        // With index 0 a row reads, for example, score 80 in the figure column and five lines such
        // as "累计文章线索12人" built from the matching counts.
        if (0 == myIndex) {
            viewHolder.layout1.setVisibility(View.VISIBLE);
            viewHolder.type.setVisibility(View.VISIBLE);
            viewHolder.item1.setText("累计文章线索" + dataBeans.get(i)._$73num + "人");
            viewHolder.item2.setText("累计名片线索" + dataBeans.get(i)._$2num + "人");
            viewHolder.item3.setText("累计服务线索" + dataBeans.get(i)._$3num + "人");
            viewHolder.item4.setText("累计动态线索" + dataBeans.get(i)._$4num + "人");
            viewHolder.item5.setText("累计客户线索" + dataBeans.get(i)._$17num + "人");
        }else {
            viewHolder.layout1.setVisibility(View.GONE);
            viewHolder.type.setVisibility(View.GONE);
            if (1 == myIndex) {
                viewHolder.num.setText(dataBeans.get(i)._$73num+ "");
            } else if (2 == myIndex) {
                viewHolder.num.setText(dataBeans.get(i)._$2num+ "");
            } else if (3 == myIndex) {
                viewHolder.num.setText(dataBeans.get(i)._$3num+ "");
            } else if (4 == myIndex) {
                viewHolder.num.setText(dataBeans.get(i)._$4num+ "");
            } else if (5 == myIndex) {
                viewHolder.num.setText(dataBeans.get(i)._$17num+ "");
            }
        }

        // The listener is reset on every bind and ignores the row, so each row opens the same
        // screen.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityTools.goNextActivity(mContext, AiActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size() ;
    }

    /**
     * The index is stored before the list is refilled and redrawn, so every row rebinds with the
     * new mode; the argument must not be null, because ArrayList.addAll throws on null.
     */
    public void setDataList(List<MyTeamBean.DataBean> dataBeans, int index) {
        myIndex = index;
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView name, job, num, type;
        private TextView item1,item2,item3,item4,item5;
        private LinearLayout layout1;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_avatar);
            name = itemView.findViewById(R.id.item_name);
            job = itemView.findViewById(R.id.item_job);
            num = itemView.findViewById(R.id.item_num);
            type = itemView.findViewById(R.id.item_type);

            item1 = itemView.findViewById(R.id.item_text1);
            item2 = itemView.findViewById(R.id.item_text2);
            item3 = itemView.findViewById(R.id.item_text3);
            item4 = itemView.findViewById(R.id.item_text4);
            item5 = itemView.findViewById(R.id.item_text5);
            layout1 = itemView.findViewById(R.id.item_layout);
        }
    }
}
