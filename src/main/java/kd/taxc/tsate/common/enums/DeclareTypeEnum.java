/*
 * Declaration types, each carrying a fixed string code from getCode; all but FR0002 and FR0003 use
 * the lower-cased constant name. The tests look up supported periods and message-platform maps
 * with these codes.
 */
package kd.taxc.tsate.common.enums;

/**
 * 申报类型
 */
public enum DeclareTypeEnum {
    ZZSYBNSR("zzsybnsr"),
    ZZSXGMNSR("zzsxgmnsr"),
    ZZSYJSKB("zzsyjskb"),
    QYSDSJB("qysdsjb"),
    QYSDSNB("qysdsnb"),
    FR0002("FR0002"),
    FR0003("FR0003"),
    YHS("yhs"),
    FCSCZTDSYS("fcscztdsys"),
    WHSYJSF("whsyjsf"),
    QTSF_TYSBB("qtsf_tysbb"),
    TOTF_CJRJYBZJ("totf_cjrjybzj"),
    ZDSYBS_YD("zdsybs_yd"),
    ZDSYBS_JD("zdsybs_jd"),
    TCEPT("tcept"),
    TCVVT("tcvvt"),
    IIT_ZHSD_SBB("iit_zhsd_sbb"),
    DKDJ("dkdj"),
    KJQYSDS("kjqysds"),
    SZYS_A("szys_a");

    private final String code;

    DeclareTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
