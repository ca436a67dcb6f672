/*
 * Tests MetadataUtil, HistoryDataUtils and TemplateUtils against an entity built in code. register
 * assembles a MainEntityType with one property of each kind the module tells apart, together with
 * db-ignored properties, locale properties and an entry holding a combo, and puts it into
 * EntityMetadataCache; setUp registers it as tsate_test before each test. The tests then read that
 * metadata back as EntityInfo and flatten nested history rows into entity#seq#field keys. They
 * also turn saved rows and flat maps into template strings whose format follows each field's type
 * and scale.
 */
package kd.taxc.tsate.common;

import static kd.taxc.tsate.common.StandIns.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.TextProp;
import kd.bos.orm.query.QFilter;
import kd.taxc.tsate.common.metadata.MetadataUtil;
import kd.taxc.tsate.common.metadata.domain.EntityField;
import kd.taxc.tsate.common.metadata.domain.EntityInfo;
import kd.taxc.tsate.common.util.DateUtils;
import kd.taxc.tsate.common.util.HistoryDataUtils;
import kd.taxc.tsate.common.util.template.TemplateUtils;

/** Jobs 8, 14 and 15: entity metadata, history data flattening and template data. */
class TemplateDataTest {

    /**
     * Sets the field name and the column alias together and returns the same typed property, so
     * setters specific to that type can follow.
     */
    private static <P extends DynamicProperty> P prop(P p, String name, String alias) {
        p.setName(name);
        p.setAlias(alias);
        return p;
    }

    /** An entity with one property of each type the module tells apart. */
    private static MainEntityType register(String entityId) {
        MainEntityType type = new MainEntityType(entityId);
        // EntityInfo reports this alias as the table name, t_tsate_test in entityMetadata.
        type.setAlias("t_" + entityId);
        type.setDisplayName(new LocaleString("测试表"));
        type.setAppId("app-1");
        DecimalProp rate = prop(new DecimalProp(), "rate", "frate");
        // Precision 23 and scale 4 are read back unchanged, except under the entity id
        // tcvat_ybnsr_zb, where the scale is reported as 2.
        rate.setPrecision(23);
        rate.setScale(4);
        TextProp name = prop(new TextProp(), "name", "fname");
        name.setMaxLenth(50);
        name.setMustInput(true);
        BasedataProp org = prop(new BasedataProp(), "org", "forg");
        org.setBaseEntityId("bos_org");
        org.setDisplayProp("name");
        DateTimeProp stamp = prop(new DateTimeProp(), "stamp", "fstamp");
        stamp.setDateFormat("yyyy-MM-dd HH:mm");
        AmountProp amount = prop(new AmountProp(), "amount", "famount");
        amount.setScale(2);
        ComboProp combo = prop(new ComboProp(), "status", "fstatus");
        combo.getComboItems().add(new ValueMapItem("A", new LocaleString("暂存")));
        combo.getComboItems().add(new ValueMapItem("C", new LocaleString("已审核")));
        // Both db-ignored properties and the title locale property with no alias are missing from
        // getAllFields, while remark, a locale property with a column, stays in it.
        LongProp ignoredLong = prop(new LongProp(), "ignoredlong", "fignored");
        ignoredLong.setDbIgnore(true);
        DynamicProperty ignored = prop(new TextProp(), "ignored", "");
        ignored.setDbIgnore(true);
        EntityType entry = new EntityType("entryentity");
        ComboProp entryCombo = prop(new ComboProp(), "kind", "fkind");
        entryCombo.getComboItems().add(new ValueMapItem("1", new LocaleString("一类")));
        entry.getProperties().add(entryCombo);
        // The entry property has no alias either, yet it stays in getAllFields; its combo is
        // reached by the path entryentity.kind.
        EntryProp entryProp = prop(new EntryProp(), "entryentity", "");
        entryProp.setItemType(entry);
        // getAllFields lists the fields in the order they are added here, minus the three that are
        // left out.
        type.getProperties().addAll(Arrays.asList(prop(new LongProp(), "id", "fid"), prop(new TextProp(), "ewblxh", "fewblxh"),
                name, prop(new DynamicLocaleProperty(), "title", ""),
                prop(new DynamicLocaleProperty(), "remark", "fremark"), ignoredLong, ignored, rate, amount, combo,
                stamp, prop(new DateProp(), "day", "fday"), prop(new IntegerProp(), "count", "fcount"), org, entryProp));
        EntityMetadataCache.register(type);
        return type;
    }

    @BeforeEach
    void setUp() {
        StandIns.reset();
        register("tsate_test");
    }

    private static Map<String, EntityField> fields(EntityInfo info) {
        // Collectors.toMap throws on a duplicate key, so this also checks that each field id
        // appears only once.
        return info.getFieldList().stream().collect(Collectors.toMap(EntityField::getFieldId, f -> f));
    }

    @Test
    void entityMetadata() {
        EntityInfo info = MetadataUtil.getEntityById("tsate_test");
        assertEquals("测试表", info.getEntityName());
        assertEquals("t_tsate_test", info.getTableName());
        assertEquals("id,ewblxh,name,remark,rate,amount,status,stamp,day,count,org,entryentity", info.getAllFields());
        assertEquals(info.getAllFields(), MetadataUtil.getAllFieldString("tsate_test"));
        Map<String, EntityField> fields = fields(info);
        assertEquals("Amount", fields.get("amount").getFieldType());
        assertEquals(23, fields.get("rate").getPrecision());
        assertEquals(4, fields.get("rate").getScale());
        assertEquals(50, fields.get("name").getMaxLength());
        assertTrue(fields.get("name").isMustInput());
        assertEquals("bos_org", fields.get("org").getBaseEntityId());
        assertEquals("name", fields.get("org").getDisplayProp());
        assertEquals("yyyy-MM-dd HH:mm", fields.get("stamp").getFormat());
        assertEquals("fstamp", fields.get("stamp").getColumnName());
        assertEquals(2, fields.get("status").getComboItems().size());
        assertEquals("已审核", MetadataUtil.getComboItemsMap("tsate_test", "status").get("C"));
        assertEquals("一类", MetadataUtil.getComboItemsMap("tsate_test", "entryentity.kind").get("1"));
        // slipNumber returns one dot-separated segment: the second by default, so
        // tcvat_nsrxx.3.org gives 3, or the given zero-based index, so ewb.2.3 with 2 gives 3.
        assertEquals("3.org", MetadataUtil.deletePreNumber("tcvat_nsrxx.3.org", "tcvat_nsrxx."));
        assertEquals("3", MetadataUtil.slipNumber("tcvat_nsrxx.3.org"));
        assertEquals("3", MetadataUtil.slipNumber("ewb.2.3", 2));
    }

    @Test
    void metadataRulesForSpecialEntitiesAndMisses() {
        register("tcvat_ybnsr_zb");
        // Registering the same structure under special entity ids changes what MetadataUtil
        // reports; for tcvat_ybnsr_zb the rate scale drops to 2.
        assertEquals(2, fields(MetadataUtil.getEntityById("tcvat_ybnsr_zb")).get("rate").getScale());
        register("tcret_yhs_tax_source_info");
        // For tcret_yhs_tax_source_info, EntityInfo drops the entry from its field list, but
        // getAllFieldString appends it again at the end.
        assertFalse(MetadataUtil.getEntityById("tcret_yhs_tax_source_info").getAllFields().contains("entryentity"));
        assertTrue(MetadataUtil.getAllFieldString("tcret_yhs_tax_source_info").endsWith(",entryentity"));
        // An unknown entity gives a null EntityInfo and the field string " * " with spaces around
        // it; combo maps come back empty for a non-combo field or an unknown entity.
        assertNull(MetadataUtil.getEntityById("no_such_entity"));
        assertEquals(" * ", MetadataUtil.getAllFieldString("no_such_entity"));
        assertTrue(MetadataUtil.getComboItemsMap("tsate_test", "name").isEmpty());
        assertTrue(MetadataUtil.getComboItemsMap("no_such_entity", "status").isEmpty());
        // A prefix longer than the text, or an empty prefix, leaves the text unchanged, and null
        // text gives null.
        assertEquals("ab", MetadataUtil.deletePreNumber("ab", "abc"));
        assertEquals("ab", MetadataUtil.deletePreNumber("ab", ""));
        assertNull(MetadataUtil.deletePreNumber(null, "a"));
        assertNull(MetadataUtil.slipNumber(null));
    }

    @Test
    void historyDataFlattening() {
        Map<String, Object> row = new HashMap<>();
        // The ewblxh value 2 becomes the sequence part of the key, giving tcvat_zb#2#xse; the
        // flattened map ends with two entries for these inputs.
        row.put("ewblxh", 2);
        row.put("xse", "100");
        row.put("empty", null);
        Map<String, Object> history = new HashMap<>();
        history.put("tcvat_zb", Collections.singletonList(row));
        history.put("tcvat_fb", Collections.emptyList());
        Map<String, Object> plate = HistoryDataUtils.embeded2Plate(history, "#");
        assertEquals("100", plate.get("tcvat_zb#2#xse"));
        assertEquals(2, plate.size());

        Map<String, Object> noSeq = new HashMap<>();
        noSeq.put("xse", "5");
        // Here the name of the sequence field is an argument. A row without it is keyed as
        // entity#field, such as tcvat_zb#xse, and the sequence field itself never appears among
        // the keys.
        Map<String, Object> multi = HistoryDataUtils.embeded2PlateForMulti(
                Collections.singletonMap("tcvat_zb", Arrays.asList(row, noSeq)), "#", "ewblxh");
        assertEquals("100", multi.get("tcvat_zb#2#xse"));
        assertEquals("5", multi.get("tcvat_zb#xse"));
        assertFalse(multi.keySet().stream().anyMatch(key -> key.contains("ewblxh")));
    }

    @Test
    void templateData() {
        // dataToMap keys each value as entity#ewblxh#field. The scale 2 set for amount in register
        // turns 12.345 into 12.35, and the scale 4 pads rate 0.13 to 0.1300; the row with sbbid 8
        // is filtered out.
        save("tsate_test", "ewblxh", "1", "name", "甲", "amount", new BigDecimal("12.345"), "rate", "0.13", "sbbid", 7L);
        save("tsate_test", "ewblxh", "2", "name", null, "amount", "x", "sbbid", 8L);
        Map<String, String> map = TemplateUtils.dataToMap("tsate_test", "#", new QFilter("sbbid", "=", 7L).toArray());
        assertEquals("12.35", map.get("tsate_test#1#amount"));
        assertEquals("0.1300", map.get("tsate_test#1#rate"));
        assertEquals("甲", map.get("tsate_test#1#name"));
        // No row matches sbbid 9, so the map is empty.
        assertTrue(TemplateUtils.dataToMap("tsate_test", "#", new QFilter("sbbid", "=", 9L).toArray()).isEmpty());

        Map<String, Object> data = new HashMap<>();
        data.put("tsate_test#1#amount", "3.456");
        data.put("tsate_test#1#name", null);
        // dealData rewrites the map in place, looking up each key's field in the registered
        // metadata: 3.456 becomes 3.46 for the scale-2 amount, and a null text becomes empty.
        TemplateUtils.dealData("#", data);
        assertEquals("3.46", data.get("tsate_test#1#amount"));
        assertEquals("", data.get("tsate_test#1#name"));

        Map<String, Object> raw = new HashMap<>();
        raw.put("tpo_declare_main_tsc#1#xse", 10);
        raw.put("tpo_declare_main_tsc#1#bz", null);
        // convertMap turns null values into empty strings, and dealMultiData returns string values
        // under keys whose separators become underscores, as in tpo_declare_main_tsc_1_xse.
        assertEquals("", TemplateUtils.convertMap(raw).get("tpo_declare_main_tsc#1#bz"));
        assertEquals("10", TemplateUtils.dealMultiData(raw).get("tpo_declare_main_tsc_1_xse"));

        EntityField amount = fields(MetadataUtil.getEntityById("tsate_test")).get("amount");
        // With a field, its scale 2 is added to the base pattern as .00; with no field, the given
        // fallback x is returned.
        assertEquals("#####0.00", TemplateUtils.getDecimalFormatByMetadataScale(amount, "#####0", "x"));
        assertEquals("x", TemplateUtils.getDecimalFormatByMetadataScale(null, "#####0", "x"));
        // The integer 1 is formatted with the amount scale as 1.00.
        assertEquals("1.00", TemplateUtils.dataFormatPreSave(1, amount));
        assertTrue(TemplateUtils.getBaseFieldLast().contains("sbbid"));
    }

    @Test
    void dealDataNormalisesEachFieldType() {
        Map<String, Object> data = new HashMap<>();
        // The field part of each key selects the rule. A bare date for a date-time field gains
        // 00:00:00, a date-time for a date field is cut to the day, and the dash or 0.00 becomes
        // null for date fields. For the long, integer and base data fields, 0.00, empty or the
        // dash becomes 0; text turns the dash into empty; an empty decimal becomes zero at scale
        // 4; abc is kept.
        data.put("tsate_test#1#stamp", "2026-03-01");
        data.put("tsate_test#2#stamp", "──");
        data.put("tsate_test#1#day", "2026-03-01 10:20:30");
        data.put("tsate_test#2#day", "0.00");
        data.put("tsate_test#1#id", "0.00");
        data.put("tsate_test#2#id", "42");
        data.put("tsate_test#1#count", "");
        data.put("tsate_test#1#org", "──");
        data.put("tsate_test#1#name", "──");
        data.put("tsate_test#1#rate", "");
        data.put("tsate_test#2#rate", "abc");
        // The entity other is not registered, so its value is left as it is.
        data.put("other#1#x", "kept");
        TemplateUtils.dealData("#", data);
        assertEquals("2026-03-01 00:00:00", data.get("tsate_test#1#stamp"));
        assertNull(data.get("tsate_test#2#stamp"));
        assertEquals("2026-03-01", data.get("tsate_test#1#day"));
        assertNull(data.get("tsate_test#2#day"));
        assertEquals("0", data.get("tsate_test#1#id"));
        assertEquals("42", data.get("tsate_test#2#id"));
        assertEquals("0", data.get("tsate_test#1#count"));
        assertEquals("0", data.get("tsate_test#1#org"));
        assertEquals("", data.get("tsate_test#1#name"));
        assertEquals("0.0000", data.get("tsate_test#1#rate"));
        assertEquals("abc", data.get("tsate_test#2#rate"));
        assertEquals("kept", data.get("other#1#x"));
        // A date-time without seconds is refused with IllegalArgumentException, while a bare date
        // is accepted above.
        Map<String, Object> minutesOnly = new HashMap<>(Collections.singletonMap("tsate_test#1#stamp", "2024-03-05 13:04"));
        assertThrows(IllegalArgumentException.class, () -> TemplateUtils.dealData("#", minutesOnly));
    }

    @Test
    void dataFormatPreSaveByType() {
        Map<String, EntityField> fields = fields(MetadataUtil.getEntityById("tsate_test"));
        // The date-time field keeps seconds and the date field keeps only the day. A non-numeric
        // text under amount passes through, 7L with no field gives "7", and null stays null.
        Date date = DateUtils.stringToDate("2026-05-06 07:08:09");
        assertEquals("2026-05-06 07:08:09", TemplateUtils.dataFormatPreSave(date, fields.get("stamp")));
        assertEquals("2026-05-06", TemplateUtils.dataFormatPreSave(date, fields.get("day")));
        assertEquals("n/a", TemplateUtils.dataFormatPreSave("n/a", fields.get("amount")));
        assertEquals("7", TemplateUtils.dataFormatPreSave(7L, null));
        assertNull(TemplateUtils.dataFormatPreSave(null, fields.get("amount")));
    }
}
