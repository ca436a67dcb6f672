package kd.taxc.tsate.common;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Puts test data into the stand-ins, the way the example does.
 */
public final class StandIns {

    private StandIns() {
    }

    /** An empty store and a known caller. */
    public static void reset() {
        SaveServiceHelper.clear();
        RequestContext ctx = RequestContext.get();
        ctx.setUserId("10001");
        ctx.setOrgId(100L);
        ctx.setTenantId("t1");
        ctx.setAccountId("a1");
        ctx.setClientFullContextPath("http://localhost/ierp/");
    }

    /** Saves an object of the entity with the given name/value pairs and returns it. */
    public static DynamicObject save(String entity, Object... nameValues) {
        DynamicObject obj = row(entity, nameValues);
        return SaveServiceHelper.save(new DynamicObject[]{obj})[0];
    }

    /** An unsaved object, such as an entry row. */
    public static DynamicObject row(String entity, Object... nameValues) {
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < nameValues.length; i += 2) {
            obj.set((String) nameValues[i], nameValues[i + 1]);
        }
        return obj;
    }

    public static DynamicObject setting(String key, String value, String type) {
        return save("tsate_param_setting", "key", key, "value", value, "type", type);
    }
}
