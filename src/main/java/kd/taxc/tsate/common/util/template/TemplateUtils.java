/*
 * Converts tax-form entity rows into flat string maps and normalises such maps by field type,
 * using entity metadata from MetadataUtil. dataToMap queries an entity and builds keys from the
 * entity id, the ewblxh row number and the field id, joined by a separator, formatting each value
 * with dataFormatPreSave. dealData later splits keys of that shape to find each field's type and
 * rewrites the values in place. Both paths format Decimal and Amount fields with a pattern whose
 * decimal places come from the field's scale, rounding half up. dealMultiData sends a map through
 * the declare-data multi-table conversion and falls back to the input when that fails.
 */
package kd.taxc.tsate.common.util.template;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.taxc.bdtaxr.common.dto.TaxResult;
import kd.taxc.bdtaxr.common.enums.MultiTableEnum;
import kd.taxc.bdtaxr.common.helper.tpo.declare.DeclareDataServiceHelper;
import kd.taxc.tsate.common.metadata.MetadataUtil;
import kd.taxc.tsate.common.metadata.domain.EntityField;
import kd.taxc.tsate.common.metadata.domain.EntityInfo;
import kd.taxc.tsate.common.util.DateUtils;
import kd.taxc.tsate.common.util.EmptyCheckUtils;

/**
 * 模版操作工具
 */
public class TemplateUtils {

    private static Log logger = LogFactory.getLog(TemplateUtils.class);

    public static final String EWBLXH = "ewblxh";
    /**
     * Separator for keys of saved data, as in the tcvat_nsrxx#1#… keys below; the next constant
     * holds an underscore alternative.
     */
    public static final String SPLIT_STRING_SAVE = "#";
    public static final String SPLIT_STRING_SHOW = "_";
    /**
     * 税率扩大100倍
     */
    public static final int TAXRATE_EXPANDED_TIMES = 100;
    /**
     * Used by dealData in place of empty or placeholder numeric values, which are then formatted
     * to the field's scale.
     */
    public static final BigDecimal DEFAULT_VALUE = new BigDecimal("0.00");
    public static final BigDecimal COMPARE_STANDARD_VALUE = new BigDecimal("1.00");

    /**
     * Matches ASCII and full-width brackets or parentheses, straight and curly double quotes, and
     * slashes.
     */
    public static final Pattern FIELDNAME_Pattern = Pattern.compile("[\\[\\]()（）\"“”/]");

    /** 默认的金额格式 */
    public static final String DEFAULT_DECIMAL_FORMAT = "#####0.00";
    /**
     * Base patterns with no decimals; getDecimalFormatByMetadataScale appends the scale's decimal
     * places to one of them, and the micrometer form also groups thousands with commas.
     */
    public static final String DECIMAL_INIT_FORMAT = "#####0";
    public static final String MICROMETER_DECIMAL_INIT_FORMAT = "###,##0";

    public static final int GET_TEMPLATE_MODEL_START = 1;
    public static final int GET_TEMPLATE_MODEL_END = 0;

    private static final Set<String> BASE_FIELD_LAST = new HashSet<>();
    
    /**
     * Keys in the entityId#ewblxh#fieldId form that dataToMap builds with the # separator.
     */
    private static final String TCVAT_NSRXX_EWBLXH = "tcvat_nsrxx#1#ewblxh";
    private static final String TCVAT_NSRXX_MODIFYTIME = "tcvat_nsrxx#1#modifytime";
    private static final String TCVAT_NSRXX_MODIFIER = "tcvat_nsrxx#1#modifier";
    private static final String TCVAT_NSRXX_BQYBTSE = "tcvat_nsrxx#1#bqybtse";
    private static final String TCVAT_SB_FJSF_BQYBSE = "tcvat_sb_fjsf#9#bqybse";

    
    static {
        BASE_FIELD_LAST.add("id");
        BASE_FIELD_LAST.add("ewblxh");
        BASE_FIELD_LAST.add("ewblname");
        BASE_FIELD_LAST.add("sbbid");
    }

    /**
     * Returns the shared mutable set itself, so a change made by one caller is seen by every later
     * caller.
     */
    public static Set<String> getBaseFieldLast() {
        return BASE_FIELD_LAST;
    }

    /**
     * Description: 将数据转换为以实体id，行序号和字段id组合为key的map
     */
    public static Map<String, String> dataToMap(String entityId, String splitStr, QFilter[] filters) {
        Map<String, String> dataMap = new HashMap<>();
        // Metadata drives the output: only fields listed in the entity info and present on a
        // queried row produce keys.
        EntityInfo entityInfo = MetadataUtil.getEntityById(entityId);
        String allFieldToQuery = MetadataUtil.getAllFieldString(entityId);
        DynamicObjectCollection collection = QueryServiceHelper.query(entityId, allFieldToQuery, filters);
        // A null or empty query result yields an empty map.
        if (collection != null && !collection.isEmpty()) {
            for (DynamicObject dObject : collection) {
                String ewbxh = dObject.getString("ewblxh");
                for (EntityField field : entityInfo.getFieldList()) {
                    // The field named entryentity is always skipped, as are fields missing from
                    // the query result.
                    if ("entryentity".equals(field.getFieldId()) || !dObject.containsProperty(field.getFieldId())) {
                        continue;
                    }
                    Object obj = dObject.get(field.getFieldId());
                    // Example: entity tcvat_nsrxx, separator #, row 1 and field bqybtse give
                    // tcvat_nsrxx#1#bqybtse; rows sharing an ewblxh overwrite each other's keys.
                    String key = entityId + splitStr + ewbxh + splitStr + field.getFieldId();
                    // Null values produce no entry at all rather than an empty string.
                    if (obj != null) {
                        dataMap.put(key, dataFormatPreSave(obj, field));
                    }
                }
            }
        }
        return dataMap;
    }

    /**
     * Description: 按字段类型规范化数据值
     */
    public static void dealData(String splitStr, Map<String, Object> data) {
        // Values are replaced through Map.Entry.setValue, so the caller's map is rewritten while
        // it is iterated.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // entityId + splitStr + ewblxh + splitStr + fieldId
            String key = entry.getKey();
            // split treats the separator as a regular expression; every key needs at least three
            // parts, with the entity id first and the field id third.
            String[] splitKey = key.split(splitStr);
            EntityInfo entityInfo = MetadataUtil.getEntityById(splitKey[0]);
            // Keys whose entity is unknown to the metadata keep their value untouched.
            if (entityInfo == null) {
                continue;
            }
            for (EntityField entityField : entityInfo.getFieldList()) {
                String fieldId = splitKey[2];
                String fieldType = entityField.getFieldType();
                // Only the metadata field whose id equals the key's third part is processed; the
                // other fields are passed over.
                if (fieldId.equals(entityField.getFieldId())) {
                    if (!"Amount".equals(entityField.getFieldType())
                            && !"Decimal".equals(entityField.getFieldType())) {
                        // DateTime strings are parsed and rewritten as yyyy-MM-dd HH:mm:ss; empty
                        // values or the ── placeholder become null.
                        if ("DateTime".equals(fieldType)) {
                            if (EmptyCheckUtils.isNotEmpty(entry.getValue()) && !"──".equals(entry.getValue())) {
                                entry.setValue(DateUtils.format(DateUtils.stringToDate((String) entry.getValue()),
                                        "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                entry.setValue(null);
                            }
                        } else if ("Date".equals(fieldType)) {
                            // Date fields turn empty values, ──, 0 and 0.00 into null, and rewrite
                            // any other value as yyyy-MM-dd.
                            if (!EmptyCheckUtils.isNotEmpty(entry.getValue()) || "──".equals(entry.getValue())
                                    || "0".equals(entry.getValue()) || "0.00".equals(entry.getValue())) {
                                entry.setValue(null);
                            } else {
                                entry.setValue(DateUtils.format(DateUtils.stringToDate((String) entry.getValue()),
                                        "yyyy-MM-dd"));
                            }
                        } else if ("Long".equals(fieldType)) {
                            // Long, Integer and Basedata fields turn blank or ── values into the
                            // string 0; Long and Integer also map 0.00 to 0, and every other value
                            // is kept as given.
                            if (EmptyCheckUtils.isEmpty(entry.getValue()) || "0.00".equals(entry.getValue())
                                    || "──".equals(entry.getValue())) {
                                entry.setValue("0");
                            }
                        } else if ("Integer".equals(fieldType)) {
                            if (EmptyCheckUtils.isEmpty(entry.getValue()) || "0.00".equals(entry.getValue())
                                    || "──".equals(entry.getValue())) {
                                entry.setValue("0");
                            }
                        } else if ("Basedata".equals(fieldType)) {
                            if (EmptyCheckUtils.isEmpty(entry.getValue()) || "──".equals(entry.getValue())) {
                                entry.setValue("0");
                            }
                        } else {
                            // Any other non-numeric type turns blank values or ── into an empty
                            // string.
                            if (EmptyCheckUtils.isEmpty(entry.getValue()) || "──".equals(entry.getValue())) {
                                entry.setValue("");
                            }
                        }
                        // Skips to the next field, so the numeric formatting below runs only for
                        // Amount and Decimal fields.
                        continue;
                    }
                    try {
                        BigDecimal bd;
                        // Example: with scale 2 the pattern is #####0.00, so 12.345 becomes 12.35
                        // under HALF_UP and a blank value becomes 0.00; with scale 0 the pattern
                        // is #####0 and 12.5 becomes 13.
                        if (EmptyCheckUtils.isNotEmpty(entry.getValue()) && !"──".equals(entry.getValue())) {
                            bd = new BigDecimal(entry.getValue().toString());
                        } else {
                            bd = DEFAULT_VALUE;
                        }
                        DecimalFormat decimalFormat =
                                new DecimalFormat(getDecimalFormatByMetadataScale(entityField, DECIMAL_INIT_FORMAT,
                                        TemplateUtils.DEFAULT_DECIMAL_FORMAT));
                        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                        entry.setValue(decimalFormat.format(bd));
                    } catch (Exception e) {
                        // A value that cannot be parsed as a number is logged and left as it was.
                        logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
                    }
                }
            }
        }
    }

    /**
     * 进行多表转换获得实体页面对应字段的值
     */
    public static Map<String, Object> dealMultiData(Map<String, Object> dataMap) {
        // Uses the model registered for the TSCOO1 entry of MultiTableEnum.
        Long modelId = MultiTableEnum.getModelIdByNumber(MultiTableEnum.TSCOO1.getModel());
        // 这里数据多表返回多表的结构map<string,string>
        Map<String, String> srcData = convertMap(dataMap);
        // The service works on string maps, so values are converted first, with null turned into
        // an empty string.
        TaxResult<Map<String, String>> taxResult = DeclareDataServiceHelper.changeToShowData(modelId, srcData);
        // On success with non-empty data, a new mutable map of the converted strings is returned;
        // otherwise the original map is returned unchanged.
        if (taxResult.isSuccess() && EmptyCheckUtils.isNotEmpty(taxResult.getData())) {
            return new HashMap<>(taxResult.getData());
        }
        return dataMap;
    }

    public static Map<String, String> convertMap(Map<String, Object> originalMap) {
        Map<String, String> newMap = new HashMap<>(16);
        for (Map.Entry<String, Object> entry : originalMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            String stringValue = value != null ? value.toString() : "";
            newMap.put(key, stringValue);
        }
        return newMap;
    }

    /**
     * Formats one stored value for dataToMap: Decimal and Amount fields by their scale, Date
     * objects by field type, and everything else by toString. A null field, or a Date in a field
     * of another type, also falls through to toString.
     */
    public static String dataFormatPreSave(Object dataObj, EntityField entityField) {
        if (dataObj == null) {
            return null;
        }
        if (entityField != null) {
            // 金额格式字段
            if ("Decimal".equals(entityField.getFieldType())
                    || "Amount".equals(entityField.getFieldType())) {
                try {
                    BigDecimal bd = new BigDecimal(dataObj.toString());
                    DecimalFormat decimalFormat =
                            new DecimalFormat(getDecimalFormatByMetadataScale(entityField, DECIMAL_INIT_FORMAT,
                                    TemplateUtils.DEFAULT_DECIMAL_FORMAT));
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    return decimalFormat.format(bd);
                } catch (Exception e) {
                    logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
                    // A non-numeric value is returned as its plain string rather than failing the
                    // whole map.
                    return dataObj.toString();
                }
            } else if (dataObj instanceof Date && "DateTime".equals(entityField.getFieldType())) {
                return DateUtils.format((Date)dataObj, "yyyy-MM-dd HH:mm:ss");
            } else if (dataObj instanceof Date && "Date".equals(entityField.getFieldType())) {
                return DateUtils.format((Date)dataObj, "yyyy-MM-dd");
            }
        }
        return dataObj.toString();
    }

    /**
     * Description: 按字段精度生成数字格式，字段为空时返回默认格式
     */
    public static String getDecimalFormatByMetadataScale(EntityField fieldType, String initFormat,
                                                         String defaultDecimalFormat) {
        // Example: initFormat #####0 with scale 3 gives #####0.000; a scale of 0 or below adds
        // nothing and returns initFormat unchanged; a null field returns defaultDecimalFormat.
        if (null != fieldType) {
            StringBuilder format = new StringBuilder(initFormat);
            int scale = fieldType.getScale();
            for (int i = 0; i < scale; i++) {
                // The decimal point is added only before the first zero, so it appears once.
                if (i == 0) {
                    format.append('.');
                }
                format.append('0');
            }
            return format.toString();
        }
        return defaultDecimalFormat;
    }

}
