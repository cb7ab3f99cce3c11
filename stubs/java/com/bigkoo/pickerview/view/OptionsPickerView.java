// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): only the members this
// app calls; show() opens a dialog with one list per level (levels 2 and 3 follow the choice above
// them) and "确定" reports the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private final Column[] columns = new Column[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
    }

    /**
     * Opens an AlertDialog of tap-to-select lists, with the tapped row shown bold in
     * textColorCenter; the library shows scrolling wheels where the centre row is the selection.
     */
    public void show() {
        LinearLayout root = new LinearLayout(context);
        float dp = context.getResources().getDisplayMetrics().density;
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            ListView list = new ListView(context);
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
            columns[i] = new Column(this);
            list.setAdapter(columns[i]);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    for (int k = level + 1; k < 3; k++) selected[k] = 0;
                    refresh();
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(0, (int) (240 * dp), 1));
        }
        refresh();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(selected[0], selected[1], selected[2], OptionsPickerView.this);
                    }
                })
                .show();
    }

    /** Fills each level with the options under the choices made above it. */
    private void refresh() {
        List<?> level2 = options2 != null && selected[0] < options2.size() ? options2.get(selected[0]) : null;
        List<?> level3 = options3 != null && selected[0] < options3.size()
                && selected[1] < options3.get(selected[0]).size() ? options3.get(selected[0]).get(selected[1]) : null;
        List<?>[] data = new List<?>[]{options1, level2, level3};
        for (int i = 0; i < 3; i++) {
            if (columns[i] == null) continue;
            columns[i].clear();
            List<?> items = data[i] != null ? data[i] : Collections.emptyList();
            List<String> texts = new ArrayList<>();
            for (Object o : items) texts.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
            columns[i].addAll(texts);
            columns[i].selected = selected[i];
        }
    }

    private static class Column extends ArrayAdapter<String> {
        private final OptionsPickerView<?> picker;
        int selected;

        Column(OptionsPickerView<?> picker) {
            super(picker.context, android.R.layout.simple_list_item_1);
            this.picker = picker;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) super.getView(position, convertView, parent);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, picker.contentTextSize);
            tv.setTextColor(position == selected ? picker.textColorCenter : 0xFFA8A8A8);
            tv.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
            return tv;
        }
    }
}
