package kd.taxc.bdtaxr.common.helper.bd.admindivision;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's region service: for each bd_admindivision id, the names from the
 * root region down to it, following "parent". No region found gives null data.
 */
public class AdminDivisionDataServiceHelper {

    @SuppressWarnings("rawtypes")
    public static TaxResult<Map> getPathNameByIds(List<Long> ids) {
        Map<Long, List<String>> paths = new HashMap<>();
        for (Long id : ids) {
            LinkedList<String> names = new LinkedList<>();
            DynamicObject region = BusinessDataServiceHelper.loadSingle(id, "bd_admindivision");
            while (region != null) {
                names.addFirst(region.getString("name"));
                DynamicObject parent = region.getDynamicObject("parent");
                region = parent == null ? null : BusinessDataServiceHelper.loadSingle(parent.get("id"), "bd_admindivision");
            }
            if (!names.isEmpty()) {
                paths.put(id, names);
            }
        }
        return TaxResult.success(paths.isEmpty() ? null : paths);
    }
}
