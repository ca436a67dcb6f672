/*
 * Maps the stored status codes "0" to "3" onto execution states and their localized labels;
 * valueOfCode turns a stored code back into its constant.
 */
package kd.taxc.tsate.common.enums;

import kd.taxc.bdtaxr.common.i18n.MultiLangEnumBridge;

public enum ExecuteStatusEnum {
	INIT("0", new MultiLangEnumBridge("初始化", "ExecuteStatusEnum_3", "taxc-tsate-common")),
	PROCESSING("1", new MultiLangEnumBridge("执行中", "ExecuteStatusEnum_0", "taxc-tsate-common")),
	SUCCESS("2", new MultiLangEnumBridge("处理成功", "ExecuteStatusEnum_1", "taxc-tsate-common")),
	FAIL("3", new  MultiLangEnumBridge("处理失败", "ExecuteStatusEnum_2", "taxc-tsate-common"));

	private String code;
	private MultiLangEnumBridge descr;

	public String getCode() {
		return code;
	}

	public String getDescr() {
		// Returns an empty string rather than null when a constant has no label bridge.
		return descr == null ? "" : descr.loadKDString();
	}

	ExecuteStatusEnum(String code, MultiLangEnumBridge descr) {
		this.code = code;
		this.descr = descr;
	}

	public static ExecuteStatusEnum valueOfCode(String code) {
		for (ExecuteStatusEnum item : values()) {
			if (item.code.equals(code)) {
				return item;
			}
		}
		// Reached when no constant matches, including a null code, because equals(null) is false.
		return null;
	}
}
