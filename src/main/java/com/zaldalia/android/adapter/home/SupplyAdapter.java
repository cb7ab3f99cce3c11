/*
 * Binds supply listings into layout_supply_item rows and opens WebActivity with the listing on
 * tap. Each row shows the first photo, the poster's avatar, title, contact name and phone, time,
 * view count and address. When isShow is set, row 0 shows a paged grid of categories from
 * setClassList instead, with a MagicIndicator of dots tied to the grid pager. One item view holds
 * both layouts, switched by toggling grid_layout and grid_layout1, so each bind sets both. Which
 * phone field shows depends on a stored preference.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.yhy.gvp.widget.GridViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SupplyAdapter extends ListBaseAdapter<SupplyBean.DataBean> {
    /**
     * Rebuilt each time row 0 binds in show mode, from the current category list.
     */
    private SupplyGridAdapter gridAdapter;

    /**
     * Turns row 0 into the category header; notifies all rows because row 0 changes layout.
     */
    private boolean isShow = false;

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    private List<ClassListBean.DataBean> homeBeans = new ArrayList<>();

    /**
     * Keeps the given list by reference rather than copying it, so the grid and the page count
     * read the caller's list; then rebinds every row.
     */
    public void setClassList(List<ClassListBean.DataBean> dataBeans) {
        homeBeans = dataBeans;
        notifyDataSetChanged();

    }

    public SupplyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView itemIcon = (ImageView) holder.getView(R.id.item_icon);
        ImageView itemAvatar = (ImageView) holder.getView(R.id.item_avatar);
        TextView itemTitle = (TextView) holder.getView(R.id.item_title);
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        TextView itemPhone = (TextView) holder.getView(R.id.item_phone);
        TextView itemTime = (TextView) holder.getView(R.id.item_time);
        TextView itemNum = (TextView) holder.getView(R.id.item_num);
        GridViewPager supplyGrid = (GridViewPager) holder.getView(R.id.supply_two_grid);
        LinearLayout gridLayout = (LinearLayout) holder.getView(R.id.grid_layout);
        LinearLayout gridLayout1 = (LinearLayout) holder.getView(R.id.grid_layout1);
        MagicIndicator indicator = (MagicIndicator) holder.getView(R.id.indicator_container);
        TextView itemAddress = (TextView) holder.getView(R.id.item_address);

        if (isShow) {
            // Header row: while isShow is true, the data item at index 0 is not shown.
            if (position == 0) {
                gridLayout.setVisibility(View.VISIBLE);
                gridLayout1.setVisibility(View.GONE);
                //设置样式
                gridAdapter = new SupplyGridAdapter(mContext, R.layout.frag_home_item_top, homeBeans);
                supplyGrid.setGVPAdapter(gridAdapter);
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        int count = 0;
                        // Ten categories per page, rounded up: 23 gives 2 full pages plus a
                        // remainder of 3, so 3 pages, while 20 gives exactly 2.
                        int pageCount = homeBeans.size() / 10;
                        if (homeBeans.size() % 10 > 0) {
                            count = pageCount + 1;
                        } else {
                            count = pageCount;
                        }

                        return homeBeans == null ? 0 : count;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        // Each page gets a dot view inflated from single_image_layout, starting
                        // with the unfocused drawable.
                        CommonPagerTitleView comTitleView = new CommonPagerTitleView(context);
                        View view = View.inflate(context, R.layout.single_image_layout, null);
                        final ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
                        iv_image.setImageResource(R.drawable.point_unfocused);
                        comTitleView.setContentView(view);
                        comTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                            //获取选中后的变化
                            @Override
                            public void onSelected(int index, int totalCount) {
                                iv_image.setImageResource(R.drawable.point_unfocused);
                            }

                            //获取左右滑动ViewPager的变化
                            @Override
                            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                            }

                            @Override
                            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                            }

                            //ViewPager的点击未选中的变化
                            @Override
                            public void onDeselected(int index, int totalCount) {
                                iv_image.setImageResource(R.drawable.point_unfocused);
                            }
                        });
                        return comTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // A null indicator means the navigator draws no sliding bar; only the dot
                        // title views show.
                        return null;
                    }
                });
                indicator.setNavigator(commonNavigator);
                // Ties the indicator to the grid pager, so page scrolls and selection move through
                // the dots.
                ViewPagerHelper.bind(indicator, supplyGrid);


                if (position == 0) {
                    // Clears any listener a recycled view may still hold, then returns, so no
                    // listing fields are bound for the header.
                    holder.itemView.setOnClickListener(null);
                    return;
                } else {
                    if (mDataList.get(position).photos.size() <= 0) {
                        ImageUtils.loadImageNormalRound(mContext, "", itemIcon);
                    } else {
                        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).photos.get(0).toString(), itemIcon);
                    }
                    ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).avatar, itemAvatar);
                    itemTitle.setText(mDataList.get(position).title);
                    itemName.setText(mDataList.get(position).consigne);
                    if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                        itemPhone.setText(mDataList.get(position).consigne_mobile);
                    } else {
                        itemPhone.setText(mDataList.get(position).consigne_phone);
                    }
                    itemTime.setText(mDataList.get(position).created_at);
                    itemNum.setText(mDataList.get(position).look + "次");
                    itemAddress.setText(mDataList.get(position).address);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "");
                            bundle.putString("title", mDataList.get(position).title);
                            bundle.putString("id", "" + mDataList.get(position).id);
                            bundle.putString("content", mDataList.get(position).content);
                            bundle.putString("supply", "1");
                            bundle.putSerializable("bean", (Serializable) mDataList.get(position));
                            ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                        }
                    });
                }


            } else {
                //表示显示的是条目样式
                gridLayout1.setVisibility(View.VISIBLE);
                gridLayout.setVisibility(View.GONE);
                // The first photo is the icon; with no photos, an empty string is passed to
                // ImageUtils.
                if (mDataList.get(position).photos.size() <= 0) {
                    ImageUtils.loadImageNormalRound(mContext, "", itemIcon);
                } else {
                    ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).photos.get(0).toString(), itemIcon);
                }
                ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).avatar, itemAvatar);
                itemTitle.setText(mDataList.get(position).title);
                itemName.setText(mDataList.get(position).consigne);
                // A stored end_time_cord of "-1" shows consigne_mobile; any other value shows
                // consigne_phone.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    itemPhone.setText(mDataList.get(position).consigne_mobile);
                } else {
                    itemPhone.setText(mDataList.get(position).consigne_phone);
                }
                itemTime.setText(mDataList.get(position).created_at);
                // View count with the suffix "次" (times), e.g. look 12 shows "12次".
                itemNum.setText(mDataList.get(position).look + "次");
                itemAddress.setText(mDataList.get(position).address);

                // Opens WebActivity with an empty url, the title, the id as a string, the content,
                // a supply flag of "1" and the whole bean; the Serializable cast needs the bean
                // type to implement Serializable.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //url   title    id   content
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "");
                        bundle.putString("title", mDataList.get(position).title);
                        bundle.putString("id", "" + mDataList.get(position).id);
                        bundle.putString("content", mDataList.get(position).content);
                        bundle.putString("supply", "1");
                        bundle.putSerializable("bean", (Serializable) mDataList.get(position));
                        ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                    }
                });
            }


        } else {
            //表示显示的是条目样式
            gridLayout1.setVisibility(View.VISIBLE);
            // Without isShow every row, row 0 included, is a listing, bound the same way as the
            // listing branch above.
            gridLayout.setVisibility(View.GONE);
            if (mDataList.get(position).photos.size() <= 0) {
                ImageUtils.loadImageNormalRound(mContext, "", itemIcon);
            } else {
                ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).photos.get(0).toString(), itemIcon);
            }
            ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).avatar, itemAvatar);
            itemTitle.setText(mDataList.get(position).title);
            itemName.setText(mDataList.get(position).consigne);
            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                itemPhone.setText(mDataList.get(position).consigne_mobile);
            } else {
                itemPhone.setText(mDataList.get(position).consigne_phone);
            }
            itemTime.setText(mDataList.get(position).created_at);
            itemNum.setText(mDataList.get(position).look + "次");
            itemAddress.setText(mDataList.get(position).address);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //url   title    id   content
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "");
                    bundle.putString("title", mDataList.get(position).title);
                    bundle.putString("id", "" + mDataList.get(position).id);
                    bundle.putString("content", mDataList.get(position).content);
                    bundle.putString("supply", "1");
                    bundle.putSerializable("bean", (Serializable) mDataList.get(position));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        // One layout holds both the header grid and the listing views, which is why each bind
        // toggles their visibility.
        return R.layout.layout_supply_item;
    }
}
