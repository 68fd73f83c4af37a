/*
 * RUNTIME retention lets an injector find this on fields by reflection; both members have
 * defaults, so a bare @InjectViewModel means not singleton.
 */
package app.view.binding.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view-model field for injection; a singleton one is shared app-wide under identify (empty: the
 * class's simple name).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectViewModel {
    boolean singleton() default false;

    String identify() default "";
}
