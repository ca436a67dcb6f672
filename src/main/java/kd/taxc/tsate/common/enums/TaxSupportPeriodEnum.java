/*
 * Records which reporting periods each declaration type may be filed for, keyed by a type code
 * that is either a literal or taken from DeclareTypeEnum. getSupportPeriodByTaxType scans the
 * constants in declaration order. It returns the period list of the first constant whose code
 * equals the argument, or null if none does.
 */
package kd.taxc.tsate.common.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum TaxSupportPeriodEnum {
    ZZSYBNSR("zzsybnsr",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON)),
    ZZSXGMNSR("zzsxgmnsr",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON)),
    QYSDSJB("qysdsjb",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON)),
    FR0001("FR0001",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.YEAR)),
    FR0002("FR0002",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.YEAR)),
    FR0003("FR0003",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.YEAR)),
    FR0004("FR0004",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.YEAR)),
    FR0011("FR0011",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.YEAR)),
    YHS("yhs",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON, TaxPeriodType.HALFYEAR, TaxPeriodType.YEAR, TaxPeriodType.SINGLE)),
    FCSCZTDSYS("fcscztdsys",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.HALFYEAR,TaxPeriodType.YEAR)),
    QTSF_FSSTYSBB("qtsf_fsstysbb",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.HALFYEAR,TaxPeriodType.YEAR,TaxPeriodType.SINGLE)),
    QTSF_TYSBB("qtsf_tysbb",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.HALFYEAR,TaxPeriodType.YEAR,TaxPeriodType.SINGLE)),
    XFSJFJ("xfsjfj",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON)),
    TOTF_CJRJYBZJ("totf_cjrjybzj",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.HALFYEAR,TaxPeriodType.YEAR,TaxPeriodType.SINGLE)),
    WHSYJSF("whsyjsf",Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.HALFYEAR,TaxPeriodType.YEAR,TaxPeriodType.SINGLE)),
    /**
     * From here on the keys come from DeclareTypeEnum codes, so changing a code there changes
     * which string finds these entries.
     */
    ZDSYBS_YD(DeclareTypeEnum.ZDSYBS_YD.getCode(), Collections.singletonList(TaxPeriodType.MONTH)),
    ZDSYBS_JB(DeclareTypeEnum.ZDSYBS_JD.getCode(), Collections.singletonList(TaxPeriodType.SEASON)),
    HBS(DeclareTypeEnum.TCEPT.getCode(), Arrays.asList(TaxPeriodType.SEASON, TaxPeriodType.SINGLE)),
    CCS(DeclareTypeEnum.TCVVT.getCode(), Collections.singletonList(TaxPeriodType.YEAR)),
    QYSDSNB(DeclareTypeEnum.QYSDSNB.getCode(), Collections.singletonList(TaxPeriodType.YEAR)),
    IIT_ZHSD_SBB(DeclareTypeEnum.IIT_ZHSD_SBB.getCode(), Collections.singletonList(TaxPeriodType.MONTH)),
    DKDJ(DeclareTypeEnum.DKDJ.getCode(), Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SINGLE)),
    KJQYSDS(DeclareTypeEnum.KJQYSDS.getCode(), Collections.singletonList(TaxPeriodType.SINGLE)),
    ZZSYJSKB(DeclareTypeEnum.ZZSYJSKB.getCode(),Arrays.asList(TaxPeriodType.MONTH,TaxPeriodType.SEASON)),
    SZYS_A(DeclareTypeEnum.SZYS_A.getCode(),Arrays.asList(TaxPeriodType.SINGLE,TaxPeriodType.MONTH,TaxPeriodType.SEASON,TaxPeriodType.YEAR)),
    ;
    /**
     * Mutable through the public setters; each constant is a single shared instance, so a set call
     * changes the value seen by every caller in the JVM.
     */
    private String taxType;
    /**
     * Built with Arrays.asList or Collections.singletonList, so the list is fixed-size and add or
     * remove throws UnsupportedOperationException.
     */
    private List<TaxPeriodType> supportPeriod;

    TaxSupportPeriodEnum(String taxType,List<TaxPeriodType> supportPeriod ) {
        this.taxType=taxType;
        this.supportPeriod=supportPeriod;
    }

    public String getTaxType() {
        return taxType;
    }

    /**
     * Setting null here makes getSupportPeriodByTaxType throw NullPointerException when its scan
     * reaches this constant.
     */
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TaxPeriodType> getSupportPeriod() {
        return supportPeriod;
    }

    public void setSupportPeriod(List<TaxPeriodType> supportPeriod) {
        this.supportPeriod = supportPeriod;
    }
    public static List<TaxPeriodType> getSupportPeriodByTaxType(String taxType) {

        for (TaxSupportPeriodEnum value : TaxSupportPeriodEnum.values()) {
            // Matching is exact and case-sensitive: "yhs" returns [MONTH, SEASON, HALFYEAR, YEAR,
            // SINGLE], while "YHS" returns null, and a null argument also ends in null.
            if(value.getTaxType().equals(taxType)){
                return value.getSupportPeriod();
            }
        }
        return null;
    }

}
