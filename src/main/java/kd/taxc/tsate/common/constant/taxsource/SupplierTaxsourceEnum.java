/*
 * Lists which tax source types belong to each supplier and tax category pair, as an array of
 * TaxSourceTypeEnum values per constant. valueSupplierAndTaxSource walks the constants in
 * declaration order. It returns the first whose supplier is the same constant and whose array
 * contains the given type.
 */
package kd.taxc.tsate.common.constant.taxsource;

import java.util.Arrays;
import java.util.Optional;

import kd.taxc.tsate.common.constant.SupplierEnum;

public enum SupplierTaxsourceEnum {
    QXY_CZTDSYS(SupplierEnum.QXY,TaxCategoryEnum.CZTDSYS,new TaxSourceTypeEnum[]{TaxSourceTypeEnum.TDSYXX}),
    QXY_FCS(SupplierEnum.QXY,TaxCategoryEnum.FCS,new TaxSourceTypeEnum[]{TaxSourceTypeEnum.FCJCXX,TaxSourceTypeEnum.FCCZXX}),
    QXY_CCS(SupplierEnum.QXY,TaxCategoryEnum.CCS,new TaxSourceTypeEnum[]{TaxSourceTypeEnum.CLSYXX,TaxSourceTypeEnum.CBSYXX}),
    QXY_HBS(SupplierEnum.QXY,TaxCategoryEnum.HBS,new TaxSourceTypeEnum[]{TaxSourceTypeEnum.DQWRSYXX,TaxSourceTypeEnum.GTFWSYXX,TaxSourceTypeEnum.ZSSYXX});
    private SupplierEnum supplier ;
    private TaxCategoryEnum taxcategory ;
    private TaxSourceTypeEnum[] taxsources ;
    SupplierTaxsourceEnum(SupplierEnum supplier,TaxCategoryEnum taxcategory,TaxSourceTypeEnum[] taxsources){
        this.supplier = supplier ;
        this.taxcategory = taxcategory ;
        this.taxsources = taxsources ;
    }

    public SupplierEnum getSupplier() {
        return supplier;
    }

    public TaxCategoryEnum getTaxcategory() {
        return taxcategory;
    }

    public TaxSourceTypeEnum[] getTaxsources() {
        return taxsources;
    }
    /**
     * Example: QXY with FCCZXX yields QXY_FCS. PWKSYXX appears in no array, so it yields null, and
     * so does any supplier that no constant here names.
     */
    public static SupplierTaxsourceEnum valueSupplierAndTaxSource(SupplierEnum supplier,TaxSourceTypeEnum taxsource){
        Optional<SupplierTaxsourceEnum> op = Arrays.stream(SupplierTaxsourceEnum.values())
                .filter(item -> item.getSupplier() == supplier && Arrays.asList(item.getTaxsources()).contains(taxsource))
                .findFirst();
        return op.isPresent()?op.get():null;
    }
}
