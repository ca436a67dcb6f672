/*
 * Tests the platform-facing helpers: job submission through JobUtils, operation logging through
 * LogUtil, organisation and permission checks through PermissionUtils, path look-up and conversion
 * through JsonUtil, and the default methods of ITsateUpgradService. Before each test, setUp resets
 * the request context to user 10001 and org 100, drains queued jobs from JobClient and clears
 * permission grants. Because of that, job counts and grants seen in a test come only from that
 * test. The permission tests register an app number or an entity type in the metadata caches
 * before granting, and view builds a minimal IFormView that carries only an app number and an
 * entity id.
 */
package kd.taxc.tsate.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.mvc.list.ListView;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.executor.JobClient;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.taxc.tsate.common.upgrade.ITsateUpgradService;
import kd.taxc.tsate.common.upgrade.UpgradeResult;
import kd.taxc.tsate.common.util.JobUtils;
import kd.taxc.tsate.common.util.JsonUtil;
import kd.taxc.tsate.common.util.LogUtil;
import kd.taxc.tsate.common.util.PermissionUtils;

/** Jobs 19 to 23: jobs, operation log, permissions, JSON and the upgrade-service contract. */
class PlatformServicesTest {

    /**
     * An opaque permission item id; each grant and check in this class passes this same string.
     */
    private static final String PERM = "47150e89000000ac";

    @BeforeEach
    void setUp() {
        StandIns.reset();
        // drain empties the job queue here; in directDeclareJobs it also returns the queued jobs
        // in submission order.
        JobClient.drain();
        PermissionServiceHelper.clearGrants();
    }

    @Test
    void directDeclareJobs() {
        Map<String, Object> params = new HashMap<>();
        params.put("sbbid", 7L);
        // submitJob queues one job and returns its id, and submitJobs queues one job per map, so
        // three jobs are queued in all, each with a distinct id.
        String id = JobUtils.submitJob(params);
        JobUtils.submitJobs(Arrays.asList(Collections.singletonMap("flag", "synuser"), Collections.singletonMap("flag", "other")));
        List<JobInfo> jobs = JobClient.drain();
        assertEquals(3, jobs.size());
        assertEquals(3, jobs.stream().map(JobInfo::getId).distinct().count());
        // The first job is the one whose id submitJob returned. Its params pass through unchanged,
        // it names DirectDeclareTask, and it runs as user 10001 from the context that reset sets.
        assertEquals(id, jobs.get(0).getId());
        assertEquals("直连申报", jobs.get(0).getName());
        assertEquals(7L, jobs.get(0).getParams().get("sbbid"));
        assertEquals("kd.taxc.tsate.formplugin.task.DirectDeclareTask", jobs.get(0).getTaskClassname());
        assertEquals(10001L, jobs.get(0).getRunByUserId());
        // A map with flag "synuser" gives a job named 同步用户, while the flag "other" keeps the 直连申报
        // name.
        assertEquals("同步用户", jobs.get(1).getName());
        assertEquals("直连申报", jobs.get(2).getName());
    }

    @Test
    void operationLog() {
        LogUtil.insertOperateLog("tsate_declare_record", "SB-1", "申报", "提交申报");
        // The ILogService from ServiceFactory is cast to its in-memory form so that the written
        // entries can be read; the entry just inserted is the last one.
        List<AppLogInfo> logs = ((ServiceFactory.MemoryLogService) ServiceFactory.getService(ILogService.class)).getLogs();
        AppLogInfo log = logs.get(logs.size() - 1);
        // LogUtil fills in the app id tsate itself; the entity, bill number, operation name and
        // description come from its four arguments in that order.
        assertEquals("tsate", log.getBizAppID());
        assertEquals("tsate_declare_record", log.getBizObjID());
        assertEquals("SB-1", log.getModifyBillNo());
        assertEquals("申报", log.getOpName());
        assertEquals("提交申报", log.getOpDescription());
    }

    /**
     * Builds an IFormView that implements only the two methods the permission helpers call here;
     * its show parameter carries just appNumber.
     */
    private static IFormView view(String appNumber, String entityId) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setAppId(appNumber);
        return new IFormView() {
            @Override
            public FormShowParameter getFormShowParameter() {
                return parameter;
            }

            @Override
            public String getEntityId() {
                return entityId;
            }
        };
    }

    @Test
    void permissions() {
        // The app number tsate maps to the app id app-tsate, and grants are keyed by that id, so a
        // look-up by app number must pass through this cache.
        AppMetadataCache.register("tsate", "app-tsate");
        // User 10001 holds PERM in org 100 and view in org 200, so the org that comes back tells
        // which permission a call checked.
        PermissionServiceHelper.grant(10001L, "app-tsate", "tsate_declare_record", PERM, 100L);
        PermissionServiceHelper.grant(10001L, "app-tsate", "tsate_declare_record", "view", 200L);
        FormShowParameter parameter = new FormShowParameter();
        parameter.setAppId("tsate");
        IFormView list = new ListView(parameter, "bos_list", "tsate_declare_record");

        // The view-only form returns org 100, which matches the PERM grant rather than the view
        // grant.
        assertEquals(Collections.singletonList(100L), PermissionUtils.getAllPermOrgs(view("tsate", "tsate_declare_record")).getHasPermOrgs());
        assertEquals(Collections.singletonList(100L), PermissionUtils.getAllPermOrgs(list, PERM).getHasPermOrgs());
        assertEquals(Collections.singletonList(200L), PermissionUtils.getAllPermOrgs(list, "tsate_declare_record", "view").getHasPermOrgs());
        assertEquals(Collections.singletonList(200L), PermissionUtils.getAllPermOrgs("tsate", "tsate_declare_record", "view").getHasPermOrgs());
        // With a null user id, the result matches the grant held by user 10001 of the request
        // context.
        assertEquals(Collections.singletonList(100L), PermissionUtils.getAllPermOrgsByUserId("tsate", "tsate_declare_record", PERM, null).getHasPermOrgs());
        assertTrue(PermissionUtils.hasSpecificPerm(list, "view"));
        assertTrue(PermissionUtils.checkPermission("tsate", "tsate_declare_record", PERM));
        // With an org id, checkPermission looks only inside that org, and view is held in org 200.
        assertTrue(PermissionUtils.checkPermission(200L, "tsate", "tsate_declare_record", "view"));
    }

    @Test
    void permissionMissesAndAppFallback() {
        // In this test the app cache knows no app numbers; only the entity type records app-tsate.
        MainEntityType record = new MainEntityType("tsate_declare_record");
        record.setAppId("app-tsate");
        EntityMetadataCache.register(record);
        PermissionServiceHelper.grant(10001L, "app-tsate", "tsate_declare_record", PERM, 100L);
        // An app number the cache does not know falls back to the entity's own app.
        assertEquals(Collections.singletonList(100L), PermissionUtils.getAllPermOrgs(view("unknown", "tsate_declare_record")).getHasPermOrgs());
        // The entity fallback still finds nothing for user 20002, who has no grants.
        assertTrue(PermissionUtils.getAllPermOrgsByUserId("unknown", "tsate_declare_record", PERM, 20002L).getHasPermOrgs().isEmpty());
        // A null app number gives an empty org list, even though the entity's app is known.
        assertTrue(PermissionUtils.getAllPermOrgs(view(null, "tsate_declare_record")).getHasPermOrgs().isEmpty());
        // Only PERM was granted here, so view fails; PERM asked for in org 200 also fails, because
        // the grant is in org 100.
        assertFalse(PermissionUtils.hasSpecificPerm(view("unknown", "tsate_declare_record"), "view"));
        assertFalse(PermissionUtils.checkPermission(200L, "unknown", "tsate_declare_record", PERM));
    }

    @Test
    void json() {
        JSONObject json = JSONObject.parseObject("{\"user\":{\"name\":\"Tom\",\"age\":18,\"role\":[\"User\",\"Admin\"],\"teams\":[{\"id\":\"t1\"}]}}");
        // Paths use dots for nested keys and [n] for zero-based array elements, and the value is
        // returned as the requested class.
        assertEquals("Admin", JsonUtil.getJsonData(json, "user.role[1]", String.class));
        assertEquals("t1", JsonUtil.getJsonData(json, "user.teams[0].id", String.class));
        assertEquals(18, JsonUtil.getJsonData(json, "user.age", Integer.class));
        // toJson writes compact JSON with no spaces, and fromJson parses it back into the
        // requested Map class.
        assertEquals("{\"a\":1}", JsonUtil.toJson(Collections.singletonMap("a", 1)));
        assertEquals("Tom", JsonUtil.fromJson("{\"name\":\"Tom\"}", Map.class).get("name"));
    }

    @Test
    void jsonPathMisses() {
        JSONObject json = JSONObject.parseObject("{\"user\":{\"name\":\"Tom\",\"age\":18,\"role\":[\"User\"]}}");
        // Each miss gives null rather than an exception: a number asked for as String, a missing
        // key on the way, an index past the end, an index on a non-array, a dot into an array or a
        // string, and a missing leaf.
        assertNull(JsonUtil.getJsonData(json, "user.age", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.missing.x", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.role[1]", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.name[0]", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.other[0]", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.role.x", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.name.x", String.class));
        assertNull(JsonUtil.getJsonData(json, "user.missing", String.class));
    }

    @Test
    void upgradeServiceDefaults() {
        // Only getName and upgrade are implemented; getExplain and getResult come from the
        // interface defaults.
        ITsateUpgradService service = new ITsateUpgradService() {
            @Override
            public String getName() {
                return "参数加密升级";
            }

            @Override
            public void upgrade(String executionId) {
            }
        };
        // The default explanation equals getName, and the default result reports success with a
        // fixed message saying that results cannot be fetched.
        assertEquals("参数加密升级", service.getExplain());
        UpgradeResult result = service.getResult("e1");
        assertTrue(result.isSuccess());
        assertEquals("当前任务不支持获取任务结果。", result.getMessage());
    }
}
