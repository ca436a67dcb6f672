/*
 * Immutable pair of a success flag and a message. The constructor is private and success(message)
 * is the only factory, so every instance made here reports isSuccess as true.
 */
package kd.taxc.tsate.common.upgrade;

/**
 * 升级任务结果
 */
public class UpgradeResult {
    private final boolean success;
    private final String message;

    private UpgradeResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static UpgradeResult success(String message) {
        return new UpgradeResult(true, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
