// Stand-in for the Tencent TBS (X5) SDK's TbsReaderView: the served jar's constructor always throws
// and its reader needs the X5 core. Here the reader opens .xls files with jxl and shows their cells as text.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView text;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        ScrollView scroll = new ScrollView(context);
        text = new TextView(context);
        scroll.addView(text);
        addView(scroll);
    }

    public boolean preOpen(String ext, boolean download) {
        return "xls".equals(ext);
    }

    public void openFile(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        try {
            Workbook book = Workbook.getWorkbook(new File(bundle.getString("filePath")));
            for (Sheet sheet : book.getSheets()) {
                for (int r = 0; r < sheet.getRows(); r++) {
                    for (Cell cell : sheet.getRow(r)) {
                        sb.append(cell.getContents()).append('\t');
                    }
                    sb.append('\n');
                }
            }
            book.close();
        } catch (Exception e) {
            sb.append(e.getMessage());
        }
        text.setText(sb);
    }

    public void onStop() {
    }
}
