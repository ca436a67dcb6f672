/*
 * Period kinds; DateUtils.getTaxLimit returns one of them as its lower-cased name, with SINGLE as
 * the fallback.
 */
package kd.taxc.tsate.common.enums;

/**
 * 纳税期限类型
 */
public enum TaxPeriodType {
    MONTH,
    SEASON,
    HALFYEAR,
    YEAR,
    SINGLE
}
