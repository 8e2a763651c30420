/*
 * Declares a runtime-retained annotation for fields and methods that carries an optional name and
 * a default value, both empty unless given.
 */
package cn.jiguang.imui.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 选填字段主动实例化标识
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface AppField {
    String name() default "";

    String defaultValue() default "";
}
