/*
 * Looks up facts about a declaration form: its tax authority, that authority's administrative
 * division path, and whether the declaration is cross-regional. getXzqhBySbbId chains the first
 * two lookups, going from declaration id to authority id to division id to a joined path of names.
 * Failed or empty lookups return null, an empty map or false instead of throwing, mostly after
 * logging an error.
 */
package kd.taxc.tsate.common.helper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.taxc.bdtaxr.common.dto.TaxResult;
import kd.taxc.bdtaxr.common.helper.bastax.taxcorgan.TaxcOrganDataServiceHelper;
import kd.taxc.bdtaxr.common.helper.bd.admindivision.AdminDivisionDataServiceHelper;
import kd.taxc.bdtaxr.common.helper.tcret.DeclareDataServiceHelper;
import kd.taxc.bdtaxr.common.helper.tpo.MultiDeclareDataServiceHelper;

/**
 * 通过申报表获取申报数据
 */
public class SbbHelper {

    private static Log logger = LogFactory.getLog(SbbHelper.class);

    /**
     * Single-id form of the batch lookup; returns null when the id has no tax authority entry.
     */
    public static Long getSbbOrggan(Long sbbid) {
        Map<Long, Long> map = SbbHelper.getSbbOrggan(Collections.singletonList(sbbid));
        return map.get(sbbid);
    }

    /**
     * Maps each declaration id to its tax authority id. A null or empty id list, a failed query or
     * null data all give an empty map, and ids the query does not return are absent.
     */
    public static Map<Long, Long> getSbbOrggan(List<Long> sbbids) {
        Map<Long, Long> map = new HashMap<>(8);
        if (CollectionUtils.isEmpty(sbbids)) return map;
        TaxResult<List<DynamicObject>> r = MultiDeclareDataServiceHelper.queryDeclareMainByIds(sbbids);
        if (!r.isSuccess() || r.getData() == null) {
            return map;
        }
        for (DynamicObject item : r.getData()) {
            Long id = item.getLong("id");
            Long orggan = item.getLong("taxauthority.id");
            map.put(id, orggan);
        }
        return map;
    }


    /**
     * 根据税务机关获取行政区划的名称
     */
    public static String getXzqhByTaxOrggan(Long taxOrgganId) {
        // Only the first returned authority's taxorganaddress is used as the division id.
        TaxResult<List<DynamicObject>> orgganR = TaxcOrganDataServiceHelper.getTaxcOrganByIds(Collections.singletonList(taxOrgganId));
        if (!orgganR.isSuccess() || orgganR.getData() == null) {
            logger.error("税务机关不存在");
            return null;
        }

        Long xzqhId = orgganR.getData().get(0).getLong("taxorganaddress");
        // A division id of 0 is treated as no division set.
        if (xzqhId == 0) {
            logger.error("行政区划不存在");
            return null;
        }
        TaxResult<Map> addrR = AdminDivisionDataServiceHelper.getPathNameByIds(Collections.singletonList(xzqhId));
        if (!addrR.isSuccess() || addrR.getData() == null) {
            logger.error("行政区划不存在");
            return null;
        }

        // Joins the division path names with "|" and drops the trailing separator; for path [A, B,
        // C] the result is "A|B|C".
        List<String> pathList = (List<String>) addrR.getData().get(xzqhId);
        StringBuilder sb = new StringBuilder();
        for (String item : pathList) {
            sb.append(item).append("|");
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 根据申报表id获取所属行政区划的path
     */
    public static String getXzqhBySbbId(Long sbbid) {
        // A declaration without a tax authority yields null before any division lookup.
        Long orgganId = getSbbOrggan(sbbid);
        if (orgganId == null) {
            logger.error("申报表税务机关不存在");
            return null;
        }

        return getXzqhByTaxOrggan(orgganId);
    }

    /**
     * 判断是否是跨区域申报
     */
    public static boolean isKqySb(Long sbbid) {
        // Any exception from the data service is logged and reported as not cross-regional.
        TaxResult r = null;
        try {
            r = DeclareDataServiceHelper.getProcessedDeclareData(null, sbbid);
        } catch (Exception e) {
            logger.error(e);
            return false;
        }
        Map<String, Object> sbbdata = (Map<String, Object>) r.getData();
        if (sbbdata == null) {
            logger.error("申报表数据不存在");
            return false;
        }
        Map<String, Object> mainData = (Map<String, Object>) sbbdata.get("tcret_declare_main");
        if (mainData == null) {
            logger.error("申报表主表数据不存在");
            return false;
        }
        // Only the exact string "true" in transregional counts; a missing or any other value gives
        // false.
        String kqysb = (String) mainData.get("transregional");
        if ("true".equals(kqysb)) {
            return true;
        }
        return false;
    }

}
