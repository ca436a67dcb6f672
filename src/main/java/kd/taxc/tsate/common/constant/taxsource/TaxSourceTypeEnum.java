/*
 * Gives each tax source type a fixed long id and a lowercase number string; the other enums in
 * this package refer to these constants or their ids.
 */
package kd.taxc.tsate.common.constant.taxsource;

import java.util.Arrays;
import java.util.Optional;

public enum TaxSourceTypeEnum {
    TDSYXX(2224864421895919616L,"tdsyxx"),
    FCJCXX(2224864512417389568L,"fcjcxx"),
    FCCZXX(2224864620705930240L,"fcczxx"),
    CLSYXX(2224864765233257472L,"clsyxx"),
    CBSYXX(2224864907118173184L,"cbsyxx"),
    PWKSYXX(2393714794948722688L,"pwksyxx"),
    GTFWSYXX(2393715192744779776L,"gtfwsyxx"),
    ZSSYXX(2393715339470045184L,"zssyxx"),
    DQWRSYXX(2393716030523572224L,"dqwrsyxx");

    private Long id ;
    private String number ;
    private TaxSourceTypeEnum(Long id,String number){
        this.id=id;
        this.number = number ;
    }

    public Long getId() {
        return id;
    }
    public String getNumber() {
        return number;
    }

    /**
     * Compares long values rather than Long references, so equal boxed ids from any source match.
     * A null argument is unboxed and throws NullPointerException, while an unknown id returns
     * null.
     */
    public static TaxSourceTypeEnum valueOfId(Long taxsourceTypeId){
        Optional<TaxSourceTypeEnum> op = Arrays.stream(values()).filter(item -> (item.id.longValue() == taxsourceTypeId.longValue())).findFirst();
        return op.orElse(null);
    }
}
