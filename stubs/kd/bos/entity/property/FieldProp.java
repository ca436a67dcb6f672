package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * Stand-in for the host platform's field property, the base of the field types.
 */
public class FieldProp extends DynamicProperty {
    private boolean mustInput;

    public boolean isMustInput() {
        return mustInput;
    }

    /** Stand-in only: for the example and tests. */
    public void setMustInput(boolean mustInput) {
        this.mustInput = mustInput;
    }
}
