// Stand-in for the FlowLayout library (com.qugengting.view.flowlayout): only the members this app
// calls; holds the tag data, makes the tag, label and input views, and tells its TagFlowLayout to
// redraw when the data changed.
package com.qugengting.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void resetData(List<T> datas) {
        this.datas = datas;
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The view put before the tags when the layout attaches a label; none by default. */
    public View getLabelView(FlowLayout parent) {
        return null;
    }

    /** The view put after the tags; none by default. */
    public View getInputView(FlowLayout parent) {
        return null;
    }
}
