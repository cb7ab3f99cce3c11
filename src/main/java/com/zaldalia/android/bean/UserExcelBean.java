/*
 * Describes one row of a jxl-based Excel export. The class annotation gives the sheet name, and
 * each annotated field becomes a column at its index under its title. A static method supplies the
 * cell format for one title. The columns are ordered adcode at index 2, city name at 3 and
 * citycode at 4, no matter in which order the fields are declared.
 */
package com.zaldalia.android.bean;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

import top.eg100.code.excel.jxlhelper.annotations.ExcelContent;
import top.eg100.code.excel.jxlhelper.annotations.ExcelSheet;
import top.eg100.code.excel.jxlhelper.annotations.ExcelTitleCellFormat;

@ExcelSheet(sheetName="用户表")
public class UserExcelBean {

    @ExcelContent(index=3, titleName="城市名称")
    private String cityname;
    @ExcelContent(index=2, titleName="adcode")
    private String adcode;
    @ExcelContent(index=4, titleName="citycode")
    private String citycode;

    /**
     * Its titleName equals the title of the cityname column, which ties this format to that header
     * cell.
     */
    @ExcelTitleCellFormat(titleName = "城市名称")
    private static WritableCellFormat getTitleFormat(){
        WritableCellFormat format = new WritableCellFormat();

//            设置边框
            try {
                format.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.RED);
                format.setAlignment(Alignment.CENTRE);
                format.setVerticalAlignment(VerticalAlignment.CENTRE);
                format.setWrap(false);

//                设置字体颜色等
                WritableFont font = new WritableFont(WritableFont.ARIAL);
                font.setColour(Colour.BLUE2);
                font.setBoldStyle(WritableFont.BOLD);
                font.setUnderlineStyle(UnderlineStyle.SINGLE);
                font.setPointSize(20);
                format.setFont(font);
            } catch (WriteException e) {
                e.printStackTrace();
            }


            return format;
    }

    /**
     * The getName and setName pair reads and writes the cityname field, which is the city name
     * column.
     */
    public String getName() {
        return cityname;
    }

    public void setName(String name) {
        this.cityname = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String age) {
        this.adcode = age;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
