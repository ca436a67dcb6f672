package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityType;

/**
 * Stand-in for the host platform's entry property: rows of an entry entity.
 */
public class EntryProp extends DynamicProperty {
    private EntityType itemType;

    public EntityType getItemType() {
        return itemType;
    }

    /** Stand-in only: for the example and tests. */
    public void setItemType(EntityType itemType) {
        this.itemType = itemType;
    }
}
