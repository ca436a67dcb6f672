package kd.bos.context;

/**
 * Stand-in for the host platform's request context: who is calling, for which tenant and account.
 * One context for the whole process, set by the caller.
 */
public class RequestContext {
    private static final RequestContext CURRENT = new RequestContext();

    private String userId;
    private long orgId;
    private String tenantId;
    private String accountId;
    private String clientFullContextPath;

    public static RequestContext get() {
        return CURRENT;
    }

    public static RequestContext getOrCreate() {
        return CURRENT;
    }

    public String getUserId() {
        return userId;
    }

    public long getCurrUserId() {
        return Long.parseLong(userId);
    }

    public long getOrgId() {
        return orgId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getClientFullContextPath() {
        return clientFullContextPath;
    }

    /** Stand-in only: the example and tests set the caller with these. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClientFullContextPath(String clientFullContextPath) {
        this.clientFullContextPath = clientFullContextPath;
    }
}
