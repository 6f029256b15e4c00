package com.teldelor.mylibrary.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method of a registered object as a receiver of the bus code; it takes no argument or the payload.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * Defaults to -1, so a method without a code gets only events sent with -1.
     */
    int code() default -1;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
