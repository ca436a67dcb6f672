package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;

/**
 * Stand-in for the host platform's save service: keeps the saved objects in memory, by entity
 * name and id. It is the one store that every data stand-in reads.
 */
public class SaveServiceHelper {
    private static final Map<String, Map<String, DynamicObject>> STORE = new ConcurrentHashMap<>();

    /**
     * Saves each object under its entity; an object without an id (null or 0) gets a new one.
     */
    public static DynamicObject[] save(DynamicObject[] objs) {
        for (DynamicObject obj : objs) {
            if (obj.getLong("id") == 0L) {
                obj.set("id", DB.genLongId(obj.getEntityName()));
            }
            STORE.computeIfAbsent(obj.getEntityName(), k -> new LinkedHashMap<>()).put(obj.getString("id"), obj);
        }
        return objs;
    }

    /** Stand-in only: the saved objects of one entity, in the order they were first saved. */
    public static Collection<DynamicObject> stored(String entityName) {
        return new ArrayList<>(STORE.getOrDefault(entityName, new LinkedHashMap<>()).values());
    }

    /** Stand-in only: empties the store, for tests. */
    public static void clear() {
        STORE.clear();
    }
}
