package kd.bos.dataentity.metadata.clr;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * Stand-in for the host platform's property list of an entity, in declaration order.
 */
public class DataEntityPropertyCollection extends ArrayList<IDataEntityProperty> {

    /**
     * Null when no property has the name.
     */
    public IDataEntityProperty get(String name) {
        return stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }
}
