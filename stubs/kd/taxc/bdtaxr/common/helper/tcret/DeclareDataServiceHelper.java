package kd.taxc.bdtaxr.common.helper.tcret;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's declaration data service of the tcret app: a declaration's
 * tcret_declare_main values as text, under "tcret_declare_main". No declaration gives null data.
 */
public class DeclareDataServiceHelper {

    public static TaxResult<Map<String, Object>> getProcessedDeclareData(String templateType, Long sbbId) {
        DynamicObject main = QueryServiceHelper.queryOne("tcret_declare_main", "*", new QFilter("id", "=", sbbId).toArray());
        if (main == null) {
            return TaxResult.success(null);
        }
        Map<String, Object> fields = new HashMap<>();
        main.getPropertyNames().forEach(name -> fields.put(name, main.getString(name)));
        Map<String, Object> data = new HashMap<>();
        data.put("tcret_declare_main", fields);
        return TaxResult.success(data);
    }
}
