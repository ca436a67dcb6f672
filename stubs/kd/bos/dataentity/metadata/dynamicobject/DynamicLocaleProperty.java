package kd.bos.dataentity.metadata.dynamicobject;

/**
 * Stand-in for the host platform's multi-language property.
 */
public class DynamicLocaleProperty extends DynamicProperty {
}
