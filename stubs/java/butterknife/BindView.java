// Stand-in for ButterKnife 8's @BindView (com.jakewharton:butterknife-annotations): the served
// ButterKnife 7.0.1 has no such annotation; this app binds those fields through its checked-in
// $$ViewBinder classes, so the annotation only marks them.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
