/*
 * Maps the one-character collection codes "1" to "5" onto file type constants; valueOfCode returns
 * null for an unknown or null code.
 */
package kd.taxc.tsate.common.enums;

public enum PzFileTypeEnum {
	// '1' 申报表集合, '2' 完税证明集合, '3' 申报记录集合, '4' 扣款记录集合, '5' 其他资料集合
	SBBFILE("1"),
	WSZM("2"),
	SBJL("3"),
	KKJL("4"),
	QT("5");

	private String code;

	public String getCode() {
		return code;
	}

	PzFileTypeEnum(String code) {
		this.code = code;
	}

	public static PzFileTypeEnum valueOfCode(String code) {
		for (PzFileTypeEnum pzFileTypeEnum : values()) {
			if (pzFileTypeEnum.getCode().equals(code)) {
				return pzFileTypeEnum;
			}
		}
		return null;
	}
}
