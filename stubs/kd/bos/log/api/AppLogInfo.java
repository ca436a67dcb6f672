package kd.bos.log.api;

/**
 * Stand-in for the host platform's operation log entry. The getters are for tests, which read
 * back what was logged.
 */
public class AppLogInfo {
    private String bizAppID;
    private String bizObjID;
    private String modifyBillNo;
    private String opName;
    private String opDescription;

    public String getBizAppID() {
        return bizAppID;
    }

    public void setBizAppID(String bizAppID) {
        this.bizAppID = bizAppID;
    }

    public String getBizObjID() {
        return bizObjID;
    }

    public void setBizObjID(String bizObjID) {
        this.bizObjID = bizObjID;
    }

    public String getModifyBillNo() {
        return modifyBillNo;
    }

    public void setModifyBillNo(String modifyBillNo) {
        this.modifyBillNo = modifyBillNo;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpDescription() {
        return opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }
}
