package kd.taxc.bdtaxr.common.db.table.tctb;

import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;

/**
 * Stand-in for the tax product's declaration-main builder of the multi-table model: the main
 * values of a new declaration, keyed "tpo_declare_main_tsc#field".
 */
public class YbnsrService {
    private static final String PREFIX = "tpo_declare_main_tsc#";

    /**
     * Null for a null model id. Extension values are applied last and must be Strings.
     */
    public static Map<String, String> createMutiCnDeclareMain(Long modelId, String id, String billNo, String type, String orgId,
            String startDate, String endDate, boolean isCreate, Map<String, Object> extendParams, Long templateId, String templateType) {
        if (modelId == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put(PREFIX + "id", id);
        map.put(PREFIX + "billno", billNo == null ? id : billNo);
        map.put(PREFIX + "modelid", String.valueOf(modelId));
        map.put(PREFIX + "org", orgId);
        map.put(PREFIX + "type", type);
        map.put(PREFIX + "templatetype", templateType);
        map.put(PREFIX + "templateid", templateId == null ? null : String.valueOf(templateId));
        map.put(PREFIX + "skssqq", startDate);
        map.put(PREFIX + "skssqz", endDate);
        if (isCreate) {
            map.put(PREFIX + "creator", RequestContext.get().getUserId());
        }
        if (extendParams != null) {
            extendParams.forEach((key, value) -> map.put(PREFIX + key, (String) value));
        }
        return map;
    }
}
