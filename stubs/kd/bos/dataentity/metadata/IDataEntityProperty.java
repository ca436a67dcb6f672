package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;

/**
 * Stand-in for the host platform's entity property: its name, column alias and display name, and
 * whether the database ignores it.
 */
public interface IDataEntityProperty {

    String getName();

    String getAlias();

    boolean isDbIgnore();

    LocaleString getDisplayName();
}
