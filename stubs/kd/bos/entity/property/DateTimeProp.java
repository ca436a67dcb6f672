package kd.bos.entity.property;

/**
 * Stand-in for the host platform's date-and-time field.
 */
public class DateTimeProp extends FieldProp {
    private String dateFormat;

    public String getDateFormat() {
        return dateFormat;
    }

    /** Stand-in only: for the example and tests. */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
}
