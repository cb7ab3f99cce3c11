// Stand-in for jxlhelper (top.eg100.code.excel:jxlhelper): only the members this app calls, on the
// served jxl: fromExcel reads the bean's @ExcelSheet sheet (or the first one), skips the title
// row and fills each @ExcelContent String field from its column.
package top.eg100.code.excel.jxlhelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import top.eg100.code.excel.jxlhelper.annotations.ExcelContent;
import top.eg100.code.excel.jxlhelper.annotations.ExcelSheet;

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
}
