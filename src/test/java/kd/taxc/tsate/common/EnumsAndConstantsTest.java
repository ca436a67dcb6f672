/*
 * JUnit tests, needing no saved data, for the code and id lookups on the supplier, execution, tax,
 * tax source, login and period enums, and for the message-platform constant maps. The misses show
 * that the lookups keep different contracts. Most return null. The string getters of
 * ExecuteTypeEnums return "". TaxCategoryEnum.valueOfId(null) throws NullPointerException, and
 * getCategoryByFromId throws NoSuchElementException for an unknown form.
 */
package kd.taxc.tsate.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

import kd.taxc.tsate.common.constant.SupplierEnum;
import kd.taxc.tsate.common.constant.TaxInfoConstant;
import kd.taxc.tsate.common.constant.kd.KdMessageSendConstant;
import kd.taxc.tsate.common.constant.taxsource.DiffEnum;
import kd.taxc.tsate.common.constant.taxsource.HbsTaxSourceTypeEnum;
import kd.taxc.tsate.common.constant.taxsource.SupplierTaxsourceEnum;
import kd.taxc.tsate.common.constant.taxsource.TaxCategoryEnum;
import kd.taxc.tsate.common.constant.taxsource.TaxSourceTypeEnum;
import kd.taxc.tsate.common.constant.taxsource.TaxsourceMetaMapInfo;
import kd.taxc.tsate.common.constant.yzf.YzfMessageSendConstant;
import kd.taxc.tsate.common.enums.DeclareTypeEnum;
import kd.taxc.tsate.common.enums.ExecuteStatusEnum;
import kd.taxc.tsate.common.enums.ExecuteTypeEnums;
import kd.taxc.tsate.common.enums.LoginCategoryFormEnum;
import kd.taxc.tsate.common.enums.PzFileTypeEnum;
import kd.taxc.tsate.common.enums.SupportHistoryDataEnum;
import kd.taxc.tsate.common.enums.SupportQcDataEnum;
import kd.taxc.tsate.common.enums.TaxEnum;
import kd.taxc.tsate.common.enums.TaxPeriodType;
import kd.taxc.tsate.common.enums.TaxSupportPeriodEnum;

/** Jobs 1 to 5: codes, categories, supported types, login forms and message constants. */
class EnumsAndConstantsTest {

    @Test
    void supplierAndExecutionCodes() {
        assertSame(SupplierEnum.QXY, SupplierEnum.valueOfCode("8"));
        assertSame(SupplierEnum.CMS, SupplierEnum.valueOfId(1918898390469752832L));
        assertTrue(SupplierEnum.YZF.codeEqual("5"));
        // ExecuteTypeEnums holds a key and an execute type per constant: SBQC has execute type
        // "SBSXXZ" and key "sbsxxz". These lookups convert between the two, and none of them goes
        // by the constant name.
        assertEquals("sbsxxz", ExecuteTypeEnums.getKeyByExecuteType("SBSXXZ"));
        assertEquals("SBSXXZ", ExecuteTypeEnums.getExcuteTypeByKey("sbsxxz"));
        assertSame(ExecuteTypeEnums.SBQC, ExecuteTypeEnums.valuesOfKey("sbsxxz"));
        assertSame(ExecuteTypeEnums.ZLJK, ExecuteTypeEnums.valuesOfExecuteType("ZLJK"));
        assertSame(ExecuteTypeEnums.YBSS, ExecuteTypeEnums.valuesOfId(2229994720057109504L));
        assertEquals("处理成功", ExecuteStatusEnum.valueOfCode("2").getDescr());
        assertSame(PzFileTypeEnum.KKJL, PzFileTypeEnum.valueOfCode("4"));
        assertSame(DiffEnum.NODATA, DiffEnum.valueOfCode("4"));
    }

    @Test
    void unknownCodesGiveNullOrEmptyText() {
        assertNull(SupplierEnum.valueOfCode(null));
        assertFalse(SupplierEnum.ZWY.codeEqual(null));
        assertNull(SupplierEnum.valueOfId(null));
        // SBQC is a constant name, not an execute type, so the lookup misses and returns ""
        // instead of null.
        assertEquals("", ExecuteTypeEnums.getKeyByExecuteType("SBQC"));
        assertEquals("", ExecuteTypeEnums.getExcuteTypeByKey(null));
        assertNull(ExecuteTypeEnums.valuesOfId(null));
        // "2" is a known status code and "9" is not.
        assertNull(ExecuteStatusEnum.valueOfCode("9"));
        assertNull(PzFileTypeEnum.valueOfCode("01"));
        assertNull(DiffEnum.valueOfCode(null));
    }

    @Test
    void taxCategoriesAndSources() {
        assertSame(TaxEnum.ZZS, TaxEnum.valueOfCode("1"));
        assertSame(TaxEnum.HBS, TaxEnum.valueOfId(18L));
        assertSame(TaxEnum.CCS, TaxEnum.valueOfName("车船税"));
        assertEquals("环境保护税", TaxEnum.HBS.getName());
        assertSame(DeclareTypeEnum.TCEPT, TaxEnum.HBS.getDeclareType());
        assertSame(TaxCategoryEnum.FCS, TaxCategoryEnum.valueOfId(7L));
        // Numbers are matched as stored, zero-padded: "018" finds HBS, while "9" finds nothing in
        // the miss test.
        assertSame(TaxCategoryEnum.HBS, TaxCategoryEnum.getByNumber("018"));
        assertSame(TaxSourceTypeEnum.CBSYXX, TaxSourceTypeEnum.valueOfId(2224864907118173184L));
        // Both the supplier and the source type must match for an entry to be found.
        assertSame(SupplierTaxsourceEnum.QXY_CCS, SupplierTaxsourceEnum.valueSupplierAndTaxSource(SupplierEnum.QXY, TaxSourceTypeEnum.CBSYXX));
        assertEquals("leasecontractno", TaxsourceMetaMapInfo.valueOfTaxsourceType(TaxSourceTypeEnum.FCCZXX).getTaxsourceNumberKey());
        assertSame(HbsTaxSourceTypeEnum.SWRW, HbsTaxSourceTypeEnum.getByName("水污染物"));
    }

    @Test
    void sharedCodesAndIdsFindTheEarlierConstant() {
        // CCSYS and CCS share code 11 and id 11; only the name reaches CCS and its declare type.
        assertSame(TaxEnum.CCSYS, TaxEnum.valueOfCode("11"));
        assertSame(TaxEnum.CCSYS, TaxEnum.valueOfId(Long.valueOf(11L)));
        assertNull(TaxEnum.CCSYS.getDeclareType());
        assertSame(DeclareTypeEnum.TCVVT, TaxEnum.valueOfName("车船税").getDeclareType());
        // Code lookups compare text exactly: "6" misses while the padded "006" finds CSWHJSS.
        assertNull(TaxEnum.valueOfCode("6"));
        assertSame(TaxEnum.CSWHJSS, TaxEnum.valueOfCode("006"));
        // DQWRW and SWRW share a type id; the three pollution types share one entity.
        assertEquals(HbsTaxSourceTypeEnum.DQWRW.getTypeId(), HbsTaxSourceTypeEnum.SWRW.getTypeId());
        assertEquals("tcret_pollution_basedata", TaxsourceMetaMapInfo.valueOfTaxsourceType(TaxSourceTypeEnum.ZSSYXX).getMapMeta());
        // Not every source type has a meta map; PWKSYXX has none, so callers must expect null.
        assertNull(TaxsourceMetaMapInfo.valueOfTaxsourceType(TaxSourceTypeEnum.PWKSYXX));
        // YZF with FCJCXX has no entry, so the pair lookup gives null.
        assertNull(SupplierTaxsourceEnum.valueSupplierAndTaxSource(SupplierEnum.YZF, TaxSourceTypeEnum.FCJCXX));
        assertSame(TaxSourceTypeEnum.TDSYXX, TaxSourceTypeEnum.valueOfId(Long.valueOf(2224864421895919616L)));
        // Unlike SupplierEnum.valueOfId, which returns null for null, this lookup throws.
        assertThrows(NullPointerException.class, () -> TaxCategoryEnum.valueOfId(null));
        assertNull(TaxCategoryEnum.getByNumber("9"));
        assertNull(HbsTaxSourceTypeEnum.getByName("噪音"));
    }

    @Test
    void supportedTypesAndPeriods() {
        assertTrue(SupportHistoryDataEnum.valueOfSupplier(SupplierEnum.YZF).containsType(DeclareTypeEnum.FCSCZTDSYS));
        assertFalse(SupportHistoryDataEnum.valueOfSupplier(SupplierEnum.ZWY).containsType(DeclareTypeEnum.FR0002));
        assertTrue(SupportQcDataEnum.valueOfSupplier(SupplierEnum.QXY).containsType(DeclareTypeEnum.TOTF_CJRJYBZJ));
        // A null type is simply not contained.
        assertFalse(SupportQcDataEnum.valueOfSupplier(SupplierEnum.YZF).containsType(null));
        // CMS has no entry, so valueOfSupplier gives null and a chained containsType call would
        // throw; check for null first.
        assertNull(SupportQcDataEnum.valueOfSupplier(SupplierEnum.CMS));
        // The assertion compares Lists, so the order MONTH then SEASON is part of the result.
        assertEquals(Arrays.asList(TaxPeriodType.MONTH, TaxPeriodType.SEASON), TaxSupportPeriodEnum.getSupportPeriodByTaxType("zzsybnsr"));
    }

    @Test
    void periodKeysComeFromDeclareTypeCodes() {
        // Keys are DeclareTypeEnum codes such as "tcvvt", not constant names.
        assertEquals(Collections.singletonList(TaxPeriodType.YEAR), TaxSupportPeriodEnum.getSupportPeriodByTaxType("tcvvt"));
        assertEquals(Arrays.asList(TaxPeriodType.SEASON, TaxPeriodType.SINGLE), TaxSupportPeriodEnum.getSupportPeriodByTaxType("tcept"));
        assertEquals(Collections.singletonList(TaxPeriodType.SEASON), TaxSupportPeriodEnum.getSupportPeriodByTaxType("zdsybs_jd"));
        // qtsf_tysbb supports 5 periods, which is every TaxPeriodType constant.
        assertEquals(5, TaxSupportPeriodEnum.getSupportPeriodByTaxType("qtsf_tysbb").size());
        assertEquals(4, TaxSupportPeriodEnum.getSupportPeriodByTaxType("szys_a").size());
        // "fr0001" is not a declare type code, so the lookup gives null.
        assertNull(TaxSupportPeriodEnum.getSupportPeriodByTaxType("fr0001"));
    }

    @Test
    void loginCategoryForms() {
        assertSame(LoginCategoryFormEnum.GRS, LoginCategoryFormEnum.getCategoryByGroupId(2215408186503069696L));
        // getCategoryByGroupId has a Long and a String overload, and the String one takes the same
        // group id as text.
        assertSame(LoginCategoryFormEnum.QYS, LoginCategoryFormEnum.getCategoryByGroupId("2215408081561584640"));
        assertSame(LoginCategoryFormEnum.GRS, LoginCategoryFormEnum.getCategoryByFromId("tsate_declare_config_per"));
        // Despite its name, this is a static method that maps a form id to its group id.
        assertEquals(2215408186503069696L, LoginCategoryFormEnum.LoginCategoryFormEnum("tsate_declare_config_per"));
        assertEquals("个税税局登录配置", LoginCategoryFormEnum.GRS.getFormName().loadKDString());
    }

    @Test
    void loginCategoryMisses() {
        // The cast picks the Long overload, where null gives null; in the String overload, "02"
        // matches no group.
        assertNull(LoginCategoryFormEnum.getCategoryByGroupId((Long) null));
        assertNull(LoginCategoryFormEnum.getCategoryByGroupId("02"));
        // For an unknown form, getCategoryByFromId throws, while the method below returns
        // 2215408081561584640, the QYS group id used in loginCategoryForms.
        assertThrows(NoSuchElementException.class, () -> LoginCategoryFormEnum.getCategoryByFromId("other_form"));
        assertEquals(2215408081561584640L, LoginCategoryFormEnum.LoginCategoryFormEnum("other_form"));
    }

    @Test
    void messagePlatformMapsAndTexts() {
        // The key "zzsybnsr_hz_zjg" is not a DeclareTypeEnum code, so the map holds more than
        // those codes; the ZDSYBS_JD key has no entry.
        assertEquals("1010102", KdMessageSendConstant.getTaxTypeMap().get("zzsybnsr_hz_zjg"));
        assertEquals("1010166", KdMessageSendConstant.getTaxTypeMap().get(DeclareTypeEnum.ZZSYJSKB.getCode()));
        assertNull(KdMessageSendConstant.getTaxTypeMap().get(KdMessageSendConstant.ZDSYBS_JD));
        assertEquals("HJBHSSBB", YzfMessageSendConstant.getTaxTypeMap().get("tcept"));
        assertEquals("SZYSNSSBBAB", YzfMessageSendConstant.getTaxTypeMap().get("szys_a"));
        assertEquals("GHJFSBB", YzfMessageSendConstant.getTaxTypeMap().get("qtsf_tysbb"));
        // getDlfsMap and getXzqhMap are both keyed by the text "shenzhen".
        assertEquals("6", YzfMessageSendConstant.getDlfsMap().get("shenzhen"));
        assertEquals("440301", YzfMessageSendConstant.getXzqhMap().get("shenzhen"));
        assertEquals("保存成功。", TaxInfoConstant.getSuccessSave());
    }
}
