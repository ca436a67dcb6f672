package kd.taxc.tsate.common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.taxc.tsate.common.enums.TaxPeriodType;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期工具
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * A null date gives null.
     */
    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Blank text gives null; any other text that
     * fits neither throws IllegalArgumentException.
     */
    public static Date stringToDate(String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        String trimmed = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(trimmed, position);
            if (date != null && position.getIndex() == trimmed.length()) {
                return date;
            }
        }
        throw new IllegalArgumentException("unparseable date: " + text);
    }

    /**
     * Names the period from start to end: "month", "season", "halfyear" or "year" when it runs
     * from the first day of such a period to its last day, else "single" (null dates included).
     */
    public static String getTaxLimit(Date start, Date end) {
        TaxPeriodType type = TaxPeriodType.SINGLE;
        if (start != null && end != null) {
            Calendar from = Calendar.getInstance();
            from.setTime(start);
            Calendar to = Calendar.getInstance();
            to.setTime(end);
            int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                    + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
            int startMonth = from.get(Calendar.MONTH);
            boolean wholeMonths = from.get(Calendar.DAY_OF_MONTH) == 1
                    && to.get(Calendar.DAY_OF_MONTH) == to.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (wholeMonths && months == 1) {
                type = TaxPeriodType.MONTH;
            } else if (wholeMonths && months == 3 && startMonth % 3 == 0) {
                type = TaxPeriodType.SEASON;
            } else if (wholeMonths && months == 6 && startMonth % 6 == 0) {
                type = TaxPeriodType.HALFYEAR;
            } else if (wholeMonths && months == 12 && startMonth == 0) {
                type = TaxPeriodType.YEAR;
            }
        }
        return type.name().toLowerCase();
    }
}
