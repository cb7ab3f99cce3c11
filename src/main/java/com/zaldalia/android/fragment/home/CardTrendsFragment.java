/*
 * Shows a company card's timeline: a header image, the company logo and name, and a list of posts
 * with like, comment, delete and copy actions on each post. Each request hands HttpAPI a Message
 * targeted at handler and tagged in arg2 with a request code. handler acts only on messages whose
 * what is 1 and switches on that code: 1000 fills the list and header, 2000 and 3000 reload, and
 * 4000 drops a row locally. listBeans is shared by the adapter and every item action, and each
 * action reads its row by adapter position. onCreateView builds the views and adapter before the
 * first request, because the reply writes into both.
 */
package com.zaldalia.android.fragment.home;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeTrendsAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeMsgListBean;
import com.zaldalia.android.callback.TrendsMackCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.GradationScrollView;
import com.zaldalia.android.view.PromptDialog;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the per-item like, delete and copy callbacks through TrendsMackCallback, registered on
 * the adapter class in onCreateView.
 */
public class CardTrendsFragment extends BaseFrag implements TrendsMackCallback {
    ImageView cardTrendsImage;
    TextView cardTrendsAddress;
    ImageView cardTrendsAvatar;
    LuRecyclerView cardTrendsRecycler;
    GradationScrollView cardTrendsScrollview;
    SwipeRefreshLayout cardTrendsSwipe;
    /**
     * Wraps trendsAdapter. Changes are announced through this wrapper, since it is the adapter the
     * recycler holds.
     */
    private LuRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Replaced wholesale by each 1000 reply. Positions from item callbacks index into it, so it
     * has to match what the adapter shows.
     */
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean> listBeans = new ArrayList<>();
    private HomeTrendsAdapter trendsAdapter;
    /**
     * Zero until the header's first layout. The scroll listener that divides by it is installed
     * only after it is read.
     */
    private int imageHeight;
    private PopupWindow popupWindow;
    private PopupWindow popview;
    /**
     * editText and dialog are created by show(). The 3000 reply dismisses that dialog, so a
     * comment reply assumes show() has run.
     */
    private EditText editText;
    private Dialog dialog;
    /**
     * Position of the item whose popup or comment is in progress. Both flows share it, so a new
     * action before a reply overwrites it. A delete sends its row's id along instead.
     */
    private int index = 0;
    private String fileUrlText = "";
    private PromptDialog promptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_card_trends, container, false);
        ButterKnife.bind(this, layerView);
        // Called on the adapter class rather than on trendsAdapter, so it can happen before
        // initViewList creates the adapter.
        HomeTrendsAdapter.setCallback(this);
        promptDialog = new PromptDialog(getActivity(), false);
        // initViewList must come before initHttp, because the 1000 reply calls trendsAdapter and
        // recyclerViewAdapter.
        initViewList();
        initView();
        initHttp();
        return layerView;
    }

    /**
     * Fetches the card's timeline with request code 1000, using companyId, card_id and uid from
     * preferences. Fragment creation, pull-to-refresh, and the like and comment replies all call
     * it.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getHomeTimeList(message, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("card_id"), "0", PreferencesUtils.getString("uid"));
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the fragment, the same
     * thread onCreateView touches views on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView, unbind has nulled cardTrendsImage, so late replies return here
            // instead of writing to views that are gone.
            if (getActivity() == null || cardTrendsImage == null) return;
            // Any other value of what is ignored, so the refresh spinner and the dialog are left
            // as they are.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        HomeMsgListBean homeMsgListBean = (HomeMsgListBean) msg.obj;
                        HomeMsgListBean.DataBeanX dataBeanX = homeMsgListBean.data;
                        // listBeans now refers to the reply's own list. The adapter and later item
                        // actions use that same list.
                        listBeans = dataBeanX.list.data;
                        trendsAdapter.setDataList(listBeans);
                        recyclerViewAdapter.notifyDataSetChanged();
                        // Only the first cover image's thumbnail and the first logo are shown.
                        // Both are skipped when their list is empty.
                        if(dataBeanX.cover_image.size()>0){
                            ImageUtils.loadImageNormal(getActivity(),dataBeanX.cover_image.get(0).path_thumb,cardTrendsImage);
                        }
                         if(dataBeanX.company.logo.size()>0){
                             ImageUtils.loadImageNormal(getActivity(), dataBeanX.company.logo.get(0).path, cardTrendsAvatar);
                         }
                        cardTrendsAddress.setText(dataBeanX.company.name);

                        cardTrendsSwipe.setRefreshing(false);
                        break;
                    case 2000:
                        // A like is not applied locally. The whole timeline is fetched again so
                        // that is_thumb and the counts come from the server.
                        initHttp();
                        break;
                    case 3000:
                        // The keyboard is closed through whichever view holds focus before the
                        // comment dialog goes away, then the list is reloaded to show the new
                        // comment.
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {  //若有焦点则 隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        dialog.dismiss();
                        initHttp();
                        break;
                    case 4000:
                        // No reload after a delete. The row whose id the delete sent in arg1 is
                        // dropped locally.
                        for (int i = listBeans.size() - 1; i >= 0; i--) {
                            if (listBeans.get(i).id == msg.arg1) {
                                listBeans.remove(i);
                            }
                        }
                        trendsAdapter.setDataList(listBeans);
                        recyclerViewAdapter.notifyDataSetChanged();
                        break;
                    case 5000://显示图片
                        ImageUtils.loadImageNormalRound(getActivity(), fileUrlText, cardTrendsImage);
                        break;
                }
            }
        }
    };

    /**
     * The header has no height until it is laid out. The listener waits for the first layout,
     * removes itself so it runs once, and only then reads imageHeight and attaches the scroll
     * listener.
     */
    private void initView() {
        cardTrendsImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cardTrendsImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = cardTrendsImage.getHeight();
                cardTrendsScrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // A new formatter is built on every scroll event. Its zero fraction digits
                        // round the percentage to a whole number.
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(0);
                        numberFormat.setGroupingUsed(false);
                        // Scroll offset as a whole percent of the header height, e.g. y 150 over
                        // height 300 gives "50". Grouping is turned off, so y 3600 gives "1200",
                        // which parseInt reads in every locale.
                        String result = numberFormat.format((float) y / (float) imageHeight * 100);
                        if (!result.contains(",")) {
                            int i = Integer.parseInt(result);
                            // A percentage from 1 to 99 is turned back into a two-place fraction.
                            // For example, 37 gives 0.37f, which BigDecimal rounds half up to
                            // 0.37.
                            if (i != 0) {
                                if (i > 0 && i < 100) {
                                    BigDecimal bigDecimal = new BigDecimal(i / 100.0f);
                                    double f1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                }
                            }
                        }
                    }
                });
            }
        });
        cardTrendsSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // Pull-to-refresh reruns the same 1000 request. Only that reply turns the spinner off.
        cardTrendsSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHttp();
            }
        });
    }

    /**
     * The list starts empty. addAll hands the adapter the initial empty listBeans, and the first
     * 1000 reply replaces it.
     */
    private void initViewList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardTrendsRecycler.setLayoutManager(layoutManager);
        trendsAdapter = new HomeTrendsAdapter(getActivity());
        recyclerViewAdapter = new LuRecyclerViewAdapter(trendsAdapter);
        cardTrendsRecycler.setAdapter(recyclerViewAdapter);
        trendsAdapter.addAll(listBeans);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The handler's null check on cardTrendsImage relies on this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemMakeClick(View view, int position) {
        initPopupWindowRun(view, position);

    }

    @Override
    public void onItemDeleteClick(int position) {
        // The id rides along in arg1 so the 4000 reply removes the same row whose id was sent.
        Message message = handler.obtainMessage();
        // The id is read when the delete is sent, not when the reply comes back.
        message.arg1 = listBeans.get(position).id;
        message.arg2 = 4000;
        message.setTarget(handler);
        HttpAPI.onDeleteTrend(message, listBeans.get(position).id + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    @Override
    public void onItemCopy(int position) {
        promptDialog.setTitle("系统提示");
        promptDialog.setMessage("确定复制该段文字吗？");
        promptDialog.setTextSubmit("确定");
        promptDialog.show();
        promptDialog.setSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", listBeans.get(position).content));
                promptDialog.dismiss();
                ToastUtil.show("复制成功");
            }
        });
        promptDialog.setCanCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        });
    }

    /**
     * Stores position in index for the comment flow, builds a focusable popup for the row, and
     * places it left of the anchor view.
     */
    private void initPopupWindowRun(View v, int position) {
        index = position;
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_make_popup, null);
        popupWindow = new PopupWindow(rootView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Measuring with unspecified sizes gives the popup's natural width and height before it is
        // shown, which the position below needs.
        rootView.measure(0, 0);
        int height = rootView.getMeasuredHeight();
        int width = rootView.getMeasuredWidth();
        // A background is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int mScreenHeight = wm.getDefaultDisplay().getHeight();
        // The x position puts the popup's right edge at the anchor's left edge: for an anchor at x
        // 600 and a popup 300 wide, x is 300. With only horizontal gravity, the popup is centered
        // vertically, so y becomes an offset from the screen's middle. For example, anchor y 1000,
        // screen 1920 and popup height 120 give 1000 − 960 − 120 = −80.
        popupWindow.showAtLocation(v, Gravity.LEFT, location[0] - width, location[1] - mScreenHeight / 2 - height);
        TextView zanText = (TextView) rootView.findViewById(R.id.item_zan_text);
        LinearLayout zanClick = (LinearLayout) rootView.findViewById(R.id.item_zan_click);
        LinearLayout commentClick = (LinearLayout) rootView.findViewById(R.id.item_comment_click);

        // An is_thumb of 1 labels the button 取消 and any other value labels it 赞. The same request
        // is sent either way, and the 2000 reply reloads to show the new state.
        if (listBeans.get(position).is_thumb == 1) {
            zanText.setText("取消");
        } else {
            zanText.setText("赞");
        }

        zanClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.onClickzan(message, listBeans.get(position).id + "", PreferencesUtils.getString("uid"));
                popupWindow.dismiss();
            }
        });
        commentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment dialog, which posts to the row in index and not to the popup's
                // own position.
                show();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a full-width dialog at the bottom of the screen, with no dimming, for typing a
     * comment. The dialog stays open until the 3000 reply dismisses it.
     */
    public void show() {
        // 创建自定义样式dialog
        dialog = new Dialog(getActivity(), R.style.custom_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_make_comment, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        editText = (EditText) view.findViewById(R.id.dialog_comment_edit);


        TextView dialogSubmit = (TextView) view.findViewById(R.id.dialog_comment_submit);
        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = CardTrendsFragment.this.handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(CardTrendsFragment.this.handler);
                // The text is sent exactly as typed. Nothing here checks for an empty comment.
                HttpAPI.onClickComment(message, listBeans.get(index).id + "", PreferencesUtils.getString("uid"), editText.getText().toString());
            }
        });

        dialog.show(); // 显示dialog
        // 弹出键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置可获得焦点
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                // 请求获得焦点
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);

            }
        }, 0);
    }
}
