package kd.bos.entity.property;

/**
 * Stand-in for the host platform's text field.
 */
public class TextProp extends FieldProp {
    private int maxLenth;

    public int getMaxLenth() {
        return maxLenth;
    }

    /** Stand-in only: for the example and tests. */
    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }
}
