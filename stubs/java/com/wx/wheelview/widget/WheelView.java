// Stand-in for WheelView (com.wx.wheelview:wheelview 1.3.x): only the members this app calls; a
// ListView showing wheelSize rows of the data; tapping a row selects it (drawn larger and framed
// by the style's colours) and getSelectionItem() returns the selected item (the first by default).
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    private ArrayWheelAdapter<T> adapter;
    private List<T> data;
    private int wheelSize = 3;
    private int selection;
    private WheelViewStyle style = new WheelViewStyle();
    private final Paint border = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selection = position;
                invalidateViews();
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    /**
     * The skin argument is ignored in this stub, whereas the library's setSkin picks the Common,
     * Holo or None look of the wheel; here the look comes only from setStyle.
     */
    public void setSkin(Skin skin) {
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setWheelData(List<T> data) {
        this.data = data;
        selection = 0;
        adapter.setData(data);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        invalidateViews();
    }

    public T getSelectionItem() {
        return data == null || data.isEmpty() ? null : data.get(selection);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight() * wheelSize);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView row = (TextView) getChildAt(i);
            boolean selected = getFirstVisiblePosition() + i == selection;
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
            row.setTextColor(selected ? style.selectedTextColor : style.textColor);
        }
        super.dispatchDraw(canvas);
        View row = getChildAt(selection - getFirstVisiblePosition());
        if (row != null) {
            border.setColor(style.holoBorderColor);
            canvas.drawLine(0, row.getTop(), getWidth(), row.getTop(), border);
            canvas.drawLine(0, row.getBottom(), getWidth(), row.getBottom(), border);
        }
    }

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int backgroundColor = 0xFFFFFFFF;
        public int holoBorderColor = 0xFF999999;
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF000000;
        public int textSize = 16;
        public int selectedTextSize = 16;
    }
}
