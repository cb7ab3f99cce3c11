// Stand-in for jxlhelper (top.eg100.code.excel:jxlhelper): only the members this app calls; names
// the sheet a bean class is read from and written to.
package top.eg100.code.excel.jxlhelper.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ExcelSheet {
    String sheetName();
}
