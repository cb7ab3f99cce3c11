/*
 * Creates and extends an .xls workbook with the jxl library. initExcel must run first: it creates
 * the file with one sheet whose row 0 holds the column titles in bold on grey. writeObjListToExcel
 * then reads that file, makes a writable copy, adds each inner list as a row below the last used
 * row, and reports the result with a toast. Both methods print exceptions instead of throwing
 * them, and close the workbooks they opened in finally.
 */
package com.zaldalia.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes .xls sheets with jxl: initExcel makes the file with a bold title row, writeObjListToExcel
 * appends the rows below it.
 */
public class ExcelUtil {
    /**
     * Only used when creating; appending reads sheet index 0 and does not look at this name.
     */
    private static final String SHEET_NAME = "Sheet1";

    /** External storage root. */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static void makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * On an existing file this replaces all content with the title row alone.
     */
    public static void initExcel(String fileName, String[] colNames) {
        WritableWorkbook workbook = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(SHEET_NAME, 0);
            WritableFont font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
            WritableCellFormat titleFormat = new WritableCellFormat(font);
            titleFormat.setBackground(Colour.GRAY_25);
            for (int col = 0; col < colNames.length; col++) {
                sheet.addCell(new Label(col, 0, colNames[col], titleFormat));
            }
            // Nothing reaches the file until write(); the close in finally releases it even after
            // a failure.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeObjListToExcel(ArrayList<ArrayList<String>> objList, String fileName, Context context) {
        // A null or empty list returns without touching the file or showing a toast.
        if (objList == null || objList.size() == 0) {
            return;
        }
        WritableWorkbook workbook = null;
        Workbook source = null;
        try {
            File file = new File(fileName);
            source = Workbook.getWorkbook(file);
            // The writable copy overwrites the same file on write, so source stays open until the
            // writable workbook is closed, and is closed after it in finally.
            workbook = Workbook.createWorkbook(file, source);
            WritableSheet sheet = workbook.getSheet(0);
            // getRows counts the used rows; with only the title row this is 1, so a list of three
            // rows fills rows 1 to 3.
            int firstRow = sheet.getRows();
            for (int i = 0; i < objList.size(); i++) {
                ArrayList<String> row = objList.get(i);
                for (int col = 0; col < row.size(); col++) {
                    // Every cell is a text Label, numbers included; rows may differ in length.
                    sheet.addCell(new Label(col, firstRow + i, row.get(col)));
                }
            }
            workbook.write();
            ToastUtil.show("导出Excel成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("导出Excel失败");
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (source != null) {
                source.close();
            }
        }
    }
}
