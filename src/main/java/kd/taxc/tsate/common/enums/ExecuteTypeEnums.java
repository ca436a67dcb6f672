/*
 * Ties each execution type code to a lowercase key and a fixed Long id, and resolves any of the
 * three back to a constant by a linear scan over values(). The String helpers wrap
 * valuesOfExecuteType and valuesOfKey and turn a miss into an empty string, while the valuesOf
 * methods return null on a miss.
 */
package kd.taxc.tsate.common.enums;

import java.util.Arrays;
import java.util.Optional;

public enum ExecuteTypeEnums {
    ZLSB("ZLSB", "directdeclare", 1474509058752231424L),
    ZLJK("ZLJK", "fastpay", 1474509156135334912L),
    SJYZ("SJYZ", "verify", 1478158897171891200L),
    SBJT("SBJT", "sbjt", 1474509899735349248L),
    KKJT("KKJT", "kkjt", 1474510147610327040L),
    WSPZ("WSPZ", "wspz", 1474510267038692352L),
    TBZT("TBZT", "tbzt", 1474510385603524608L),
    SBZF("SBZF", "undo", 1515311838211127296L),
    YYJK("YYJK", "yyjk", 1478127666417688576L),
    LSXZ("LSXZ", "lsxz", 1489098237402113024L),
    QCXZ("QCXZ", "qcxz", 1820373599975259136L),
    SBBFILE("SBBFILE", "sbbfile", 1624546066894566400L),
    SFZHDXX("SFZHDXX", "sfzhdxx", 1544252917123394560L),
    JKPZFX("JKPZFX", "jkpzfx", 1837815063420201984L),
    CKBGDXZ("CKBGDXZ", "ckbgdxz", 1923265198383559680L),
    /**
     * The constant name and its executeType differ here, so valuesOfExecuteType finds this
     * constant with "SBSXXZ", not with "SBQC".
     */
    SBQC("SBSXXZ", "sbsxxz", 1513647653735701504L),
    TGZHGL("TGZHGL", "tgzhgl", 2189357844296503296L),
    RYXXBS("RYXXBS", "ryxxbs", 2213915979774318592L),
    YBSS("YBSS", "ybss", 2229994720057109504L),
    YBSSFK("YBSSFK", "ybssfk", 2230435190822416384L),
    SHYZ("SHYZ", "shyz", 2215261080660356096L),
    SYXXXZ("SYXXXZ", "syxxxz", 2229818950072446976L),
    JKJGXX("JKJGXX", "jkjgxx", 1610951284624782336L);

    private String executeType;
    private String key;
    private Long id;


    ExecuteTypeEnums(String executeType, String key, Long id) {
        this.executeType = executeType;
        this.key = key;
        this.id = id;
    }

    public String getExecuteType() {
        return executeType;
    }

    public String getKey() {
        return key;
    }

    public Long getId() {
        return id;
    }

    public static String getKeyByExecuteType(String executeType) {
        ExecuteTypeEnums type = valuesOfExecuteType(executeType);
        // For example, "ZLSB" gives "directdeclare", and an unknown type gives "".
        return type == null ? "" : type.getKey();
    }

    public static String getExcuteTypeByKey(String key) {
        ExecuteTypeEnums type = valuesOfKey(key);
        return type == null ? "" : type.getExecuteType();
    }

    public static ExecuteTypeEnums valuesOfKey(String key) {
        for (ExecuteTypeEnums value : values()) {
            // The match is case-sensitive, and a null key matches nothing and yields null.
            if (value.getKey().equals(key)) {
                return value;
            }
        }
        return null;
    }

    public static ExecuteTypeEnums valuesOfExecuteType(String executeType) {
        for (ExecuteTypeEnums value : values()) {
            if (value.getExecuteType().equals(executeType)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Ids are compared with Long.equals, so boxed values match by value; for example,
     * valuesOfId(1474509058752231424L) returns ZLSB.
     */
    public static ExecuteTypeEnums valuesOfId(Long id) {
        // Returns null for a null id without scanning the constants.
        if (id == null) {
            return null;
        }
        Optional<ExecuteTypeEnums> op = Arrays.stream(values()).filter(item -> item.getId().equals(id)).findFirst();
        return op.isPresent() ? op.get() : null;
    }
}
