/*
 * Wraps the platform permission services for the current user. The methods find organizations the
 * user holds a permission on, or check a specific permission. Each method first turns an app
 * number into an app id through AppMetadataCache. If that lookup throws, it uses the app id from
 * the entity's metadata instead. A blank app number leaves the app id null. The view-based
 * overloads read the app number from the form's show parameter. They also read the entity id from
 * the view.
 */
package kd.taxc.tsate.common.util;

import kd.bos.context.RequestContext;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.taxc.bdtaxr.common.dto.TaxResult;
import kd.taxc.bdtaxr.common.helper.bos.perm.PermDataServiceHelper;

import org.apache.commons.lang3.StringUtils;

public class PermissionUtils {

    private static Log logger = LogFactory.getLog(PermissionUtils.class);

    public static HasPermOrgResult getAllPermOrgs(IFormView view) {
        // Uses a fixed permission item id for callers that pass only a view.
        return getAllPermOrgs(view, "47150e89000000ac");
    }


    /**
     * The user is the current request user. Its id string is parsed with Long.parseLong.
     */
    public static HasPermOrgResult getAllPermOrgs(String appNumber, String entityid, String perm) {
        long userId = Long.parseLong(RequestContext.get().getUserId());

        return getAllPermOrgsByUserId(appNumber, entityid, perm, userId);
    }

    public static HasPermOrgResult getAllPermOrgsByUserId(String appNumber, String entityid, String perm, Long userId) {

        String appid = null;
        // A blank app number skips the lookup, and a null app id is then passed on. When
        // getAppInfo fails, the app id is taken from the entity's metadata instead. That fallback
        // itself throws if entityid has no metadata.
        if (!StringUtils.isBlank(appNumber)) {
            try {
                appid = AppMetadataCache.getAppInfo(appNumber).getId();

            } catch (Exception ex) {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityid);
                appid = mainEntityType.getAppId();
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
            }
        }

        // A null or empty userId falls back to the current request user.
        userId = EmptyCheckUtils.isEmpty(userId) ? Long.valueOf(RequestContext.get().getUserId()) : userId;
        return PermissionServiceHelper.getAllPermOrgs(userId, appid, entityid, perm);
    }

    /**
     * 查询所有当前可用权限组织
     *
     * @param view
     * @return
     */
    public static HasPermOrgResult getAllPermOrgs(IFormView view, String perm) {
        String appNumber = view.getFormShowParameter().getAppId();
        String appid = null;
        String entityid = view.getEntityId();
        // For a list view, the bill form id is used rather than the list's own entity id, so
        // permissions are checked on the bill behind the list.
        if (view instanceof ListView) {
            entityid = ((ListView) view).getBillFormId();
        }

        if (!StringUtils.isBlank(appNumber)) {
            try {
                appid = AppMetadataCache.getAppInfo(appNumber).getId();

            } catch (Exception ex) {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityid);
                appid = mainEntityType.getAppId();
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
            }
        }

        long userId = Long.parseLong(RequestContext.get().getUserId());
        return PermissionServiceHelper.getAllPermOrgs(userId, appid, entityid, perm);
    }

    /**
     * Unlike the two-argument view overload, the caller supplies the entity id. It is also used
     * for the metadata fallback. The ListView substitution does not happen here.
     */
    public static HasPermOrgResult getAllPermOrgs(IFormView view, String entityId, String perm) {

        String appNumber = view.getFormShowParameter().getAppId();
        String appid = null;

        if (!StringUtils.isBlank(appNumber)) {
            try {
                appid = AppMetadataCache.getAppInfo(appNumber).getId();
            } catch (Exception ex) {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityId);
                appid = mainEntityType.getAppId();
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
            }
        }

        long userId = Long.parseLong(RequestContext.get().getUserId());
        return PermissionServiceHelper.getAllPermOrgs(userId, appid, entityId, perm);
    }

    /**
     * 判断有无某些权限
     *
     * @param view
     * @return
     */
    public static boolean hasSpecificPerm(IFormView view, String perm) {

        String appNumber = view.getFormShowParameter().getAppId();
        String appid = null;
        String entityid = view.getEntityId();
        if (view instanceof ListView) {
            entityid = ((ListView) view).getBillFormId();
        }

        if (!StringUtils.isBlank(appNumber)) {
            try {
                appid = AppMetadataCache.getAppInfo(appNumber).getId();

            } catch (Exception ex) {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityid);
                appid = mainEntityType.getAppId();
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
            }
        }
        // Reads the current user id directly as a long from the context, not by parsing the id
        // string.
        long userId = RequestContext.get().getCurrUserId();
        return PermissionServiceHelper.hasSpecificPerm(userId, appid, entityid, perm);
    }

    /**
     * Checks the permission for the current user in the context's current organization through
     * PermDataServiceHelper.
     */
    public static Boolean checkPermission(String appNumber, String entityNum, String permItemId) {

        String appid = null;

        if (!StringUtils.isBlank(appNumber)) {
            try {
                appid = AppMetadataCache.getAppInfo(appNumber).getId();
            } catch (Exception ex) {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityNum);
                appid = mainEntityType.getAppId();
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
            }
        }
        long userId = RequestContext.get().getCurrUserId();
        long orgId = RequestContext.get().getOrgId();
        TaxResult<Boolean> booleanTaxResult = PermDataServiceHelper.checkPermission(userId, orgId, appid, entityNum, permItemId);
        // On success, returns whatever Boolean the result carries. Any unsuccessful result becomes
        // false.
        if (booleanTaxResult.isSuccess()) {
            return booleanTaxResult.getData();
        }
        return false;
    }

    /**
     * Same check, but the caller chooses the organization. A failed app lookup here falls back to
     * the entity's app id without logging.
     */
    public static Boolean checkPermission(Long orgId, String appNumber, String entityNum, String permItemId) {

        String appid = null;
        if (!StringUtils.isBlank(appNumber)) {
            try {
                appid = AppMetadataCache.getAppInfo(appNumber).getId();
            } catch (Exception ex) {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityNum);
                appid = mainEntityType.getAppId();
            }
        }
        long userId = RequestContext.get().getCurrUserId();
        TaxResult<Boolean> booleanTaxResult = PermDataServiceHelper.checkPermission(userId, orgId, appid, entityNum, permItemId);
        if (booleanTaxResult.isSuccess()) {
            return booleanTaxResult.getData();
        }
        return false;
    }

}
