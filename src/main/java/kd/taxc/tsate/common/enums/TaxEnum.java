/*
 * Catalogues the taxes and levies the module recognises, each constant pairing a localized display
 * name, a string code, a numeric id and, for two of them, a declaration type. The three static
 * lookups scan values() in declaration order. Each returns the first constant whose code, id or
 * current-language name matches, or null when none does, so declaration order decides which
 * constant wins when two share a key. Domestic taxes use short numeric codes, some zero-padded,
 * while the foreign ones use a country prefix plus a tax abbreviation.
 */
package kd.taxc.tsate.common.enums;

import java.util.Arrays;
import java.util.Optional;

import kd.taxc.bdtaxr.common.i18n.MultiLangEnumBridge;

/**
 * @description:税种枚举(根据code定位到税种)
 */
public enum TaxEnum {
    /**
     * Names are held as MultiLangEnumBridge rather than plain text so getName can resolve them in
     * the caller's language at call time; the third argument is the id that valueOfId matches.
     */
    CJRJYBZJ(new MultiLangEnumBridge("残疾人就业保障金","TaxEnum_0","taxc-tsate-common"),"27",1494840676213680000L),
    GHJF(new MultiLangEnumBridge("工会经费","TaxEnum_1","taxc-tsate-common"),"23",1457212597437740000L),
    SLJSJJ(new MultiLangEnumBridge("水利建设基金","TaxEnum_2","taxc-tsate-common"),"24",1457213022396230000L),
    LJCLF(new MultiLangEnumBridge("垃圾处理费","TaxEnum_3","taxc-tsate-common"),"25",1457213271932160000L),
    WHSYJSF(new MultiLangEnumBridge("文化事业建设费","TaxEnum_4","taxc-tsate-common"),"26",1457213499691250000L),
    JYFFJ(new MultiLangEnumBridge("教育费附加","TaxEnum_5","taxc-tsate-common"),"19",19L),
    DFJYFFJ(new MultiLangEnumBridge("地方教育附加","TaxEnum_6","taxc-tsate-common"),"20",20L),
    QTSR(new MultiLangEnumBridge("其他收入","TaxEnum_7","taxc-tsate-common"),"28",1494905382647450000L),
    QTZXSR(new MultiLangEnumBridge("其他专项收入","TaxEnum_8","taxc-tsate-common"),"29",1494906844932700000L),
    TDZZS(new MultiLangEnumBridge("土地增值税","TaxEnum_9","taxc-tsate-common"),"10",10L),
    ZZS(new MultiLangEnumBridge("增值税","TaxEnum_10","taxc-tsate-common"),"1",1L),
    /**
     * CCSYS and CCS share code "11" and id 11L, and CCSYS is declared first, so valueOfCode("11")
     * and valueOfId(11L) both return CCSYS. CCS is reached only by direct reference or by its
     * name.
     */
    CCSYS(new MultiLangEnumBridge("车船使用税","TaxEnum_11","taxc-tsate-common"),"11",11L),
    CCS(new MultiLangEnumBridge("车船税","TaxEnum_47","taxc-tsate-common"),"11",11L, DeclareTypeEnum.TCVVT),
    CBDS(new MultiLangEnumBridge("船舶吨税","TaxEnum_12","taxc-tsate-common"),"12",12L),
    CLGZS(new MultiLangEnumBridge("车辆购置税","TaxEnum_13","taxc-tsate-common"),"13",13L),
    GS(new MultiLangEnumBridge("关税","TaxEnum_14","taxc-tsate-common"),"14",14L),
    GDZYS(new MultiLangEnumBridge("耕地占用税","TaxEnum_15","taxc-tsate-common"),"15",15L),
    QS(new MultiLangEnumBridge("契税","TaxEnum_16","taxc-tsate-common"),"16",16L),
    YYS_TOBAKO(new MultiLangEnumBridge("烟叶税","TaxEnum_17","taxc-tsate-common"),"17",17L),
    HBS(new MultiLangEnumBridge("环境保护税","TaxEnum_18","taxc-tsate-common"),"18",18L, DeclareTypeEnum.TCEPT),
    XFS(new MultiLangEnumBridge("消费税","TaxEnum_19","taxc-tsate-common"),"2",2L),
    QYSDS(new MultiLangEnumBridge("企业所得税","TaxEnum_20","taxc-tsate-common"),"3",3L),
    GRSDS(new MultiLangEnumBridge("个人所得税","TaxEnum_21","taxc-tsate-common"),"4",4L),
    ZYS(new MultiLangEnumBridge("资源税","TaxEnum_22","taxc-tsate-common"),"5",5L),
    SZYS(new MultiLangEnumBridge("水资源税","TemplateTypeConstant_49","taxc-tsate-common"),"022",1307815368747699200L),
    /**
     * Codes from here to CZTDSYS are zero-padded, and lookup is exact string equality, so
     * valueOfCode("006") gives CSWHJSS while valueOfCode("6") gives null.
     */
    CSWHJSS(new MultiLangEnumBridge("城市维护建设税","TaxEnum_23","taxc-tsate-common"),"006",6L),
    FCS(new MultiLangEnumBridge("房产税","TaxEnum_24","taxc-tsate-common"),"007",7L),
    YHS(new MultiLangEnumBridge("印花税","TaxEnum_25","taxc-tsate-common"),"008",8L),
    CZTDSYS(new MultiLangEnumBridge("城镇土地使用税","TaxEnum_26","taxc-tsate-common"),"009",9L),
    SLJSZXSR(new MultiLangEnumBridge("水利建设专项收入","TaxEnum_27","taxc-tsate-common"),"30",1494907685638990000L),
    JSHZSYXSFSR(new MultiLangEnumBridge("建设行政事业性收费收入","TaxEnum_28","taxc-tsate-common"),"31",1494908195674750000L),
    YYS_BUSINESS(new MultiLangEnumBridge("营业税","TaxEnum_29","taxc-tsate-common"),"33",1494909285833080000L),
    GHCBJ(new MultiLangEnumBridge("工会筹备金","TaxEnum_30","taxc-tsate-common"),"34",1549371200977770000L),
    CWBB(new MultiLangEnumBridge("财务报表","TaxEnum_31","taxc-tsate-common"),"35",35L),
    DFSLjsJJ(new MultiLangEnumBridge("地方水利建设基金","TaxEnum_48","taxc-tsate-common"),"36",36L),
    CZLJCLF(new MultiLangEnumBridge("城镇垃圾处理费","TaxEnum_49","taxc-tsate-common"),"37",37L),
    ADLYQYSDS(new MultiLangEnumBridge("澳大利亚企业所得税","TaxEnum_32","taxc-tsate-common"),"AUS-CIT",1641483232962710000L),
    ADLYSPJFWS(new MultiLangEnumBridge("澳大利亚商品及服务税","TaxEnum_33","taxc-tsate-common"),"AUS-GST",1641484214312400000L),
    XJPQYSDS(new MultiLangEnumBridge("新加坡企业所得税","TaxEnum_34","taxc-tsate-common"),"SGP-CIT",1641484697529780000L),
    XJPHWHLWS(new MultiLangEnumBridge("新加坡货物和劳务税","TaxEnum_35","taxc-tsate-common"),"SGP-GST",1641485172652150000L),
    YGQYSDS(new MultiLangEnumBridge("英国企业所得税","TaxEnum_36","taxc-tsate-common"),"GBR-CIT",1641485734361730000L),
    YGZZS(new MultiLangEnumBridge("英国增值税","TaxEnum_37","taxc-tsate-common"),"GBR-VAT",1641486219810470000L),
    DGQYSDS(new MultiLangEnumBridge("德国企业所得税","TaxEnum_38","taxc-tsate-common"),"DEU-CIT",1641486689354420000L),
    DGZZS(new MultiLangEnumBridge("德国增值税","TaxEnum_39","taxc-tsate-common"),"DEU-VAT",1641488069766970000L),
    MGGSSDS(new MultiLangEnumBridge("美国公司所得税","TaxEnum_40","taxc-tsate-common"),"USA-CIT",1641488655174370000L),
    MGXSYSYS(new MultiLangEnumBridge("美国销售与使用税","TaxEnum_41","taxc-tsate-common"),"USA-SUT",1641489096238990000L),
    RBFRS(new MultiLangEnumBridge("日本法人税","TaxEnum_42","taxc-tsate-common"),"JAP-CIT",1641493001807100000L),
    RBXFS(new MultiLangEnumBridge("日本消费税","TaxEnum_43","taxc-tsate-common"),"JAP-CT",1641493399963990000L),
    MGZSRS(new MultiLangEnumBridge("美国总收入税","TaxEnum_44","taxc-tsate-common"),"USA-GRT",1682649459684810000L),
    MGTXJYS(new MultiLangEnumBridge("美国特许经营税","TaxEnum_45","taxc-tsate-common"),"USA-FT",1682650334692120000L),
    ZGXGLDS(new MultiLangEnumBridge("中国香港利得税","TaxEnum_46","taxc-tsate-common"),"HKG-CIT",1682724604583620000L)
    ;

    private final MultiLangEnumBridge name;
    private final String code;
    private final Long id;
    /**
     * Set only through the four-argument constructor, which just CCS and HBS use, so callers must
     * expect null for every other constant.
     */
    private final DeclareTypeEnum declareType;//申报类型，可为空

    TaxEnum(MultiLangEnumBridge name, String code, Long id){
        this.name = name;
        this.code = code;
        this.id = id;
        this.declareType = null;
    }

    TaxEnum(MultiLangEnumBridge name, String code, Long id, DeclareTypeEnum declareType){
        this.name = name;
        this.code = code;
        this.id = id;
        this.declareType = declareType;
    }

    /**
     * Resolves the localized text on each call, so the result, and therefore valueOfName matching,
     * follows the current language; a null bridge yields an empty string instead of throwing.
     */
    public String getName() {
        return name == null ? "" : name.loadKDString();
    }

    public String getCode() {
        return code;
    }

    public DeclareTypeEnum getDeclareType() {
        return declareType;
    }

    public Long getId(){
        return id;
    }


    public static TaxEnum valueOfCode(String code){
        // A null code matches nothing because String.equals(null) is false, so the method returns
        // null rather than throwing.
        Optional<TaxEnum> op = Arrays.stream(TaxEnum.values()).filter(item->item.getCode().equals(code)).findFirst();
        return op.isPresent() ? op.get() : null;
    }

    public static TaxEnum valueOfId(Long id){
        // Long.equals compares values, so any boxed Long holding the same number matches, while a
        // null argument matches nothing and yields null.
        Optional<TaxEnum> op = Arrays.stream(TaxEnum.values()).filter(item->item.getId().equals(id)).findFirst();
        return op.isPresent() ? op.get() : null;
    }

    public static TaxEnum valueOfName(String name){
        // Compares against the localized text, so a name given in a language other than the
        // current one finds no constant and returns null.
        Optional<TaxEnum> op = Arrays.stream(TaxEnum.values()).filter(item->item.getName().equals(name)).findFirst();
        return op.isPresent() ? op.get() : null;
    }
}
