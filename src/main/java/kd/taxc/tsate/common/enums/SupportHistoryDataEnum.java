/*
 * Records, for each supplier, which declaration types it can supply history data for.
 * valueOfSupplier picks the supplier's entry, and containsType tests a declaration type against
 * that entry's array.
 */
package kd.taxc.tsate.common.enums;

import java.util.Arrays;
import java.util.Optional;

import kd.taxc.tsate.common.constant.SupplierEnum;

public enum SupportHistoryDataEnum {
    ZWY(SupplierEnum.ZWY, new DeclareTypeEnum[]{DeclareTypeEnum.ZZSYBNSR, DeclareTypeEnum.QYSDSJB, DeclareTypeEnum.YHS}),
    QXY(SupplierEnum.QXY, new DeclareTypeEnum[]{DeclareTypeEnum.ZZSYBNSR, DeclareTypeEnum.ZZSXGMNSR, DeclareTypeEnum.FR0002, DeclareTypeEnum.FR0003, DeclareTypeEnum.QYSDSJB}),
    YZF(SupplierEnum.YZF, new DeclareTypeEnum[]{DeclareTypeEnum.ZZSYBNSR, DeclareTypeEnum.QYSDSJB, DeclareTypeEnum.FCSCZTDSYS, DeclareTypeEnum.YHS});
    private SupplierEnum supplier;
    private final DeclareTypeEnum[] declareTypes;

    SupportHistoryDataEnum(SupplierEnum supplier, DeclareTypeEnum[] declareTypes) {
        this.supplier = supplier;
        this.declareTypes = declareTypes;
    }



    public SupplierEnum getSupplier() {
        return supplier;
    }

    /**
     * Changes the constant itself, which all callers share, so later valueOfSupplier calls match
     * on the new supplier.
     */
    public void setSupplier(SupplierEnum supplier) {
        this.supplier = supplier;
    }

    public boolean containsType(DeclareTypeEnum declareType){
        // Compares by identity, which is exact for enum constants; a null type gives false.
        Optional op = Arrays.stream(declareTypes).filter(type -> type == declareType).findAny();
        return op.isPresent();
    }

    public static SupportHistoryDataEnum valueOfSupplier(SupplierEnum supplier) {
        Optional<SupportHistoryDataEnum> op = Arrays.stream(values()).filter(support -> support.getSupplier() == supplier).findFirst();
        // Null when the supplier has no entry.
        return op.isPresent() ? op.get() : null;
    }
}
