// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): only the members this
// app calls; receives the chosen index of each level when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import com.bigkoo.pickerview.view.OptionsPickerView;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, OptionsPickerView v);
}
