package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * Stand-in for the host platform's list of data objects: the rows of a query or of an entry.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
