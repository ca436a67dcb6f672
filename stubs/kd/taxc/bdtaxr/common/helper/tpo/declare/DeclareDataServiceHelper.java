package kd.taxc.bdtaxr.common.helper.tpo.declare;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kd.taxc.bdtaxr.common.dto.TaxResult;
import kd.taxc.bdtaxr.common.enums.MultiTableEnum;

/**
 * Stand-in for the tax product's declaration data service of the tpo app: turns the saved form
 * of a model's data ("entity#row#field") into the form a page shows ("entity_row_field"). A model
 * id that no MultiTableEnum model has fails.
 */
public class DeclareDataServiceHelper {

    public static TaxResult<Map<String, String>> changeToShowData(Long modelId, Map<String, String> srcData) {
        boolean known = Arrays.stream(MultiTableEnum.values()).anyMatch(e -> modelId != null && modelId.equals(MultiTableEnum.getModelIdByNumber(e.getModel())));
        if (!known) {
            return TaxResult.fail("unknown model: " + modelId);
        }
        Map<String, String> showData = new HashMap<>();
        srcData.forEach((key, value) -> showData.put(key.replace('#', '_'), value));
        return TaxResult.success(showData);
    }
}
