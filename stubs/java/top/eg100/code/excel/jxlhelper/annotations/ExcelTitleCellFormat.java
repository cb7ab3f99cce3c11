// Stand-in for jxlhelper (top.eg100.code.excel:jxlhelper): only the members this app calls; marks
// a static method returning the jxl WritableCellFormat of the title cell named titleName.
package top.eg100.code.excel.jxlhelper.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ExcelTitleCellFormat {
    String titleName();
}
