package kd.bos.entity.property;

/**
 * Stand-in for the host platform's long field.
 */
public class LongProp extends FieldProp {
}
