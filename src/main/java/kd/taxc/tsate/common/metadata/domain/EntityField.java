/*
 * Mutable bean of fourteen private fields, each with a plain getter and setter and no checks;
 * EntityInfo gathers these beans into its field list. Nothing is derived or validated, so whatever
 * a caller sets is exactly what the next getter returns. Unset fields keep Java defaults: null for
 * the strings and the list, false for mustInput, and 0 for precision, scale and maxLength.
 */
package kd.taxc.tsate.common.metadata.domain;

import java.util.List;

import kd.bos.entity.ValueMapItem;

/**
 * 实体字段信息
 */
public class EntityField {
    private String entityId;
    private String entityName;
    private String fieldId;
    private String fieldName;
    private boolean mustInput;
    private String columnName;
    private String fieldType;
    /**
     * Stays 0 until setPrecision is called, so 0 can mean either unset or set to zero; scale
     * behaves the same way.
     */
    private int precision;
    private int scale;
    private String baseEntityId;
    private String displayProp;
    /**
     * The setter keeps the caller's list itself and the getter returns that same list, so edits by
     * either side show in the other. The field is null until set.
     */
    private List<ValueMapItem> comboItems;
    /**
     * As with precision, a value of 0 here cannot be told apart from an unset length.
     */
    private int maxLength;
    private String format;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isMustInput() {
        return mustInput;
    }

    public void setMustInput(boolean mustInput) {
        this.mustInput = mustInput;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getBaseEntityId() {
        return baseEntityId;
    }

    public void setBaseEntityId(String baseEntityId) {
        this.baseEntityId = baseEntityId;
    }

    public String getDisplayProp() {
        return displayProp;
    }

    public void setDisplayProp(String displayProp) {
        this.displayProp = displayProp;
    }

    public List<ValueMapItem> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ValueMapItem> comboItems) {
        this.comboItems = comboItems;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
