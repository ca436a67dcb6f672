package kd.taxc.tsate.common.util;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 判空工具
 */
public class EmptyCheckUtils {

    /**
     * Null, "", and an empty collection, map or array count as empty.
     */
    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
