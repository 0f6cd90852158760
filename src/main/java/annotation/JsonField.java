package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field or getter for the JSON binder (json.JsonUtil): serialize = false keeps it out of
 * the written JSON.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {
    // Default true: a marked member is written unless serialize is set to false.
    boolean serialize() default true;
}
