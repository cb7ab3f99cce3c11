// Stand-in for Android-PickerView 4.x (com.contrarywind:wheelview): only the members this app
// calls; an option that names its own display text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
