package kd.bos.servicehelper.permission;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kd.bos.permission.api.HasPermOrgResult;

/**
 * Stand-in for the host platform's permission service: answers from the grants put in, each one
 * permission item on one entity of one app, for one user in one org.
 */
public class PermissionServiceHelper {
    private static final List<Object[]> GRANTS = new CopyOnWriteArrayList<>();

    /** Stand-in only: the example and tests grant permissions with it. */
    public static void grant(long userId, String appId, String entityNum, String permItemId, long orgId) {
        GRANTS.add(new Object[]{userId, appId, entityNum, permItemId, orgId});
    }

    /** Stand-in only: takes every grant back, for tests. */
    public static void clearGrants() {
        GRANTS.clear();
    }

    /**
     * The orgs in which the user holds the permission item on the entity of the app.
     */
    public static HasPermOrgResult getAllPermOrgs(long userId, String appId, String entityNum, String permItemId) {
        List<Long> orgs = GRANTS.stream()
                .filter(g -> g[0].equals(userId) && Objects.equals(g[1], appId) && Objects.equals(g[2], entityNum) && Objects.equals(g[3], permItemId))
                .map(g -> (Long) g[4])
                .distinct()
                .collect(Collectors.toList());
        return new HasPermOrgResult(orgs);
    }

    /**
     * Whether the user holds the permission item on the entity of the app in any org.
     */
    public static boolean hasSpecificPerm(long userId, String appId, String entityNum, String permItemId) {
        return !getAllPermOrgs(userId, appId, entityNum, permItemId).getHasPermOrgs().isEmpty();
    }
}
