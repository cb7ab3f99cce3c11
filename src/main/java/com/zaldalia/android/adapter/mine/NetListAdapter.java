/*
 * Renders a company detail page as a vertical list of sections, one row per DataBean:
 * getItemViewType maps each bean's sign string to a row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. The banner row drives a ViewPager with a row of
 * indicator dots. Each other row hosts a nested RecyclerView, fed the bean's list through its own
 * child adapter, and all rows but honors have a link that opens a detail activity with a Bundle
 * built from the bean. Every row's move control reports its position to one static NetItemCallback
 * shared by all instances.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.CardCompanyContactActivity;
import com.zaldalia.android.activity.home.CardCompanyDetailActivity;
import com.zaldalia.android.activity.home.CardCompanyMemberActivity;
import com.zaldalia.android.activity.home.CardCompanyNewsActivity;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.callback.NetItemCallback;
import com.zaldalia.android.utils.ActivityTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders never store the bean. Each listener reads dataList again at click time, using the
 * position captured when the row was bound.
 */
public class NetListAdapter extends RecyclerView.Adapter {

    /**
     * The values 0 to 5 are the view types returned by getItemViewType. An unmatched sign yields
     * 7, which equals none of these.
     */
    private static final int TYPE_LIST_VIEWPAGER_1 = 0; // 轮播
    private static final int TYPE_LIST_VIEWPAGER_2 = 1; // 公司简介
    private static final int TYPE_LIST_VIEWPAGER_3 = 2; // 公司新闻
    private static final int TYPE_LIST_VIEWPAGER_4 = 3; // 团队介绍
    private static final int TYPE_LIST_VIEWPAGER_5 = 4; // 荣誉证书
    private static final int TYPE_LIST_VIEWPAGER_6 = 5; // 联系电话

    /**
     * The adapter's own list of section beans, changed only through setDataList.
     */
    private List<NetDetailBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Static, so the last setCallback call applies to every NetListAdapter in the process. The
     * click handlers call it without a null check, so it must be set before any move control is
     * tapped.
     */
    private static NetItemCallback callback;

    public static void setCallback(NetItemCallback callback) {
        NetListAdapter.callback = callback;
    }

    /**
     * mContext is used to inflate rows, to build the nested adapters and to start the detail
     * activities.
     */
    public NetListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 to 5 all inflate layout_net_detail_list and differ only in the holder subclass
        // that wraps it, which is how onBindViewHolder tells them apart with instanceof.
        if (viewType == TYPE_LIST_VIEWPAGER_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_pager, parent, false);
            return new ViewPagerHolder(view);
        } else if (viewType == TYPE_LIST_VIEWPAGER_2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_list, parent, false);
            return new CompanyInfoHolder(view);
        } else if (viewType == TYPE_LIST_VIEWPAGER_3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_list, parent, false);
            return new CompanyNewsHolder(view);
        } else if (viewType == TYPE_LIST_VIEWPAGER_4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_list, parent, false);
            return new CompanyMemberHolder(view);
        } else if (viewType == TYPE_LIST_VIEWPAGER_5) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_list, parent, false);
            return new CompanyHonorHolder(view);
        } else if (viewType == TYPE_LIST_VIEWPAGER_6) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_list, parent, false);
            return new CompanyContactHolder(view);
        } else {
            // View type 7, from an unrecognised or null sign, lands here and is shown as a contact
            // row.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_detail_list, parent, false);
            return new CompanyContactHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewPagerHolder) {
            final ViewPagerHolder viewPagerHolder = (ViewPagerHolder) holder;

            // The position is captured as final at bind time and passed to the callback unchanged.
            viewPagerHolder.itemMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemMoveClick(position);
                }
            });

            // Clearing first keeps the dot count equal to the current list size when a recycled
            // banner holder is bound again. Without it, dots would pile up over repeated binds.
            viewPagerHolder.layout.removeAllViews();
            for (int i = 0; i < dataList.get(position).list.size(); i++) {
                // Each dot comes from its own inflation of item_pager_index. The ImageView is
                // detached from that throwaway parent before it is added, because Android refuses
                // to add a view that already has a parent.
                View view = LinearLayout.inflate(mContext, R.layout.item_pager_index, null);
                ImageView imageView = view.findViewById(R.id.index);
                // Dot 0 starts as the selected one (index1) to match the pager's first page. The
                // rest use index2.
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.index1);
                } else {
                    imageView.setBackgroundResource(R.drawable.index2);
                }
                ((ViewGroup) imageView.getParent()).removeView(imageView);
                viewPagerHolder.layout.addView(imageView);
            }

            // A new pager adapter is built on every bind. It gets the banner list and an ImageView
            // array of the same length.
            ImageView[] imageViews = new ImageView[dataList.get(position).list.size()];
            CountShopPagerAdapter countShopPagerAdapter = new CountShopPagerAdapter(mContext, dataList.get(position).list, imageViews);
            viewPagerHolder.viewPager.setAdapter(countShopPagerAdapter);

            // Replaces any listener set on this pager by an earlier bind of the same holder.
            viewPagerHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Recolours every dot so that only child i uses index1. For example, with 3
                    // banners and page 2 selected, children 0 and 1 get index2 and child 2 gets
                    // index1. This depends on the dots built above matching the list size.
                    for (int j = 0; j < dataList.get(position).list.size(); j++) {
                        if (j == i) {
                            viewPagerHolder.layout.getChildAt(j).setBackgroundResource(R.drawable.index1);
                        } else {
                            viewPagerHolder.layout.getChildAt(j).setBackgroundResource(R.drawable.index2);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else if (holder instanceof CompanyInfoHolder) {
            CompanyInfoHolder companyInfoHolder = (CompanyInfoHolder) holder;

            // Each nested section follows the same steps: set the heading from title, attach a
            // fresh LinearLayoutManager and child adapter, then hand the bean's list to that
            // adapter.
            companyInfoHolder.companyName.setText(dataList.get(position).title);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            companyInfoHolder.companyInfo.setLayoutManager(manager);
            NetInfoAdapter adapter = new NetInfoAdapter(mContext);
            companyInfoHolder.companyInfo.setAdapter(adapter);
            adapter.setDataList(dataList.get(position).list);

            companyInfoHolder.itemMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemMoveClick(position);
                }
            });

            companyInfoHolder.companyClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the section title, plus the content of entry 0 only
                    // when the list has at least one entry. A null or empty list sends the title
                    // alone.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", dataList.get(position).title);
                    if (dataList.get(position).list != null && !dataList.get(position).list.isEmpty()) {
                        bundle.putString("content", dataList.get(position).list.get(0).content);
                    }
                    ActivityTools.goNextActivity(mContext, CardCompanyDetailActivity.class, bundle);
                }
            });

        } else if (holder instanceof CompanyNewsHolder) {
            CompanyNewsHolder companyNewsHolder = (CompanyNewsHolder) holder;

            companyNewsHolder.newsTitle.setText(dataList.get(position).title);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            companyNewsHolder.newsList.setLayoutManager(manager);
            NetNewsAdapter adapter = new NetNewsAdapter(mContext);
            companyNewsHolder.newsList.setAdapter(adapter);
            adapter.setDataList(dataList.get(position).list);

            companyNewsHolder.itemMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemMoveClick(position);
                }
            });

            companyNewsHolder.newsClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // id and company_id become strings by concatenation with an empty string, so
                    // 12 arrives as "12". type carries the sign, which is "article" for this
                    // holder.
                    bundle.putString("id", dataList.get(position).id + "");
                    bundle.putString("title", dataList.get(position).title);
                    bundle.putString("type", dataList.get(position).sign);
                    bundle.putString("companyId", dataList.get(position).company_id + "");
                    ActivityTools.goNextActivity(mContext, CardCompanyNewsActivity.class, bundle);
                }
            });

        } else if (holder instanceof CompanyMemberHolder) {
            CompanyMemberHolder companyMemberHolder = (CompanyMemberHolder) holder;

            companyMemberHolder.memberTitle.setText(dataList.get(position).title);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            companyMemberHolder.memberList.setLayoutManager(manager);
            NetMemberAdapter adapter = new NetMemberAdapter(mContext);
            companyMemberHolder.memberList.setAdapter(adapter);
            adapter.setDataList(dataList.get(position).list);

            companyMemberHolder.itemMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemMoveClick(position);
                }
            });

            companyMemberHolder.memberClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Same Bundle keys as the news row. Here type is "staff".
                    bundle.putString("id", dataList.get(position).id + "");
                    bundle.putString("title", dataList.get(position).title);
                    bundle.putString("type", dataList.get(position).sign);
                    bundle.putString("companyId", dataList.get(position).company_id + "");
                    ActivityTools.goNextActivity(mContext, CardCompanyMemberActivity.class, bundle);
                }
            });

        } else if (holder instanceof CompanyHonorHolder) {
            CompanyHonorHolder companyHonorHolder = (CompanyHonorHolder) holder;

            companyHonorHolder.honorTitle.setText(dataList.get(position).title);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // Honors scroll sideways; every other nested list is vertical.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            companyHonorHolder.honorList.setLayoutManager(manager);
            NetHonorAdapter adapter = new NetHonorAdapter(mContext);
            companyHonorHolder.honorList.setAdapter(adapter);
            adapter.setDataList(dataList.get(position).list);

            companyHonorHolder.itemMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemMoveClick(position);
                }
            });

            // The honor section has no look link, so the shared TextView is hidden instead of
            // wired up.
            companyHonorHolder.honorClick.setVisibility(View.GONE);

        } else if (holder instanceof CompanyContactHolder) {
            CompanyContactHolder companyContactHolder = (CompanyContactHolder) holder;

            companyContactHolder.contactTitle.setText(dataList.get(position).title);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            companyContactHolder.contactList.setLayoutManager(manager);
            NetContactAdapter adapter = new NetContactAdapter(mContext);
            companyContactHolder.contactList.setAdapter(adapter);
            adapter.setDataList(dataList.get(position).list);

            companyContactHolder.itemMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemMoveClick(position);
                }
            });

            companyContactHolder.contactClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Same keys again. Here type is "contact", or whatever unrecognised sign
                    // produced view type 7.
                    bundle.putString("id", dataList.get(position).id + "");
                    bundle.putString("title", dataList.get(position).title);
                    bundle.putString("type", dataList.get(position).sign);
                    bundle.putString("companyId", dataList.get(position).company_id + "");
                    ActivityTools.goNextActivity(mContext, CardCompanyContactActivity.class, bundle);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching calls equals on the literal, so a null sign falls through to 7 instead of
        // throwing. The comparison is case-sensitive. "picture" selects the company-info row.
        NetDetailBean.DataBeanX.DataBean bean = dataList.get(position);
        if ("banner".equals(bean.sign)) {
            return TYPE_LIST_VIEWPAGER_1;
        } else if ("picture".equals(bean.sign)) {
            return TYPE_LIST_VIEWPAGER_2;
        } else if ("article".equals(bean.sign)) {
            return TYPE_LIST_VIEWPAGER_3;
        } else if ("staff".equals(bean.sign)) {
            return TYPE_LIST_VIEWPAGER_4;
        } else if ("honor".equals(bean.sign)) {
            return TYPE_LIST_VIEWPAGER_5;
        } else if ("contact".equals(bean.sign)) {
            return TYPE_LIST_VIEWPAGER_6;
        } else {
            return 7;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call. A null argument makes addAll throw NullPointerException.
     * notifyDataSetChanged rebinds every row, which rebuilds all the nested adapters.
     */
    public void setDataList(List<NetDetailBean.DataBeanX.DataBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The five section holders look up the same three ids (net_detail_news_title,
     * net_detail_news_look, net_detail_news_recycler) in layout_net_detail_list. Only their field
     * names differ.
     */
    public class CompanyContactHolder extends ViewHolder {

        private TextView contactTitle;
        private RecyclerView contactList;
        private TextView contactClick;

        public CompanyContactHolder(@NonNull View itemView) {
            super(itemView);
            contactTitle = itemView.findViewById(R.id.net_detail_news_title);
            contactClick = itemView.findViewById(R.id.net_detail_news_look);
            contactList = itemView.findViewById(R.id.net_detail_news_recycler);
        }
    }

    public class CompanyHonorHolder extends ViewHolder {

        private TextView honorTitle;
        private RecyclerView honorList;
        private TextView honorClick;

        public CompanyHonorHolder(@NonNull View itemView) {
            super(itemView);
            honorTitle = itemView.findViewById(R.id.net_detail_news_title);
            honorClick = itemView.findViewById(R.id.net_detail_news_look);
            honorList = itemView.findViewById(R.id.net_detail_news_recycler);
        }
    }

    public class CompanyMemberHolder extends ViewHolder {

        private TextView memberTitle;
        private RecyclerView memberList;
        private TextView memberClick;

        public CompanyMemberHolder(@NonNull View itemView) {
            super(itemView);
            memberTitle = itemView.findViewById(R.id.net_detail_news_title);
            memberClick = itemView.findViewById(R.id.net_detail_news_look);
            memberList = itemView.findViewById(R.id.net_detail_news_recycler);
        }
    }

    public class CompanyNewsHolder extends ViewHolder {

        private TextView newsTitle;
        private RecyclerView newsList;
        private TextView newsClick;

        public CompanyNewsHolder(@NonNull View itemView) {
            super(itemView);
            newsTitle = itemView.findViewById(R.id.net_detail_news_title);
            newsList = itemView.findViewById(R.id.net_detail_news_recycler);
            newsClick = itemView.findViewById(R.id.net_detail_news_look);
        }
    }

    public class CompanyInfoHolder extends ViewHolder {

        private TextView companyName;
        private RecyclerView companyInfo;
        private TextView companyClick;

        public CompanyInfoHolder(@NonNull View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.net_detail_news_title);
            companyInfo = itemView.findViewById(R.id.net_detail_news_recycler);
            companyClick = itemView.findViewById(R.id.net_detail_news_look);
        }
    }

    /**
     * Holds the ViewPager and the LinearLayout of indicator dots from layout_net_detail_pager.
     */
    public class ViewPagerHolder extends ViewHolder {

        private ViewPager viewPager;
        private LinearLayout layout;

        public ViewPagerHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.layout_viewpager);
            layout = itemView.findViewById(R.id.layout_pager_layout);
        }
    }

    /**
     * Base for every holder here. It looks up item_add, item_update, item_move and item_delete in
     * each row layout, and onBindViewHolder uses itemMove for every row kind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView itemAdd;
        public TextView itemUpdate;
        public TextView itemMove;
        public TextView itemDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemAdd = itemView.findViewById(R.id.item_add);
            itemUpdate = itemView.findViewById(R.id.item_update);
            itemMove = itemView.findViewById(R.id.item_move);
            itemDelete = itemView.findViewById(R.id.item_delete);
        }
    }

}
