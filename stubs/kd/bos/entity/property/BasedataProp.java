package kd.bos.entity.property;

/**
 * Stand-in for the host platform's reference to a base-data entity.
 */
public class BasedataProp extends FieldProp {
    private String baseEntityId;
    private String displayProp;

    public String getBaseEntityId() {
        return baseEntityId;
    }

    /** Stand-in only: for the example and tests. */
    public void setBaseEntityId(String baseEntityId) {
        this.baseEntityId = baseEntityId;
    }

    public String getDisplayProp() {
        return displayProp;
    }

    /** Stand-in only: for the example and tests. */
    public void setDisplayProp(String displayProp) {
        this.displayProp = displayProp;
    }
}
