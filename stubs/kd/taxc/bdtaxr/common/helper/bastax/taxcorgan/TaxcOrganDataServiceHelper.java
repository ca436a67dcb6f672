package kd.taxc.bdtaxr.common.helper.bastax.taxcorgan;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's tax-organ service: the bastax_taxorgan rows of the ids, every
 * field selected (a reference gives its id). No organ found gives null data.
 */
public class TaxcOrganDataServiceHelper {

    public static TaxResult<List<DynamicObject>> getTaxcOrganByIds(List<Long> ids) {
        DynamicObjectCollection rows = QueryServiceHelper.query("bastax_taxorgan", "*", new QFilter("id", "in", ids).toArray());
        return TaxResult.success(rows.isEmpty() ? null : rows);
    }
}
