package kd.bos.util;

/**
 * Stand-in for the host platform's string helper.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return org.apache.commons.lang3.StringUtils.isEmpty(text);
    }
}
