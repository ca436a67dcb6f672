package kd.taxc.tsate.common.enums.taxtype;

import java.util.Arrays;

import kd.taxc.tsate.common.enums.TaxEnum;

/**
 * 税局征收项目名称与系统税种名称不一致的税种
 */
public enum ErroTaxCategoryEnum {
    /**
     * TaxEnum finds code 11 and id 11 as CCSYS, so the system name is CCSYS's; the tax bureau
     * names the same tax as CCS.
     */
    CCS(TaxEnum.CCSYS, TaxEnum.CCS);

    private final TaxEnum sysTax;
    private final TaxEnum[] taxNames;

    ErroTaxCategoryEnum(TaxEnum sysTax, TaxEnum... taxNames) {
        this.sysTax = sysTax;
        this.taxNames = taxNames;
    }

    /**
     * Returns the system tax name for a name the tax bureau uses, or null when there is none.
     */
    public static String getSysNameByTaxNames(String taxName) {
        for (ErroTaxCategoryEnum value : values()) {
            if (Arrays.stream(value.taxNames).anyMatch(tax -> tax.getName().equals(taxName))) {
                return value.sysTax.getName();
            }
        }
        return null;
    }
}
