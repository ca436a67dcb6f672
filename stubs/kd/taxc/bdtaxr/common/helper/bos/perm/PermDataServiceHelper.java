package kd.taxc.bdtaxr.common.helper.bos.perm;

import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's permission check: whether the user holds the permission item on
 * the entity of the app in the org, from the grants of PermissionServiceHelper.
 */
public class PermDataServiceHelper {

    public static TaxResult<Boolean> checkPermission(Long userId, Long orgId, String appId, String entityNum, String permItemId) {
        return TaxResult.success(PermissionServiceHelper.getAllPermOrgs(userId, appId, entityNum, permItemId).getHasPermOrgs().contains(orgId));
    }
}
