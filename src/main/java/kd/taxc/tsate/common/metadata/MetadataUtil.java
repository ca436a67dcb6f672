/*
 * Reads an entity's metadata from the platform cache and turns its top-level properties into
 * descriptive records. getEntityById builds an EntityInfo with one EntityField per kept property,
 * plus a comma-joined list of their names. getAllFieldString returns only that name list. Both
 * apply the same three skip rules, so their lists match, except that getEntityById also drops
 * entry properties for one named entity. getComboItemsMap reads a combo property's value-to-label
 * pairs, and the remaining helpers cut a prefix off a number or pick one dot-separated segment.
 */
package kd.taxc.tsate.common.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.TextProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.sdk.annotation.SdkDeprecated;
import kd.taxc.tsate.common.metadata.domain.EntityField;
import kd.taxc.tsate.common.metadata.domain.EntityInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 根据元数据编码获取基础信息
 */
@SdkDeprecated
public class MetadataUtil {

    private static Log logger = LogFactory.getLog(MetadataUtil.class);

    /*
     * 获取主子表指定编码的字段信息
     */
    public static EntityInfo getEntityById(String entityid) {
        // Any exception thrown while reading metadata is logged and ends in the same null result
        // as an unknown entity, so callers cannot tell the two cases apart.
        try {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityid);
            if (mainEntityType == null) return null;
            EntityInfo entity = new EntityInfo();
            entity.setEntityId(entityid);
            if (mainEntityType.getDisplayName() != null)
                entity.setEntityName(mainEntityType.getDisplayName().getLocaleValue());
            entity.setTableName(mainEntityType.getAlias());
            DataEntityPropertyCollection mainPros = mainEntityType.getProperties();
            StringBuilder sb = new StringBuilder();
            for (IDataEntityProperty p : mainPros) {
                // A property is kept unless it has no alias and is db-ignored, is a db-ignored
                // LongProp, or has no alias and is a locale property. A db-ignored property that
                // still has an alias is therefore kept when it is not a LongProp.
                if (StringUtils.isBlank(p.getAlias()) && p.isDbIgnore()) continue;//数据库忽略字段不处理
                if (p.isDbIgnore() && p instanceof LongProp) continue; //数据库忽略的long类型属性不处理
                if (StringUtils.isBlank(p.getAlias()) && p instanceof DynamicLocaleProperty) continue; //多语言字段过滤
                // For this one entity, entry properties are left out of both the field list and
                // allFields; getAllFieldString has no such rule.
                if ("tcret_yhs_tax_source_info".equals(entityid) && p instanceof EntryProp)
                    continue;
                EntityField entityField = new EntityField();
                entityField.setEntityId(entityid);
                entityField.setEntityName(entity.getEntityName());
                entityField.setFieldId(p.getName());
                // A property without a display name leaves fieldName unset.
                if (p.getDisplayName() != null) entityField.setFieldName(p.getDisplayName().getLocaleValue());
                if (p instanceof FieldProp) {
                    FieldProp field = (FieldProp)p;
                    // Only FieldProp instances carry the must-input flag; other properties leave
                    // it at the EntityField default.
                    entityField.setMustInput(field.isMustInput());
                }
                entityField.setColumnName(p.getAlias());
                // The type is the class's simple name with every "Prop" removed, so DecimalProp
                // gives "Decimal" and BasedataProp gives "Basedata".
                entityField.setFieldType(p.getClass().getSimpleName().replaceAll("Prop",""));
                // The else-if chain fills at most one group of type-specific attributes per
                // property.
                if (p instanceof DecimalProp) {
                    DecimalProp decProp = (DecimalProp)p;
                    entityField.setPrecision(decProp.getPrecision());
                    entityField.setScale(decProp.getScale());
                    //该实体的小数字段固定按两位小数处理
                    if ("tcvat_ybnsr_zb".equals(entityid)) {
                        entityField.setScale(2);
                        // A subclass of DecimalProp would otherwise report its own simple name
                        // here; this forces the plain "Decimal" type alongside the fixed scale.
                        entityField.setFieldType("Decimal");
                    }
                }else if (p instanceof BasedataProp) {
                    BasedataProp basedataProp = (BasedataProp)p;
                    entityField.setBaseEntityId(basedataProp.getBaseEntityId());
                    entityField.setDisplayProp(basedataProp.getDisplayProp());
                }else if (p instanceof ComboProp) {
                    entityField.setComboItems(((ComboProp)p).getComboItems());
                }else if (p instanceof TextProp) {
                    entityField.setMaxLength(((TextProp)p).getMaxLenth());
                }else if (p instanceof DateTimeProp) {
                    entityField.setFormat(((DateTimeProp)p).getDateFormat());
                }
                entity.addField(entityField);
                // The comma goes before every name but the first, so names a, b, c give "a,b,c"
                // with no trailing separator.
                if (sb.length() > 0) sb.append(',');
                sb.append(p.getName());
            }
            entity.setAllFields(sb.toString());
            return entity;
        } catch (Exception e) {
            logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
        }
        return null;
    }

    //获取主子表指定编码的字段信息，字符形式，逗号分隔
    public static String getAllFieldString(String entityid) {
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityid);
        if (mainEntityType != null) {
            DataEntityPropertyCollection mainPros = mainEntityType.getProperties();
            StringBuilder sb = new StringBuilder();
            for (IDataEntityProperty p : mainPros) {
                if (StringUtils.isBlank(p.getAlias()) && p.isDbIgnore()) continue;//数据库忽略字段不处理
                if (p.isDbIgnore() && p instanceof LongProp) continue; //数据库忽略的long类型属性不处理
                if (StringUtils.isBlank(p.getAlias()) && p instanceof DynamicLocaleProperty) continue; //多语言字段过滤
                if (sb.length() > 0) sb.append(',');
                sb.append(p.getName());
            }
            return sb.toString();
        }
        // An unknown entity yields the literal " * " rather than null or an empty string.
        return " * ";
    }

    /**
     * Returns an empty map, never null, when the entity is unknown, the field is not found or the
     * property is not a ComboProp; fieldId must not be null.
     */
    public static Map<String, String> getComboItemsMap(String entityId, String fieldId) {
        Map<String, String> itemMap = new HashMap<>();
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityId);
        if (mainEntityType != null) {
            IDataEntityProperty property = null;
            // A dotted id is read as entity key, then property name. For example,
            // "entryentity.status" looks up "status" in the "entryentity" entity; segments after
            // the second are ignored.
            if (fieldId.contains(".")) {
                Map<String, EntityType> allEntities = mainEntityType.getAllEntities();
                String[] splits = fieldId.split("\\.");
                EntityType entityType = allEntities.get(splits[0]);
                property = entityType == null ? null : entityType.getProperty(splits[1]);
            } else {
                DataEntityPropertyCollection mainPros = mainEntityType.getProperties();
                property = mainPros.get(fieldId);
            }
            if (property instanceof ComboProp) {
                List<ValueMapItem> items = ((ComboProp)property).getComboItems();
                for (ValueMapItem item : items) {
                    // Keys are item values and values are the localized names; a repeated value
                    // keeps the last item's name.
                    itemMap.put(item.getValue(), item.getName().getLocaleValue());
                }
            }
        }
        return itemMap;
    }


    /**
     * Removes as many leading characters as preNumber has, without checking that mateNumber starts
     * with it. ("ab.c1", "ab.") gives "c1", while ("ab", "abc") returns "ab" unchanged because the
     * prefix is longer.
     */
    public static String deletePreNumber(String mateNumber, String preNumber) {
        if (mateNumber == null || preNumber == null) {
            return mateNumber;
        }
        if (preNumber.length() > mateNumber.length()) {
            return mateNumber;
        }
        return mateNumber.substring(preNumber.length());
    }


    /**
     * 分割字段，获取分割后的第二位 ；填写项目索引位从1开始
     * @param mateNumber
     * @return
     */
    public static String slipNumber(String mateNumber) {
        return slipNumber(mateNumber, 1);
    }

    /**
     * A null input returns null.
     */
    public static String slipNumber(String mateNumber, int index) {
        if (mateNumber == null) {
            return mateNumber;
        }
        // The split is on a literal dot and drops trailing empty strings, so index must be below
        // the segment count. "a.b.c" with 2 gives "c", while "a." with 1 throws
        // ArrayIndexOutOfBoundsException.
        String[] split = mateNumber.split("\\.");
        return split[index];
    }
}
