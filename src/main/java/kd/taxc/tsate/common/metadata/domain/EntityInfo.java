/*
 * Mutable holder of four string properties and an ordered list of EntityField entries. The list is
 * created once and is final, so it has no setter. addField appends in call order and keeps
 * duplicates. getFieldList returns the live list, so callers can also change it directly.
 */
package kd.taxc.tsate.common.metadata.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体信息
 */
public class EntityInfo {
    private String entityId;
    private String entityName;
    private String tableName;
    private String allFields;
    private final List<EntityField> fieldList = new ArrayList<>();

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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAllFields() {
        return allFields;
    }

    public void setAllFields(String allFields) {
        this.allFields = allFields;
    }

    public List<EntityField> getFieldList() {
        return fieldList;
    }

    public void addField(EntityField field) {
        fieldList.add(field);
    }
}
