/*
 * Maps each tax source type to a metadata name and the key string of its tax source number, so
 * code holding a TaxSourceTypeEnum gets both strings in one lookup. GTFWSYXX, ZSSYXX and DQWRSYXX
 * share one metadata name and the key "number".
 */
package kd.taxc.tsate.common.constant.taxsource;

import java.util.Arrays;

public enum TaxsourceMetaMapInfo {
    FCJCXX(TaxSourceTypeEnum.FCJCXX, "tdm_fcs_basic_info", "number"),
    FCCZXX(TaxSourceTypeEnum.FCCZXX, "tdm_house_rental_info", "leasecontractno"),
    TDSYXX(TaxSourceTypeEnum.TDSYXX, "tdm_tds_basic_info", "number"),
    CLSYXX(TaxSourceTypeEnum.CLSYXX, "tdm_car_tax_fund_info", "vin"),
    CBSYXX(TaxSourceTypeEnum.CBSYXX, "tdm_ship_tax_fund_info", "shipnumber"),
    GTFWSYXX(TaxSourceTypeEnum.GTFWSYXX, "tcret_pollution_basedata", "number"),
    ZSSYXX(TaxSourceTypeEnum.ZSSYXX, "tcret_pollution_basedata", "number"),
    DQWRSYXX(TaxSourceTypeEnum.DQWRSYXX, "tcret_pollution_basedata", "number");

    private TaxSourceTypeEnum taxSourceEnum;
    private String mapMeta;
    private String taxsourceNumberKey;

    private TaxsourceMetaMapInfo(TaxSourceTypeEnum taxSourceEnum, String mapMeta, String taxsourceNumberKey) {
        this.taxSourceEnum = taxSourceEnum;
        this.mapMeta = mapMeta;
        this.taxsourceNumberKey = taxsourceNumberKey;
    }

    public TaxSourceTypeEnum getTaxSourceEnum() {
        return taxSourceEnum;
    }

    public String getMapMeta() {
        return mapMeta;
    }

    public String getTaxsourceNumberKey() {
        return taxsourceNumberKey;
    }

    /**
     * Matches by enum identity and returns the first hit. PWKSYXX has no entry here, so it returns
     * null, and a null argument does too.
     */
    public static TaxsourceMetaMapInfo valueOfTaxsourceType(TaxSourceTypeEnum taxsourceType) {
        return Arrays.stream(TaxsourceMetaMapInfo.values()).filter(item -> item.getTaxSourceEnum() == taxsourceType).findFirst().orElse(null);
    }
}
