/*
 * JUnit tests that build a tax organ chain, a region chain and tax main rows. They check the
 * declaration map builders in CommonUtils and the region, authority, channel and setting lookups
 * in SbbHelper and CommonInfoUtil. setUp calls StandIns.reset, then saves root 144000, city 144030
 * and office 144031, each a child of the one before. Only office has a region, and that region's
 * parent is the province. Each test adds its own declarations and settings on top and checks
 * misses too, where lookups give null, false, 0 or an empty map.
 */
package kd.taxc.tsate.common;

import static kd.taxc.tsate.common.StandIns.row;
import static kd.taxc.tsate.common.StandIns.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.taxc.tsate.common.helper.CommonUtils;
import kd.taxc.tsate.common.helper.SbbHelper;
import kd.taxc.tsate.common.util.CommonInfoUtil;

/** Jobs 6, 7 and 9: declaration main data, its tax authority and region, and the look-ups. */
class DeclarationDataTest {

    private DynamicObject root;
    private DynamicObject city;
    private DynamicObject office;

    @BeforeEach
    void setUp() {
        StandIns.reset();
        DynamicObject province = save("bd_admindivision", "name", "广东省");
        DynamicObject region = save("bd_admindivision", "name", "深圳市", "parent", province);
        root = save("bastax_taxorgan", "number", "144000");
        // The 0L address leaves this organ with no region, which is why
        // regionMissesGiveNullAndFalse gets null for it.
        city = save("bastax_taxorgan", "number", "144030", "parent", root, "taxorganaddress", 0L);
        office = save("bastax_taxorgan", "number", "144031", "parent", city, "taxorganaddress", region);
    }

    /**
     * Saves one tctb_tax_main row whose taxorg has id 100 and whose taxoffice is office. Each bank
     * name becomes one entry row whose account is the name plus "-001", so taxMain() with no names
     * saves no bank rows.
     */
    private DynamicObject taxMain(Object... bankRows) {
        DynamicObjectCollection banks = new DynamicObjectCollection();
        for (Object bank : bankRows) {
            banks.add(row("entryentity", "bankname", bank, "bankacct", bank + "-001"));
        }
        DynamicObject taxorg = row("bos_org", "id", 100L, "taxpayer", "甲公司", "unifiedsocialcode", "91440300MA5F");
        return save("tctb_tax_main", "taxorg", taxorg, "taxoffice", office, "legalpeople", "张三",
                "registertype", row("bd_registertype", "id", 7L, "name", "有限责任公司"), "contactinformation", "0755-1",
                "registeraddress", "", "registeraddrdetail", "注册地", "actualaddress", "1", "actualaddrdetail", "经营地",
                "entryentity", banks);
    }

    @Test
    void declarationMainData() {
        taxMain("工商银行", "建设银行");
        Map<String, Object> ext = new HashMap<>();
        ext.put("sblx", "2");
        // The third argument "100" equals the taxorg id 100 saved by taxMain, and the taxpayer
        // values asserted below match that row. 1 April to 30 June is three whole months starting
        // on a quarter boundary, hence "season".
        Map<String, String> map = CommonUtils.createYbnsr("900", "ybnsr", "100", "2026-04-01", "2026-06-30", true, ext, 5L);
        assertEquals("season", map.get("tcvat_nsrxx#1#taxlimit"));
        assertEquals("甲公司", map.get("tcvat_nsrxx#1#nsrmc"));
        assertEquals("91440300MA5F", map.get("tcvat_nsrxx#1#nsrsbh"));
        assertEquals(office.getString("id"), map.get("tcvat_nsrxx#1#taxauthority"));
        assertEquals("有限责任公司", map.get("tcvat_nsrxx#1#registertype"));
        // Two banks were saved, and the account shown belongs to the first one passed in.
        assertEquals("工商银行-001", map.get("tcvat_nsrxx#1#yhzh"));
        assertEquals("2", map.get("tcvat_nsrxx#1#sblx"));
        assertEquals("10001", map.get("tcvat_nsrxx#1#creator"));
        assertEquals("900", map.get("tcvat_nsrxx#1#billno"));
        assertEquals("5", map.get("tcvat_nsrxx#1#templateid"));

        // createMulti writes flat keys under tpo_declare_main_tsc with no row index: the second
        // argument goes to templatetype and the first to id.
        Map<String, String> multi = CommonUtils.createMulti("901", "qtsf_tysbb", "100", "2026-01-01", "2026-01-31", true, null, null);
        assertEquals("qtsf_tysbb", multi.get("tpo_declare_main_tsc#templatetype"));
        assertEquals("901", multi.get("tpo_declare_main_tsc#id"));

        DynamicObjectCollection rows = new DynamicObjectCollection();
        rows.add(row("r", "org", 1L, "name", "a"));
        rows.add(row("r", "org", 2L, "name", "b"));
        rows.add(row("r", "org", 1L, "name", "c"));
        // Rows are grouped by their org value in input order, so org 1 holds a then c, and index 1
        // is "c". The two-argument form groups org 2's single row.
        Map<Long, List<Map<String, Object>>> grouped = CommonUtils.buildInfoToMap("org", rows, Collections.singletonList("name"));
        assertEquals("c", grouped.get(1L).get(1).get("name"));
        assertEquals(1, CommonUtils.buildInfoToMap("org", rows).get(2L).size());
    }

    @Test
    void createYbnsrWithoutTaxpayerOrBanks() {
        // With nine arguments, billno comes from the second one, "B-9", whereas the eight-argument
        // form uses its first argument "900". No tax main exists yet, so no taxpayer keys appear.
        // 1 January to 31 December is twelve whole months from January, hence "year".
        Map<String, String> none = CommonUtils.createYbnsr("900", "B-9", "ybnsr", "100", "2026-01-01", "2026-12-31", false, null, null);
        assertEquals("year", none.get("tcvat_nsrxx#1#taxlimit"));
        assertFalse(none.containsKey("tcvat_nsrxx#1#nsrmc"));
        // creator is absent here with the flag false, while the first test passes true and gets
        // "10001".
        assertFalse(none.containsKey("tcvat_nsrxx#1#creator"));
        assertFalse(none.containsKey("tcvat_nsrxx#1#templateid"));
        assertEquals("B-9", none.get("tcvat_nsrxx#1#billno"));
        // With ext null and no template, sblx falls to "1" and templateid is left out.
        assertEquals("1", none.get("tcvat_nsrxx#1#sblx"));

        taxMain();
        Map<String, Object> ext = new HashMap<>();
        ext.put("datatype", "9");
        // 1 to 15 January is not a whole month, so the period falls back to "single".
        Map<String, String> noBanks = CommonUtils.createYbnsr("900", "ybnsr", "100", "2026-01-01", "2026-01-15", false, ext, null);
        assertEquals("single", noBanks.get("tcvat_nsrxx#1#taxlimit"));
        // taxMain() saved no bank rows, so no bank key is written at all rather than an empty one.
        assertFalse(noBanks.containsKey("tcvat_nsrxx#1#khyh"));
        // registeraddress was saved as "" and zcdz comes back "", while scjydz holds the
        // actualaddrdetail text.
        assertEquals("", noBanks.get("tcvat_nsrxx#1#zcdz"));
        assertEquals("经营地", noBanks.get("tcvat_nsrxx#1#scjydz"));
        // ext supplies datatype "9", yet the map still holds "1".
        assertEquals("1", noBanks.get("tcvat_nsrxx#1#datatype"));
        assertTrue(CommonUtils.buildInfoToMap("org", new DynamicObjectCollection(), Collections.emptyList()).isEmpty());
    }

    @Test
    void taxAuthorityAndRegion() {
        DynamicObject sbb = save("tpo_declare_main_tsc", "taxauthority", office);
        DynamicObject other = save("tpo_declare_main_tsc", "taxauthority", city);
        // This row shares sbb's id and marks it with the text "true"; the miss test uses boolean
        // false for the opposite case.
        save("tcret_declare_main", "id", sbb.getLong("id"), "transregional", "true");
        long sbbId = sbb.getLong("id");
        assertEquals(office.getLong("id"), SbbHelper.getSbbOrggan(sbbId));
        assertEquals(city.getLong("id"), SbbHelper.getSbbOrggan(Arrays.asList(sbbId, other.getLong("id"))).get(other.getLong("id")));
        // The region comes from office's address and is joined from the top down, province then
        // city, with "|".
        assertEquals("广东省|深圳市", SbbHelper.getXzqhByTaxOrggan(office.getLong("id")));
        assertEquals("广东省|深圳市", SbbHelper.getXzqhBySbbId(sbbId));
        assertTrue(SbbHelper.isKqySb(sbbId));
    }

    @Test
    void regionMissesGiveNullAndFalse() {
        DynamicObject sbb = save("tpo_declare_main_tsc", "taxauthority", city);
        save("tcret_declare_main", "id", sbb.getLong("id"), "transregional", false);
        assertTrue(SbbHelper.getSbbOrggan(Collections.emptyList()).isEmpty());
        // Unknown ids give null rather than throwing, and an empty id list gives an empty map.
        assertNull(SbbHelper.getSbbOrggan(404L));
        assertNull(SbbHelper.getXzqhByTaxOrggan(404L));
        assertNull(SbbHelper.getXzqhByTaxOrggan(city.getLong("id")));
        assertNull(SbbHelper.getXzqhBySbbId(404L));
        assertFalse(SbbHelper.isKqySb(sbb.getLong("id")));
        assertFalse(SbbHelper.isKqySb(404L));
    }

    @Test
    void regionChannelTaxpayerAndSettingLookups() {
        DynamicObject template = save("bastax_taxcategory", "number", "ybnsr");
        DynamicObject channel = save("tsate_declare_channel_def", "number", "QXY");
        DynamicObjectCollection organs = new DynamicObjectCollection();
        organs.add(row("taxorgancopy", "fbasedataid", root));
        DynamicObjectCollection types = new DynamicObjectCollection();
        types.add(row("taxtypecopy", "fbasedataid", template));
        DynamicObject channelRow = save("tsate_declare_channel", "taxorgancopy", organs, "taxtypecopy", types, "enable", "1",
                "channel", "8", "declarechannel", channel);
        // The area and channel rows are tied to root only, while the declaration sits on office.
        // The hits below show that the lookups climb from office to city to root before they
        // match.
        save("tsate_declare_base", "taxorgan", root, "declarechannel", channel, "xzqh", "440300", "isspecial", true);
        DynamicObject sbb = save("tpo_declare_main_tsc", "taxauthority", office, "templatetype", template);
        taxMain();
        StandIns.setting("zwy_base_url", "https://zwy.test", "0");

        assertEquals("440300", CommonInfoUtil.getAreaInfo(sbb.getLong("id")).getString("xzqh"));
        assertEquals(channelRow.getString("id"), CommonInfoUtil.getChannel(sbb.getLong("id")).getString("id"));
        // The result is root, two levels up, not city, which is the direct parent.
        assertEquals(root.getLong("id"), CommonInfoUtil.getParentTaxauthorityById(office.getLong("id")));
        assertEquals("144000", CommonInfoUtil.getParentTaxauthorityNumberById(office.getLong("id")));
        // The taxpayer code finds the tax main row saved above, whose taxoffice is office; the
        // area row returned is the one saved for root.
        assertEquals("true", CommonInfoUtil.getAreaInfoByNsrsbh("91440300MA5F").getString("isspecial"));
        assertEquals("张三", CommonInfoUtil.getByNsrshb("91440300MA5F").getString("legalpeople"));
        assertEquals("https://zwy.test", CommonInfoUtil.getCommonConfigInfo().get("zwy_base_url"));
    }

    @Test
    void lookupMisses() {
        DynamicObject sbb = save("tpo_declare_main_tsc", "taxauthority", row("bastax_taxorgan", "id", 404L));
        // The id form answers 0L on a miss, while the number form below answers null.
        assertEquals(0L, CommonInfoUtil.getParentTaxauthorityById(404L));
        assertNull(CommonInfoUtil.getParentTaxauthorityNumberById(404L));
        // The declaration names organ 404, which was never saved, so no area is found.
        assertNull(CommonInfoUtil.getAreaInfo(sbb.getLong("id")));
        assertNull(CommonInfoUtil.getChannel(404L));
        assertNull(CommonInfoUtil.getByNsrshb(" "));
        assertNull(CommonInfoUtil.getAreaInfoByNsrsbh("unknown"));
        // No setting rows exist in this test, so the config map is empty, not null.
        assertTrue(CommonInfoUtil.getCommonConfigInfo().isEmpty());
    }
}
