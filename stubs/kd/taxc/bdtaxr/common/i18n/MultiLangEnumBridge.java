package kd.taxc.bdtaxr.common.i18n;

import kd.bos.dataentity.resource.ResManager;

/**
 * Stand-in for the tax product's language bridge of enum texts: loads the text through ResManager.
 */
public class MultiLangEnumBridge {
    private final String description;
    private final String resourceID;
    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(description, resourceID, systemType);
    }
}
