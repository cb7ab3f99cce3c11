/*
 * Draws a three-stage funnel in fixed pixel coordinates, with a value and a name next to each
 * stage. init reads the screen width to centre the funnel. setRectView copies up to three
 * FunnelBean entries into the num and name fields and asks for a redraw, and onDraw paints from
 * those fields. Until setRectView is called, the labels show "0" and empty names.
 */
package com.zaldalia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zaldalia.android.bean.custom.CustomAiBean;
import com.zaldalia.android.utils.ScreenUtils;

import java.util.List;

public class RectView extends View {
    private Paint p1;
    private Paint p2;
    private Paint p3;
    private Paint p4;
    private int startX = 0;
    private int endX = 0;
    private String num1 = "0";
    private String num2 = "0";
    private String num3 = "0";
    private String name1 = "";
    private String name2 = "";
    private String name3 = "";


    public RectView(Context context) {
        super(context);
        init(context);
    }

    public RectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        p1 = new Paint();
        p1.setColor(0xFFF8BA31);
        p1.setStrokeWidth(4);

        p2 = new Paint();
        p2.setColor(0xFF38D03D);
        p2.setStrokeWidth(4);

        p3 = new Paint();
        p3.setColor(0xFF48AEF9);
        p3.setStrokeWidth(4);

        p4 = new Paint();
        p4.setColor(0xFF333333);
        p4.setStrokeWidth(4);
        p4.setTextSize(40f);

        // Both start as the full screen width; endX keeps it and anchors stage two's labels on the
        // right side.
        startX = ScreenUtils.getScreenWidth(context);
        endX = ScreenUtils.getScreenWidth(context);
        // Left edge of the 460px wide funnel, centred on screen
        startX = startX / 2;
        // For example, a 1080px-wide screen gives 540 - 230 = 310, so the top edge spans x 310 to
        // 770.
        startX = startX - 230;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stage one is a trapezoid from y 0 to 180 that narrows by 80px per side. It is filled
        // because the paints keep their default fill style, and its labels sit at x 100 with a
        // leader line at y 90.
        Path path = new Path();
        path.moveTo(startX, 0);
        path.lineTo(startX + 460, 0);
        path.lineTo(startX + 380, 180);
        path.lineTo(startX + 80, 180);
        path.close();
        canvas.drawPath(path, p1);
        canvas.drawText(num1, 100, 70, p4);
        canvas.drawLine(100, 90, startX + 100, 90, p1);
        canvas.drawText(name1+"",100,140,p4);

        Path path1 = new Path();
        path1.moveTo(startX + 80, 180);
        path1.lineTo(startX + 380, 180);
        path1.lineTo(startX + 300, 340);
        path1.lineTo(startX + 160, 340);
        path1.close();
        canvas.drawPath(path1, p2);
        // Stage two's labels sit 130 and 170px in from the right edge, on the opposite side from
        // stages one and three.
        canvas.drawText(num2, endX - 130, 240, p4);
        canvas.drawLine(startX + 300, 260, endX - 100, 260, p2);
        canvas.drawText(name2+"",endX-170,310,p4);

        // A 20px neck in stage two's colour joins it to stage three.
        Path path2 = new Path();
        path2.moveTo(startX + 160, 340);
        path2.lineTo(startX + 300, 340);
        path2.lineTo(startX + 300, 360);
        path2.lineTo(startX + 160, 360);
        path2.close();
        canvas.drawPath(path2, p2);

        // Stage three has five points, and its lower-right corner slants from x+300 at y 450 to
        // x+180 at y 480.
        Path path3 = new Path();
        path3.moveTo(startX + 160, 360);
        path3.lineTo(startX + 300, 360);
        path3.lineTo(startX + 300, 450);
        path3.lineTo(startX + 180, 480);
        path3.lineTo(startX + 160, 480);
        path3.close();
        canvas.drawPath(path3, p3);
        canvas.drawText(num3, 100, 380, p4);
        canvas.drawLine(100, 400, startX + 180, 400, p3);
        canvas.drawText(name3,100,450,p4);
    }

    public void setRectView(List<CustomAiBean.DataBean.FunnelBean> chartData){
        // Only indices 0 to 2 are read. Extra entries are ignored, and with fewer entries the
        // remaining stages keep their earlier text. A null value or name becomes the text "null".
        for (int i = 0; i < chartData.size(); i++) {
            if (i == 0){
                num1 = chartData.get(i).value + "";
                name1 = chartData.get(i).name + "";
            }else if (1 == i){
                num2 = chartData.get(i).value + "";
                name2 = chartData.get(i).name + "";
            }else if (2 == i){
                num3 = chartData.get(i).value + "";
                name3 = chartData.get(i).name + "";
            }
        }
        // Schedules onDraw so the new labels appear.
        invalidate();
    }
}
