/*
 * Holds string keys for reading service settings for the cloudcc, gzdzsj, yzf and zwy suppliers,
 * plus a few generic field names. Each value is a plain literal, so callers depend on its exact
 * spelling.
 */
package kd.taxc.tsate.common.constant;

public class CommonConstant {
    //cloudcc 服务配置参数：
    public static final String CLOUDCC_BASE_URL = "cloudcc_base_url";
    public static final String CLOUDCC_ACCESS_ID = "cloudcc_access_id";
    public static final String CLOUDCC_PLATFORM_NO = "cloudcc_platform_no";
    public static final String CLOUDCC_ACCESS_PD = "cloudcc_access_password";
    public static final String CLOUDCC_SSO_URL = "cloudcc_sso_url";
    public static final String CLOUDCC_REDIRECT_URL = "cloudcc_redirect_url";
    public static final String CLOUDCC_ACCESS_GROUP_ID = "cloudcc_access_group_id";
    /**
     * The value is spelled "athoritytpe"; settings are found by this exact text, so it must stay
     * byte-for-byte the same as the stored key.
     */
    public static final String CLOUDCC_ACCESS_ATHORITYPE = "cloudcc_access_athoritytpe";
    /**
     * Unlike the other cloudcc entries, this is a path beginning with "/" rather than a setting
     * key.
     */
    public static final String CLOUDCC_DATA_FILE = "/externalCompany/companyDataFile";

    //gzdzsj 服务配置参数：
    public static final String GZDZSJ_APPLICATION_ID = "gzdzsj_applicationId";
    public static final String GZDZSJ_QDDM = "gzdzsj_qddm";

    //yzf 服务配置参数
    public static final String YZF_APP_CODE = "yzf_app_Code";
    public static final String YZF_BASE_URL = "yzf_base_url";

    //zwy 服务配置参数:
    public static final String ZWY_APP_ID = "zwy_app_id";
    public static final String ZWY_GROUP_ID = "zwy_group_id";
    public static final String ZWY_BASE_URL = "zwy_base_url";

    /**
     * TaxInfoConstant defines "id", "orgid" and "period" again as its own constants, so the two
     * classes share these values without sharing one definition.
     */
    public static final String ID = "id";
    public static final String ORG_ID = "orgid";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String PERIOD = "period";
    public static final String STATUS = "status";
}
