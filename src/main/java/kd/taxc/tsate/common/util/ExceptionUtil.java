package kd.taxc.tsate.common.util;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 异常工具
 */
public class ExceptionUtil {

    /**
     * The stack trace as text.
     */
    public static String toString(Throwable e) {
        return ExceptionUtils.getStackTrace(e);
    }
}
