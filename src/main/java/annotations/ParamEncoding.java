/*
 * Declares a parameter annotation with an encoding name that defaults to "binary" and a free
 * string value, both readable by reflection at run time.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamEncoding {
  String encoding() default "binary";
  String value() default "";
}
