package kd.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host SDK's mark on a type that is kept but no longer offered.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SdkDeprecated {
}
