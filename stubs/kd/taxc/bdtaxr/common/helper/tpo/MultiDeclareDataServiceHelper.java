package kd.taxc.bdtaxr.common.helper.tpo;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's multi-table declaration service: the whole tpo_declare_main_tsc
 * objects of the ids.
 */
public class MultiDeclareDataServiceHelper {

    public static TaxResult<List<DynamicObject>> queryDeclareMainByIds(List<Long> ids) {
        DynamicObject[] mains = BusinessDataServiceHelper.load("tpo_declare_main_tsc", "*", new QFilter("id", "in", ids).toArray());
        return TaxResult.success(Arrays.asList(mains));
    }
}
