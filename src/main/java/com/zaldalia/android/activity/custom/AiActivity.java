/*
 * Shows a report screen of charts, a circle view, a funnel view and a grid of event entries, all
 * fed by one data request that is sent again whenever the user picks another of four day ranges.
 * onCreate binds the views, fills the bar chart's two fixed labels, sets up the grid adapter, the
 * radio listener and the bar chart, then starts the first request. initHttp sends a Message tagged
 * arg2 1000 to the handler. On success, the handler spreads the CustomAiBean's events, funnel,
 * interest, hudong and active lists over the adapter, rectView, circleView with its two percentage
 * labels, the bar chart and the line chart. The day field is the only request parameter that
 * changes between calls.
 */
package com.zaldalia.android.activity.custom;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.MyXFormatter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.custom.CustomAiAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.custom.CustomAiBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.CircleView;
import com.zaldalia.android.view.RectView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * AI报表
 */
public class AiActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RectView rectView;
    HorizontalBarChart chart;
    LineChart lineChart;
    CircleView circleView;
    RadioButton aiGroup0;
    RadioButton aiGroup1;
    RadioButton aiGroup2;
    RadioButton aiGroup3;
    RadioGroup aiGroup;
    RecyclerView aiActionGridView;
    TextView aiLeft;
    TextView aiRight;
    private ArrayList<String> data;
    private ArrayList<String> data1;
    private CustomAiAdapter topAdapter;
    private int day = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_layout);
        // setContentView must come before ButterKnife.bind, because bind looks the views up in
        // that layout, and every later step uses the bound fields.
        ButterKnife.bind(this);
        data = new ArrayList<>();
        data1 = new ArrayList<>();
        // initData runs before initHorizonChart, so the bar axis formatter receives the list
        // already filled. initView runs before initHttp, so topAdapter exists before any response
        // reaches the handler.
        initData();
        initView();
        initHorizonChart();
        initHttp();
    }

    /**
     * Returns count as a whole-number percentage of total, rounded by the "0" pattern with
     * DecimalFormat's default half-even mode: 1 of 3 gives 33.33, shown as "33", and 2 of 3 gives
     * 66.67, shown as "67". The callers in this class check for a total of zero before calling.
     */
    public String txfloat(int count, int total) {
        float i = (float) count / (float) total * 100;
        DecimalFormat df = new DecimalFormat("0");
        String ns = df.format(i);
        return ns;
    }

    private void initHttp() {

        // arg2 1000 is the tag that the handler's inner switch matches to recognise this request's
        // reply.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);

        // day is sent as its decimal string, "0" to "3"; card_id and uid come from the stored
        // preferences.
        HttpAPI.getAiDataList(message, PreferencesUtils.getString("card_id"), day + "", PreferencesUtils.getString("uid"));
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, so
     * handleMessage runs on that thread and may update views. what 1 carries a CustomAiBean in
     * obj, what 2 carries a BaseEntity whose msg is shown as a toast, and any other what value is
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000: {
                            CustomAiBean ca = (CustomAiBean) msg.obj;
                            CustomAiBean.DataBean da = ca.data;
                            List<CustomAiBean.DataBean.EventsBean> events = da.events;
                            topAdapter.setTopBeans(events);
                            rectView.setRectView(da.funnel);

                            // With fewer than two interest entries, the circle view and both
                            // percentage labels keep their previous contents.
                            if (da.interest.size() >= 2) {
                                // When both values are zero, equal weights 1 and 1 are passed to
                                // the circle view instead of two zeros.
                                if (da.interest.get(0).value == 0 && da.interest.get(1).value == 0) {
                                    circleView.setData(new float[]{1, 1});
                                } else {
                                    circleView.setData(new float[]{da.interest.get(0).value, da.interest.get(1).value});
                                }
                                // For values 3 and 1 the total is 4, so the labels read "75%" and
                                // "25%". A total of zero shows "0%" on both sides without calling
                                // txfloat.
                                int total = da.interest.get(0).value + da.interest.get(1).value;
                                aiLeft.setText((total == 0 ? "0" : txfloat(da.interest.get(0).value, total)) + "%");
                                aiRight.setText((total == 0 ? "0" : txfloat(da.interest.get(1).value, total)) + "%");
                            }
                            setData(da.hudong);
                            // data1 is emptied before it is refilled, so the x labels hold only
                            // this response's names, index for index with the points built in
                            // generateDataLine.
                            data1.clear();
                            for (int i = 0; i < da.active.size(); i++) {
                                data1.add(da.active.get(i).name);
                            }
                            // initLineChart runs on every response, so the x axis gets a new
                            // MyXFormatter over the refilled names before the line data is set.
                            initLineChart();
                            lineChart.setData(generateDataLine(da.active));
                            lineChart.animateX(750);

                            break;
                        }
                    }
                    break;
                case 2:
                    ToastUtil.show(((BaseEntity) msg.obj).msg);
                    break;
            }
        }
    };

    private void initLineChart() {
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new MyXFormatter(data1));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        YAxis leftAxis = lineChart.getAxisLeft();
        // The false flag lets the chart choose about five labels rather than forcing exactly five.
        // The axis starts at 0, so the line's lowest point does not become the baseline.
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Builds one line dataset in which point i sits at x = i with that entry's value: values 5 and
     * 8 become (0,5) and (1,8). The parameter hides the data1 field of the same name.
     */
    private LineData generateDataLine(List<CustomAiBean.DataBean.ActiveBean> data1) {
        ArrayList<Entry> e1 = new ArrayList<Entry>();

        for (int i = 0; i < data1.size(); i++) {
            e1.add(new Entry(i, data1.get(i).value));
        }

        // The label text embeds the list's string form, but initLineChart disables the legend that
        // would show it.
        LineDataSet d1 = new LineDataSet(e1, "New DataSet " + data1 + ", (1)");
        d1.setLineWidth(1.5f);
        d1.setHighLightColor(Color.rgb(244, 117, 117));
        d1.setDrawValues(false);

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(d1);

        LineData cd = new LineData(sets);
        return cd;
    }

    /**
     * 横向柱形图
     */
    private void initHorizonChart() {
        // Taps on the bar chart are reported to onValueSelected in this class.
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        // The formatter receives data, which initData fills with two fixed labels. A granularity
        // of 1 keeps the axis steps at whole numbers, matching the integer x positions that
        // setData gives each bar.
        xl.setValueFormatter(new MyXFormatter(data));
        xl.setGranularity(1f);

        YAxis yl = chart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        // The left axis is hidden; the right axis, which also starts at 0, carries the value
        // scale.
        yl.setEnabled(false);
        yl.setAxisMinimum(0f);

        YAxis yr = chart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);

        chart.setFitBars(true);
        chart.animateY(2500);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // The legend is styled first but then switched off, so the settings above have no visible
        // effect while it stays disabled.
        l.setEnabled(false);
    }

    private void initData() {
        data.add("复制微信");
        data.add("查看名片");
    }

    private void initView() {
        viewTitle.setText("AI报表");
        // Event entries are laid out three to a row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        aiActionGridView.setLayoutManager(gridLayoutManager);
        // The adapter is created here, and the handler's setTopBeans call depends on it.
        topAdapter = new CustomAiAdapter(this);
        aiActionGridView.setAdapter(topAdapter);
        aiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the four buttons sets day to 0 to 3 and sends a new request; any other
                // id changes nothing.
                switch (checkedId) {
                    case R.id.ai_group_0: {
                        day = 0;
                        initHttp();
                    }
                    break;
                    case R.id.ai_group_1: {
                        day = 1;
                        initHttp();
                    }
                    break;
                    case R.id.ai_group_2: {
                        day = 2;
                        initHttp();
                    }
                    break;
                    case R.id.ai_group_3: {
                        day = 3;
                        initHttp();
                    }
                    break;
                }
            }
        });
    }

    /**
     * The binder calls this from the close view's click listener; it ends the activity.
     */
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A null entry is ignored. Otherwise the method fills the shared RectF with the tapped bar's
     * bounds and asks the chart for the entry's pixel position on its dataset's axis. It logs
     * both, then returns the MPPointF to its pool with recycleInstance, so position must not be
     * used after that call. The casts to BarEntry and BarData hold because only the bar chart
     * registers this listener.
     */
    @Override
    public void onValueSelected(Entry e, Highlight higt) {
        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);

        MPPointF position = chart.getPosition(e, ((BarData) chart.getData()).
                getDataSetByIndex(higt.getDataSetIndex()).getAxisDependency());

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Bar i is placed at x = i with that entry's value, so values 4 and 9 become bars at 0 and 1.
     * Each bar carries a drawable, but setDrawIcons(false) keeps it from being drawn.
     */
    private void setData(List<CustomAiBean.DataBean.HudongBean> data1) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < data1.size(); i++) {
            values.add(new BarEntry(i * 1f, data1.get(i).value, getResources().getDrawable(R.drawable.ic_check)));
        }
        // After the first response the chart already holds a dataset, so its values are replaced
        // in place. Both notify calls make the data and the chart recompute their ranges before
        // the next draw. On the first response a new BarData is built instead, with bars 0.01 wide
        // and value text of size 10.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setBarWidth(0.01f);
            chart.setData(barData);
        }
    }

    /**
     * One RectF is reused for every selection, so a tap allocates no new rectangle; each call
     * overwrites its bounds.
     */
    private final RectF mOnValueSelectedRectF = new RectF();
}
