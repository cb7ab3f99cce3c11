// Stand-in for AppUpdate (com.azhon:appupdate 2.x): only the members this app calls; told which
// button of the update dialog was pressed (UPDATE = 0, CANCEL = 1).
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
