// Stand-in for jxlhelper (top.eg100.code.excel:jxlhelper): only the members this app calls; maps a
// bean field to a column (index) with a title.
package top.eg100.code.excel.jxlhelper.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcelContent {
    int index();

    String titleName();
}
