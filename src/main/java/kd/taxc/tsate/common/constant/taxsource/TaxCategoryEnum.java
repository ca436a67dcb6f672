/*
 * Pairs each tax category with a numeric id and a zero-padded three-digit number, and looks a
 * category up by either field.
 */
package kd.taxc.tsate.common.constant.taxsource;

import java.util.Arrays;

public enum TaxCategoryEnum {
    CZTDSYS(9L,"009"),
    FCS(7L,"007"),
    CCS(11L,"011"),
    HBS(18L,"018");
    private Long id;
    private String number ;
    TaxCategoryEnum(Long id,String number){
        this.id = id ;
        this.number = number ;
    }



    public Long getId() {
        return id;
    }



    public String getNumber() {
        return number;
    }

    /**
     * id must not be null, since it is unboxed for the comparison. For example, 18L returns HBS,
     * and an id with no constant returns null.
     */
    public static TaxCategoryEnum valueOfId(Long id){
        for (TaxCategoryEnum taxCategoryEnum : TaxCategoryEnum.values()) {
            if(taxCategoryEnum.getId().longValue() == id.longValue()){
                return taxCategoryEnum ;
            }
        }
        return null ;
    }

    public static TaxCategoryEnum getByNumber(String number) {
        return Arrays.stream(TaxCategoryEnum.values()).filter(e->e.getNumber().equals(number)).findFirst().orElse(null);
    }
}
