package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Stand-in for the host platform's query service: rows out of the in-memory store of
 * SaveServiceHelper that hold exactly the selected names. "a.b as c" names the column c, a
 * selected reference gives its id, and "*" selects every name the object holds.
 */
public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject obj : SaveServiceHelper.stored(entityName)) {
            if (!QFilter.testAll(filters, obj)) {
                continue;
            }
            DynamicObject row = new DynamicObject(entityName);
            for (String field : selectFields.split(",")) {
                String[] parts = field.trim().split("\\s+(?i:as)\\s+");
                if ("*".equals(parts[0])) {
                    obj.getPropertyNames().forEach(name -> row.set(name, column(obj, name)));
                } else {
                    row.set(parts[parts.length - 1].trim(), column(obj, parts[0]));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entityName, selectFields, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Object column(DynamicObject obj, String path) {
        Object value = obj.get(path);
        return value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value;
    }
}
