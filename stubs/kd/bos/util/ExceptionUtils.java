package kd.bos.util;

/**
 * Stand-in for the host platform's exception helper.
 */
public class ExceptionUtils {

    public static String getExceptionStackTraceMessage(Throwable e) {
        return org.apache.commons.lang3.exception.ExceptionUtils.getStackTrace(e);
    }
}
