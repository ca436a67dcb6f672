/*
 * Ties four pollutant kinds to three things: a tax source type id taken from TaxSourceTypeEnum, a
 * three-digit type number and a multilingual display name. getName loads its text through the
 * bridge. getByName matches against that same loaded text, so a lookup only succeeds with the
 * exact string the bridge returns.
 */
package kd.taxc.tsate.common.constant.taxsource;

import kd.taxc.bdtaxr.common.i18n.MultiLangEnumBridge;

/**
 * @description 环境保护税业务对应的申报依据信息枚举
 */
public enum HbsTaxSourceTypeEnum {

    /**
     * DQWRW and SWRW both take the DQWRSYXX id, so typeId alone does not tell them apart; only
     * typeNumber "102" versus "101" does.
     */
    DQWRW(TaxSourceTypeEnum.DQWRSYXX.getId(), "102", new MultiLangEnumBridge("大气污染物", HbsTaxSourceTypeEnum.class.getSimpleName() + "_0", "taxc-tsate-common")),
    SWRW(TaxSourceTypeEnum.DQWRSYXX.getId(), "101", new MultiLangEnumBridge("水污染物", HbsTaxSourceTypeEnum.class.getSimpleName() + "_1", "taxc-tsate-common")),
    ZS(TaxSourceTypeEnum.ZSSYXX.getId(), "103", new MultiLangEnumBridge("噪声", HbsTaxSourceTypeEnum.class.getSimpleName() + "_2", "taxc-tsate-common")),
    GTWRW(TaxSourceTypeEnum.GTFWSYXX.getId(), "104", new MultiLangEnumBridge("固体污染物", HbsTaxSourceTypeEnum.class.getSimpleName() + "_3", "taxc-tsate-common")),
    ;

    private final long typeId;
    private final String typeNumber;
    private MultiLangEnumBridge bridge = null;

    HbsTaxSourceTypeEnum(long typeId, String typeNumber, MultiLangEnumBridge bridge) {
        this.typeId = typeId;
        this.typeNumber = typeNumber;
        this.bridge = bridge;
    }

    /**
     * Scans all four constants in declaration order and returns null when no loaded name equals
     * name; a null name never matches.
     */
    public static HbsTaxSourceTypeEnum getByName(String name) {
        for (HbsTaxSourceTypeEnum value : HbsTaxSourceTypeEnum.values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public MultiLangEnumBridge getBridge() {
        return bridge;
    }

    public void setBridge(MultiLangEnumBridge bridge) {
        this.bridge = bridge;
    }
}
