package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Stand-in for the host platform's data service: whole objects (copies) out of the in-memory store
 * of SaveServiceHelper. The select list is not applied: the store's objects are the whole objects.
 */
public class BusinessDataServiceHelper {

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return SaveServiceHelper.stored(entityName).stream()
                .filter(obj -> QFilter.testAll(filters, obj))
                .map(BusinessDataServiceHelper::copy)
                .toArray(DynamicObject[]::new);
    }

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        DynamicObject[] objs = load(entityName, selectProperties, filters);
        return objs.length == 0 ? null : objs[0];
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        return loadSingle(entityName, "", new QFilter[]{new QFilter("id", "=", pk)});
    }

    /**
     * Keyed by id.
     */
    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject obj : load(entityName, selectProperties, filters)) {
            map.put(obj.get("id"), obj);
        }
        return map;
    }

    private static DynamicObject copy(DynamicObject obj) {
        DynamicObject copy = new DynamicObject(obj.getEntityName());
        obj.getPropertyNames().forEach(name -> copy.set(name, obj.get(name)));
        return copy;
    }
}
