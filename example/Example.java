/*
 * Seeds the request context, four rows of tsate_param_setting, a two-level division chain, a
 * two-level tax organ chain and one declaration. It then prints three lookups over that data and
 * an SM4 encryption of "hello". Every row is saved before any lookup runs, because each lookup
 * reads the rows back by id. Each child is saved after its parent and points to it, so the office
 * leads up to the bureau and its address leads up to the province.
 */
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.taxc.tsate.common.helper.SbbHelper;
import kd.taxc.tsate.common.util.CommonInfoUtil;
import kd.taxc.tsate.common.util.Sm4Util;
import kd.taxc.tsate.common.util.sec.TsateParamSettingUtil;

/**
 * Puts a little data into the stand-ins and calls a handful of the module's jobs.
 * Run with: mvn -q -Pexample compile exec:java
 */
public class Example {

    public static void main(String[] args) {
        RequestContext.get().setUserId("10001");
        RequestContext.get().setTenantId("tenant1");
        RequestContext.get().setAccountId("account1");

        setting("SEC_SUFFIX", "example-suffix", "0");
        setting("SM4_DEFAULT_KEY", "0123456789abcdeffedcba9876543210", "1");
        setting("zwy_base_url", "https://zwy.example.invalid", "0");
        // The secret is stored already encoded by getEncodeValue, and under type "2" rather than
        // the "0" and "1" used above.
        setting("zwy_app_id", TsateParamSettingUtil.getEncodeValue("app-secret-42"), "2");

        DynamicObject province = save("bd_admindivision", "name", "广东省");
        DynamicObject city = save("bd_admindivision", "name", "深圳市", "parent", province);
        DynamicObject bureau = save("bastax_taxorgan", "number", "144000", "name", "广东省税务局");
        DynamicObject office = save("bastax_taxorgan", "number", "144030", "name", "深圳市税务局",
                "parent", bureau, "taxorganaddress", city);
        DynamicObject declaration = save("tpo_declare_main_tsc", "billno", "SBB-001", "taxauthority", office);

        System.out.println("settings: " + CommonInfoUtil.getCommonConfigInfo());
        System.out.println("top tax organ: " + CommonInfoUtil.getParentTaxauthorityNumberById(office.getLong("id")));
        System.out.println("declaration region: " + SbbHelper.getXzqhBySbbId(declaration.getLong("id")));
        System.out.println("SM4 of 'hello': " + Sm4Util.encryptEcb("hello"));
    }

    private static void setting(String key, String value, String type) {
        save("tsate_param_setting", "key", key, "value", value, "type", type);
    }

    /**
     * Reads nameValues as name, value pairs: for save(e, "number", "144000", "name", n), i = 0
     * sets number and i = 2 sets name. An odd count throws at i + 1, and a name that is not a
     * String throws ClassCastException. The saved copy is returned so callers can read its id.
     */
    private static DynamicObject save(String entity, Object... nameValues) {
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < nameValues.length; i += 2) {
            obj.set((String) nameValues[i], nameValues[i + 1]);
        }
        return SaveServiceHelper.save(new DynamicObject[]{obj})[0];
    }
}
