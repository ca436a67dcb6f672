/*
 * Two popup data states, each with a fixed string code: SELECTED gives "1" and USED gives "2".
 */
package kd.taxc.tsate.common.constant.taxdialog.vo.qxy;

/**
 * 弹窗数据状态
 */
public enum PoppupStatusEnum {
    SELECTED("1"),
    USED("2");

    private final String code;

    PoppupStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
