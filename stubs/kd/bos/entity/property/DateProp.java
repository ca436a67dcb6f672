package kd.bos.entity.property;

/**
 * Stand-in for the host platform's date field, a date-and-time field without the time.
 */
public class DateProp extends DateTimeProp {
}
