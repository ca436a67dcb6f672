package kd.taxc.bdtaxr.common.enums;

import java.util.Arrays;

/**
 * Stand-in for the tax product's multi-table declaration models: a model number and its id.
 */
public enum MultiTableEnum {
    TSCOO1("TSC001", 1001L);

    private final String model;
    private final Long modelId;

    MultiTableEnum(String model, Long modelId) {
        this.model = model;
        this.modelId = modelId;
    }

    public String getModel() {
        return model;
    }

    /**
     * Null for an unknown model number.
     */
    public static Long getModelIdByNumber(String model) {
        return Arrays.stream(values()).filter(e -> e.model.equals(model)).map(e -> e.modelId).findFirst().orElse(null);
    }
}
