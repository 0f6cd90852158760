package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Same meaning as JsonField for the JSON binder (json.JsonUtil): serialize = false keeps the
 * member out of the written JSON.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeOption {
    // Default true, so the mark alone never keeps a member out.
    boolean serialize() default true;
}
