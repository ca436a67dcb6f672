package kd.taxc.bdtaxr.common.helper.tcret;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's declaration data service of the tcret app: a declaration's
 * tcret_declare_main values as text, under "tcret_declare_main". No declaration gives null data.
 */
public class DeclareDataServiceHelper {

    public static TaxResult<Map<String, Object>> getProcessedDeclareData(String templateType, Long sbbId) {
        DynamicObject main = BusinessDataServiceHelper.loadSingle(sbbId, "tcret_declare_main");
        if (main == null) {
            return TaxResult.success(null);
        }
        Map<String, Object> fields = new HashMap<>();
        for (String name : main.getPropertyNames()) {
            Object value = main.get(name);
            fields.put(name, value instanceof DynamicObject ? ((DynamicObject) value).getString("id") : main.getString(name));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("tcret_declare_main", fields);
        return TaxResult.success(data);
    }
}
