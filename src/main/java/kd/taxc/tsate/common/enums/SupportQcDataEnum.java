/*
 * Records, for each supplier, the declaration types whose Qc data it supports. valueOfSupplier
 * returns the supplier's entry, or null if it has none, and containsType checks a declaration type
 * against that entry's array.
 */
package kd.taxc.tsate.common.enums;

import java.util.Arrays;
import java.util.Optional;

import kd.taxc.tsate.common.constant.SupplierEnum;

public enum SupportQcDataEnum {
    ZWY(SupplierEnum.ZWY, new DeclareTypeEnum[]{DeclareTypeEnum.ZZSYBNSR, DeclareTypeEnum.ZZSXGMNSR, DeclareTypeEnum.ZDSYBS_YD}),
    QXY(SupplierEnum.QXY, new DeclareTypeEnum[]{DeclareTypeEnum.ZZSYBNSR, DeclareTypeEnum.FR0002, DeclareTypeEnum.FR0003, DeclareTypeEnum.ZZSXGMNSR, DeclareTypeEnum.ZDSYBS_YD, DeclareTypeEnum.ZDSYBS_JD, DeclareTypeEnum.TOTF_CJRJYBZJ}),
    YZF(SupplierEnum.YZF, new DeclareTypeEnum[]{DeclareTypeEnum.ZZSYBNSR, DeclareTypeEnum.ZZSXGMNSR});
    private SupplierEnum supplier;
    private final DeclareTypeEnum[] declareTypes;

    SupportQcDataEnum(SupplierEnum supplier, DeclareTypeEnum[] declareTypes) {
        this.supplier = supplier;
        this.declareTypes = declareTypes;
    }



    public SupplierEnum getSupplier() {
        return supplier;
    }

    /**
     * Mutates the shared constant, so later valueOfSupplier calls match on the new supplier rather
     * than the declared one.
     */
    public void setSupplier(SupplierEnum supplier) {
        this.supplier = supplier;
    }

    public boolean containsType(DeclareTypeEnum declareType){
        // Identity comparison is exact for enum constants, and a null type yields false; for
        // example, QXY.containsType(ZDSYBS_JD) is true while ZWY.containsType(ZDSYBS_JD) is false.
        Optional op = Arrays.stream(declareTypes).filter(type -> type == declareType).findAny();
        return op.isPresent();
    }

    public static SupportQcDataEnum valueOfSupplier(SupplierEnum supplier) {
        Optional<SupportQcDataEnum> op = Arrays.stream(values()).filter(support -> support.getSupplier() == supplier).findFirst();
        return op.isPresent() ? op.get() : null;
    }
}
