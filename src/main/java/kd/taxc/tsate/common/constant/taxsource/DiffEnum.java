/*
 * Maps the string codes "0" to "4" to comparison states. valueOfCode scans every constant and
 * returns null when no code matches, including for a null argument.
 */
package kd.taxc.tsate.common.constant.taxsource;

public enum DiffEnum {
    INIT("0") ,
    COMPARING("1") ,
    NODIFF("2") ,
    DIFF("3") ,
    NODATA("4");
    private String code;
    private DiffEnum(String code){
        this.code = code ;
    }

    public String getCode() {
        return code;
    }
    public static DiffEnum valueOfCode(String code){
        for (DiffEnum diffEnum : DiffEnum.values()) {
            if(diffEnum.getCode().equals(code)){
                return diffEnum ;
            }
        }
        return null ;
    }
}
