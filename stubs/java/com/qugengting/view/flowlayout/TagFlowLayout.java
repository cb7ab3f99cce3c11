// Stand-in for the FlowLayout library (com.qugengting.view.flowlayout): only the members this app
// calls; fills the flow layout from its TagAdapter: the label view (when attached), one view per
// tag, then the input view.
package com.qugengting.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private boolean attachLabel = true;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttachLabel(boolean attachLabel) {
        this.attachLabel = attachLabel;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        View label = attachLabel ? adapter.getLabelView(this) : null;
        if (label != null) addView(label);
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getDatas().get(i)));
        }
        View input = adapter.getInputView(this);
        if (input != null) addView(input);
    }
}
