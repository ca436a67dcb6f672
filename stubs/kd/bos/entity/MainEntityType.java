package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.property.EntryProp;

/**
 * Stand-in for the host platform's main entity type: an entity type of an app, with its entries.
 */
public class MainEntityType extends EntityType {
    private String appId;

    public MainEntityType(String name) {
        super(name);
    }

    public String getAppId() {
        return appId;
    }

    /** Stand-in only: the example and tests set the app with it. */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * This entity and each of its entries, by name.
     */
    public Map<String, EntityType> getAllEntities() {
        Map<String, EntityType> all = new HashMap<>();
        all.put(getName(), this);
        getProperties().stream().filter(p -> p instanceof EntryProp)
                .map(p -> ((EntryProp) p).getItemType())
                .forEach(entry -> all.put(entry.getName(), entry));
        return all;
    }
}
