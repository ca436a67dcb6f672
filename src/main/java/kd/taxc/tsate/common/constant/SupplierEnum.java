/*
 * Lists the supported suppliers, each with a name, a string code and a Long id. valueOfCode and
 * valueOfId scan values() in declaration order and return null when nothing matches.
 */
package kd.taxc.tsate.common.constant;

import java.util.Arrays;
import java.util.Optional;

public enum SupplierEnum {
    /**
     * ZWY's name is "kd", and the codes are out of order (QXY "8" comes after CMS "9"). Lookups
     * must therefore use the fields, not ordinal() or the constant name.
     */
    ZWY("kd", "1", 1474506853966002176L),
    CLOUDCC("cloudcc", "2", 1474508210001262592L),
    SZYH("szyh", "3",  1474507120782456832L),
    GZDZSJ("gzdzsj", "4",  1474507471526687744L),
    YZF("yzf", "5", 1474507721263936512L),
    GXSJ("gxdzsj","6",1474507907214210048L),
    HBDZSJ("hbdzsj","7",1474508043026020352L) ,
    CMS("cms","9",1918898390469752832L),
    QXY("qxy","8",1762344551743240192L),
    SINGPORE("singpore","10",2152317405009853440L),
    XN("xn","11",2152317405009853441L);

    private String name;
    private String code;
    private Long id;

    SupplierEnum(String name, String code, Long id) {
        this.name = name;
        this.code = code;
        this.id = id;
    }


    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    /**
     * Every code is a non-null literal, so codeEqual(null) is simply false.
     */
    public boolean codeEqual(String code) {
        return this.code.equals(code);
    }

    public static SupplierEnum valueOfCode(String code) {
        for (SupplierEnum item : SupplierEnum.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Long.equals compares values, so any boxed id with the same number matches. A null id matches
     * no entry and yields null.
     */
    public static SupplierEnum valueOfId(Long id) {
        Optional<SupplierEnum> op = Arrays.stream(SupplierEnum.values()).filter(item->item.getId().equals(id)).findFirst();
        return op.isPresent() ? op.get() : null;
    }
}
