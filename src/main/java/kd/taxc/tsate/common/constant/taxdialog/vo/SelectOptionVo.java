package kd.taxc.tsate.common.constant.taxdialog.vo;

/**
 * 弹窗下拉选项
 */
public class SelectOptionVo {
}
