package kd.bos.entity.property;

/**
 * Stand-in for the host platform's integer field.
 */
public class IntegerProp extends FieldProp {
}
