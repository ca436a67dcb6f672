package kd.taxc.bdtaxr.common.constant;

/**
 * Stand-in for the tax product's declaration template types, as far as this module names them.
 */
public enum TemplateTypeEnum {
    ZZSYBNSR_HZ_ZJG("zzsybnsr_hz_zjg");

    private final String templateType;

    TemplateTypeEnum(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateType() {
        return templateType;
    }
}
