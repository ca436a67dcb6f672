package kd.bos.entity.property;

/**
 * Stand-in for the host platform's decimal field.
 */
public class DecimalProp extends FieldProp {
    private int precision;
    private int scale;

    public int getPrecision() {
        return precision;
    }

    /** Stand-in only: for the example and tests. */
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getScale() {
        return scale;
    }

    /** Stand-in only: for the example and tests. */
    public void setScale(int scale) {
        this.scale = scale;
    }
}
