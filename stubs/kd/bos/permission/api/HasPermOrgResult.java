package kd.bos.permission.api;

import java.util.List;

/**
 * Stand-in for the host platform's answer to "in which orgs does the user hold this permission".
 */
public class HasPermOrgResult {
    private final List<Long> hasPermOrgs;

    public HasPermOrgResult(List<Long> hasPermOrgs) {
        this.hasPermOrgs = hasPermOrgs;
    }

    public List<Long> getHasPermOrgs() {
        return hasPermOrgs;
    }
}
