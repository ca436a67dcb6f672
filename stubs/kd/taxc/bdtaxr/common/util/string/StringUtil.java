package kd.taxc.bdtaxr.common.util.string;

/**
 * Stand-in for the tax product's string helper.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
