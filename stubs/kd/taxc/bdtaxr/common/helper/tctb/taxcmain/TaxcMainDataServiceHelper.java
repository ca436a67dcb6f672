package kd.taxc.bdtaxr.common.helper.tctb.taxcmain;

import kd.bos.orm.query.QFilter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;

/**
 * Stand-in for the tax product's taxpayer service: the whole tctb_tax_main object whose tax org
 * carries the unified social credit code. None gives null data.
 */
public class TaxcMainDataServiceHelper {

    public static TaxResult<DynamicObject> queryTaxcMainByUnifiedsocialCode(String unifiedsocialCode) {
        QFilter filter = new QFilter("taxorg.unifiedsocialcode", "=", unifiedsocialCode);
        return TaxResult.success(BusinessDataServiceHelper.loadSingle("tctb_tax_main", "*", filter.toArray()));
    }
}
