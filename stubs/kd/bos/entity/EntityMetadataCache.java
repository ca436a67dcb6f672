package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's metadata cache: the entity types registered with it.
 */
public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    /**
     * Null for an entity that was never registered.
     */
    public static MainEntityType getDataEntityType(String entityName) {
        return TYPES.get(entityName);
    }

    /** Stand-in only: the example and tests register their entity types with it. */
    public static void register(MainEntityType type) {
        TYPES.put(type.getName(), type);
    }
}
