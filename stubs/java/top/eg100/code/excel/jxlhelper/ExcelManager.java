// Stand-in for jxlhelper (top.eg100.code.excel:jxlhelper): only the members this app calls, on the
// served jxl: fromExcel reads the bean's @ExcelSheet sheet (or the first one), skips the title
// row and fills each @ExcelContent String field from its column; toExcel writes such a sheet,
// titles first (formatted by the bean's @ExcelTitleCellFormat method of that title, if any).
package top.eg100.code.excel.jxlhelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import top.eg100.code.excel.jxlhelper.annotations.ExcelContent;
import top.eg100.code.excel.jxlhelper.annotations.ExcelSheet;
import top.eg100.code.excel.jxlhelper.annotations.ExcelTitleCellFormat;

public class ExcelManager {

    public <T> List<T> fromExcel(InputStream in, Class<T> clazz) throws Exception {
        Workbook workbook = Workbook.getWorkbook(in);
        try {
            ExcelSheet named = clazz.getAnnotation(ExcelSheet.class);
            Sheet sheet = named != null ? workbook.getSheet(named.sheetName()) : null;
            if (sheet == null) sheet = workbook.getSheet(0);
            List<T> result = new ArrayList<>();
            for (int row = 1; row < sheet.getRows(); row++) {
                T bean = clazz.newInstance();
                for (Field field : clazz.getDeclaredFields()) {
                    ExcelContent content = field.getAnnotation(ExcelContent.class);
                    if (content == null || field.getType() != String.class) continue;
                    field.setAccessible(true);
                    field.set(bean, content.index() < sheet.getColumns()
                            ? sheet.getCell(content.index(), row).getContents() : null);
                }
                result.add(bean);
            }
            return result;
        } finally {
            workbook.close();
        }
    }

    public boolean toExcel(OutputStream out, List<?> beans) throws Exception {
        if (beans.isEmpty()) return false;
        Class<?> clazz = beans.get(0).getClass();
        ExcelSheet named = clazz.getAnnotation(ExcelSheet.class);
        WritableWorkbook workbook = Workbook.createWorkbook(out);
        WritableSheet sheet = workbook.createSheet(named != null ? named.sheetName() : "Sheet1", 0);
        for (Field field : clazz.getDeclaredFields()) {
            ExcelContent content = field.getAnnotation(ExcelContent.class);
            if (content == null) continue;
            field.setAccessible(true);
            WritableCellFormat format = titleFormat(clazz, content.titleName());
            sheet.addCell(format != null ? new Label(content.index(), 0, content.titleName(), format)
                    : new Label(content.index(), 0, content.titleName()));
            for (int i = 0; i < beans.size(); i++) {
                Object value = field.get(beans.get(i));
                sheet.addCell(new Label(content.index(), i + 1, value == null ? "" : String.valueOf(value)));
            }
        }
        workbook.write();
        workbook.close();
        return true;
    }

    private static WritableCellFormat titleFormat(Class<?> clazz, String titleName) throws Exception {
        for (Method method : clazz.getDeclaredMethods()) {
            ExcelTitleCellFormat format = method.getAnnotation(ExcelTitleCellFormat.class);
            if (format != null && format.titleName().equals(titleName)) {
                method.setAccessible(true);
                return (WritableCellFormat) method.invoke(null);
            }
        }
        return null;
    }
}
