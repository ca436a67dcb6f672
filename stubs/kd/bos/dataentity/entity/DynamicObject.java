package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform's data object: named values of one entity. A dotted name such as
 * "parent.id" steps through referenced objects, and through the first row of an entry.
 */
public class DynamicObject {
    private final String entityName;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    /** Stand-in only: the entity this object belongs to, for the in-memory store. */
    public String getEntityName() {
        return entityName;
    }

    /** Stand-in only: the names this object holds, for the stand-ins that copy it. */
    public Set<String> getPropertyNames() {
        return values.keySet();
    }

    public Object get(String name) {
        if (values.containsKey(name) || !name.contains(".")) {
            return values.get(name);
        }
        int dot = name.indexOf('.');
        Object head = values.get(name.substring(0, dot));
        if (head instanceof DynamicObjectCollection && !((DynamicObjectCollection) head).isEmpty()) {
            head = ((DynamicObjectCollection) head).get(0);
        }
        return head instanceof DynamicObject ? ((DynamicObject) head).get(name.substring(dot + 1)) : null;
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public boolean containsProperty(String name) {
        return values.containsKey(name);
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Null gives 0; a referenced object gives its id.
     */
    public long getLong(String name) {
        Object value = get(name);
        if (value instanceof DynamicObject) {
            value = ((DynamicObject) value).get("id");
        }
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }
}
