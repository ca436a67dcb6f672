package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's app cache: the apps registered with it, by number.
 */
public class AppMetadataCache {
    private static final Map<String, AppInfo> APPS = new ConcurrentHashMap<>();

    /**
     * Null for an app number that was never registered.
     */
    public static AppInfo getAppInfo(String appNumber) {
        return APPS.get(appNumber);
    }

    /** Stand-in only: the example and tests register their apps with it. */
    public static void register(String appNumber, String appId) {
        APPS.put(appNumber, new AppInfo(appId));
    }
}
