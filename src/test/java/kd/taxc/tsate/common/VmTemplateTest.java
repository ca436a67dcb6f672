/*
 * Tests VmTemplateCommonUtils, the helpers used when filling declaration templates, together with
 * cross-app service calls through AbstractServiceHelper. The string helpers are checked on
 * ordinary and edge inputs. The data look-ups read rows saved in the test store by save and by
 * popup, which writes a tsate_pupupdata_declare record whose form rows and popup rows are JSON.
 * The service calls go through DispatchServiceHelper, where RateService is registered under app
 * numbers before each call. setUp only resets the store and request context, so each test saves
 * the rows it reads.
 */
package kd.taxc.tsate.common;

import static kd.taxc.tsate.common.StandIns.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.taxc.tsate.common.constant.SupplierEnum;
import kd.taxc.tsate.common.helper.AbstractServiceHelper;
import kd.taxc.tsate.common.util.template.VmTemplateCommonUtils;

/** Jobs 16, 17 and 18: template string helpers, template data look-ups and business services. */
class VmTemplateTest {

    @BeforeEach
    void setUp() {
        StandIns.reset();
    }

    @Test
    void templateStringHelpers() {
        // Two leading zeros are added, so 1234 gives 001234; stringHelperEdges shows that a blank
        // gives empty and nine digits are left alone.
        assertEquals("001234", VmTemplateCommonUtils.setJmxzdmDobuleZeroPrefix("1234"));
        assertEquals("A|B", VmTemplateCommonUtils.contactThree("A", "|", "B"));
        // splitJmxzDm keeps the leading digits with two zeros added, and splitJmxzMc keeps the
        // rest; text with no digits gives an empty code, and null gives an empty name.
        assertEquals("00123", VmTemplateCommonUtils.splitJmxzDm("123abc"));
        assertEquals("abc", VmTemplateCommonUtils.splitJmxzMc("123abc"));
        // getJmxzdmKeepDigit keeps the last n characters, so 0001129914 with 6 gives 129914. The
        // Yzf variant keeps the last 6 characters of the part before |, so 0012345 gives 012345,
        // but it returns empty when that part is shorter, as with 123.
        assertEquals("129914", VmTemplateCommonUtils.getJmxzdmKeepDigit("0001129914", 6));
        assertEquals("012345", VmTemplateCommonUtils.getYzfJmxzdmKeepDigit("0012345|name", 6));
        // fillZero pads on the left to the width, leaves longer input such as 1234 unchanged, and
        // turns null into empty.
        assertEquals("007", VmTemplateCommonUtils.fillZero("7", 3));
        // 车船税 is mapped to 车船使用税, while 增值税 is returned as given.
        assertEquals("车船使用税", VmTemplateCommonUtils.errorZsxmConversion("车船税"));
        assertEquals("&lt;a &amp; &quot;b&quot;&gt;", VmTemplateCommonUtils.escapeXml("<a & \"b\">"));
    }

    @Test
    void stringHelperEdges() {
        assertEquals("", VmTemplateCommonUtils.setJmxzdmDobuleZeroPrefix(" "));
        assertEquals("123456789", VmTemplateCommonUtils.setJmxzdmDobuleZeroPrefix("123456789"));
        // An empty third part drops the separator as well.
        assertEquals("A", VmTemplateCommonUtils.contactThree("A", "|", ""));
        assertEquals("", VmTemplateCommonUtils.splitJmxzDm("abc"));
        assertEquals("", VmTemplateCommonUtils.splitJmxzMc(null));
        assertEquals("", VmTemplateCommonUtils.getJmxzdmKeepDigit("", 2));
        assertEquals("", VmTemplateCommonUtils.getYzfJmxzdmKeepDigit("123|name", 6));
        assertEquals("1234", VmTemplateCommonUtils.fillZero("1234", 3));
        assertEquals("", VmTemplateCommonUtils.fillZero(null, 3));
        assertEquals("增值税", VmTemplateCommonUtils.errorZsxmConversion("增值税"));
    }

    private static void popup(Object sbbId, String status, String formRows, String popupRows) {
        // The channel is the id of SupplierEnum.QXY. formRows and popupRows are spliced in as raw
        // JSON under formData.ckywqksm and tcData.ckywqksm, so passing "null" or "[]" tests a
        // missing list and an empty one.
        save("tsate_pupupdata_declare", "sbbid", sbbId, "channel", SupplierEnum.QXY.getId().toString(), "pupupstatus", status,
                "nowpopup", true, "businessdata_tag", "{\"formData\":{\"ckywqksm\":" + formRows + "}}",
                "popupdata_tag", "{\"tcData\":{\"ckywqksm\":" + popupRows + "}}");
    }

    @Test
    void templateDataLookups() {
        popup(100L, "1", "[{\"ewbhxh\":\"1\",\"jxse\":\"2222\"},{\"ewbhxh\":\"2\"}]", "[{\"jzjtxmjxse\":\"5\"}]");
        // The sbbid is passed as the string "100" here and as a number in other tests. Each form
        // row becomes one map, and with popup status 1 and a popup row carrying jzjtxmjxse, the
        // ckywqksmtype flag is 1.
        List<Map<String, String>> rows = VmTemplateCommonUtils.queryCkywqksmList("100");
        assertEquals(2, rows.size());
        assertEquals("2222", rows.get(0).get("jxse"));
        assertEquals("1", rows.get(1).get("ckywqksmtype"));
        // existCkywqksm answers with the string "1" or "0".
        assertEquals("1", VmTemplateCommonUtils.existCkywqksm(100L));

        save("tpo_zdsy_bizdefen_tree", "id", 11L, "number", "0001011", "projectname", "免税");
        save("tpo_zdsy_bizdefen_tree", "id", 12L, "number", "0001012", "projectname", "减半");
        // The value lists tree ids joined by the Chinese enumeration comma. Id 99 has no tree row
        // and is skipped, so two maps come back in the listed order.
        save("tcvvt_tras_attached", "sbbid", "100", "mulzzsyhzcxs", "11、12、99", "mulqysdsyhzcxs", "", "qysdsyhzcxs", "12");
        List<Map<String, String>> vat = VmTemplateCommonUtils.queryMulzzsyhzcxs(100L);
        assertEquals("0001012", vat.get(1).get("jmxzDm"));
        assertEquals(2, vat.size());
        // mulqysdsyhzcxs is empty, so the single field qysdsyhzcxs with id 12 is used, and the
        // name comes back under the key jmxzdmMc.
        assertEquals("减半", VmTemplateCommonUtils.queryMulqysdsyhzcxs(100L).get(0).get("jmxzdmMc"));

        save("tpo_discount_tree", "id", 1L, "number", "D1", "name", "优惠");
        save("tpo_ictm_bizdef_entry", "id", 2L, "number", "B2", "projectname", "业务");
        save("tpo_tcvat_industrycode", "id", 3L, "industrycode", "0610", "name", "煤炭开采");
        save("tpo_yearitems_tree", "id", 4L, "number", "Y4", "name", "年度");
        save("tpo_tccit_bizdef_entry", "id", 5L, "number", "C5", "projectname", "所得税");
        // Each of these look-ups reads one named field of the row with the given id; lookupMisses
        // shows that an unknown id or field name gives an empty string.
        assertEquals("优惠", VmTemplateCommonUtils.queryDiscount(1L, "name"));
        assertEquals("B2", VmTemplateCommonUtils.queryBizdef(2L, "number"));
        // queryBizdefTcvat joins industrycode and name with |.
        assertEquals("0610|煤炭开采", VmTemplateCommonUtils.queryBizdefTcvat(3L));
        assertEquals("Y4", VmTemplateCommonUtils.queryYearitems(4L, "number"));
        assertEquals("所得税", VmTemplateCommonUtils.queryTccitBizdef(5L, "name"));
    }

    @Test
    void ckywqksmTypeFlagAndMisses() {
        popup(200L, "2", "[{\"ewbhxh\":\"1\",\"jzjtxmjxse\":\"9\"}]", "[{\"jxse\":\"1\"}]");
        // With popup status 2, the flag is 0 even though form rows exist.
        assertEquals("0", VmTemplateCommonUtils.queryCkywqksmList(200L).get(0).get("ckywqksmtype"));
        // Status 3 gives 0 from existCkywqksm even though popup rows exist, and so do an empty
        // popup list and an sbbid with no record.
        popup(300L, "3", "[{\"ewbhxh\":\"1\"}]", "[{\"jzjtxmjxse\":\"5\"}]");
        assertEquals("0", VmTemplateCommonUtils.existCkywqksm(300L));
        // A formData list given as JSON null gives an empty row list.
        popup(400L, "1", "null", "[{\"jzjtxmjxse\":\"5\"}]");
        assertTrue(VmTemplateCommonUtils.queryCkywqksmList(400L).isEmpty());
        popup(500L, "1", "[{\"ewbhxh\":\"1\"}]", "[]");
        assertEquals("0", VmTemplateCommonUtils.existCkywqksm(500L));
        assertEquals("0", VmTemplateCommonUtils.existCkywqksm(404L));
    }

    @Test
    void lookupMisses() {
        save("tcvvt_tras_attached", "sbbid", "100", "zzsyhzcxs", "11");
        save("tpo_zdsy_bizdefen_tree", "id", 11L, "number", "0001011", "projectname", "免税");
        // With only zzsyhzcxs saved, the look-up still finds id 11.
        assertEquals("免税", VmTemplateCommonUtils.queryMulzzsyhzcxs("100").get(0).get("jmxzdmMc"));
        // queryMulqysdsyhzcxs finds nothing for this record, and a null or unknown sbbid also
        // gives an empty list.
        assertTrue(VmTemplateCommonUtils.queryMulqysdsyhzcxs(100L).isEmpty());
        assertTrue(VmTemplateCommonUtils.queryMulzzsyhzcxs(null).isEmpty());
        assertTrue(VmTemplateCommonUtils.queryMulzzsyhzcxs(404L).isEmpty());
        save("tpo_discount_tree", "id", 1L, "number", "D1", "name", "优惠");
        assertEquals("", VmTemplateCommonUtils.queryDiscount(1L, "code"));
        assertEquals("", VmTemplateCommonUtils.queryBizdef(404L, "name"));
        assertEquals("", VmTemplateCommonUtils.queryBizdefTcvat(404L));
        save("tpo_tcvat_industrycode", "id", 3L, "industrycode", "0610");
        // With no name saved, the join prints the literal null after the code.
        assertEquals("0610|null", VmTemplateCommonUtils.queryBizdefTcvat(3L));
    }

    /** A service of another app, registered with the dispatcher. */
    public static class RateService {
        /**
         * Joins its arguments with @, so the result shows which arguments reached the method
         * through the dispatcher.
         */
        public String rate(String taxType, Integer year) {
            return taxType + "@" + year;
        }

        /**
         * Always throws, so that each invoke helper's handling of a failing service can be seen.
         */
        public String fail() {
            throw new IllegalStateException("down");
        }
    }

    @Test
    void businessServiceCalls() {
        // The same service is registered under tctb, tdm and tpo; invokeService takes no app
        // argument, while the tdm and tpo helpers each call their own app.
        DispatchServiceHelper.register("tctb", "RateService", new RateService());
        DispatchServiceHelper.register("tdm", "RateService", new RateService());
        DispatchServiceHelper.register("tpo", "RateService", new RateService());
        // Trailing arguments are passed to the method as given, so 2026 arrives as the Integer
        // year.
        String rate = AbstractServiceHelper.invokeService("RateService", "rate", "zzs", 2026);
        assertEquals("zzs@2026", rate);
        assertEquals("fcs@2025", VmTemplateCommonUtils.invokeTdmTaxcBizService("RateService", "rate", "fcs", 2025));
        assertEquals("yhs@2024", VmTemplateCommonUtils.invokeTpoTaxcBizService("RateService", "rate", "yhs", 2024));
    }

    @Test
    void failingServiceCalls() {
        DispatchServiceHelper.register("tdm", "RateService", new RateService());
        DispatchServiceHelper.register("tpo", "RateService", new RateService());
        // The tpo helper turns a throwing method or an unregistered service into an empty string,
        // while the tdm helper surfaces the failure as KDBizException.
        assertEquals("", VmTemplateCommonUtils.invokeTpoTaxcBizService("RateService", "fail"));
        assertEquals("", VmTemplateCommonUtils.invokeTpoTaxcBizService("NoService", "rate"));
        assertThrows(KDBizException.class, () -> VmTemplateCommonUtils.invokeTdmTaxcBizService("RateService", "fail"));
    }
}
