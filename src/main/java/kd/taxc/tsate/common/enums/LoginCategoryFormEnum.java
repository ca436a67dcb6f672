/*
 * Describes two login configuration forms, one per login category. Each holds the category's code,
 * its Long id, a form id, a comma-separated list of field names, an import plugin class name and a
 * localized form name. Static lookups resolve a constant from the category id, given either as a
 * Long or as its decimal string, or from the form id.
 */
package kd.taxc.tsate.common.enums;

import java.util.Arrays;
import java.util.Optional;

import kd.taxc.bdtaxr.common.i18n.MultiLangEnumBridge;

public enum LoginCategoryFormEnum {

    QYS("01", 2215408081561584640L,
            "tsate_declare_config",
            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,nsrmc,nsrsbh,authorizationcode,sblx,enable,sbblx,validatetime,taxorgan,logintype,taxusername,validatestatus,jghm,jgport,taxpassword,taxmanname,taxmanpassword,telephone,capassword,dlsf,taxmansfz,specificsubjectlogin,taxofficelocation,specificsubjecttype,accountstatus,logincategory,checkresult,accountchecktime",
            "kd.taxc.tsate.formplugin.declare.DeclareConfigImportPlugin",
            new MultiLangEnumBridge("企业税税局登录配置", "LoginCategoryFormEnum_0", "taxc-tsate-common")
            ),
    /**
     * GRS has an empty import plugin string, so getImportplugin returns "" rather than null for
     * it.
     */
    GRS("02",2215408186503069696L,
            "tsate_declare_config_per",
            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,nsrmc,nsrsbh,enable,sbblx,taxorgan,logintype,taxofficelocation,realnameaccount,realnamepassword,declarepassword,logincategory",
            "",
            new MultiLangEnumBridge("个税税局登录配置", "LoginCategoryFormEnum_1", "taxc-tsate-common")
            );

    private String loginCategoryCode;
    private Long loginCategoryId;
    private String formId;
    private String shareField;
    private String importplugin;
    private MultiLangEnumBridge formName;

    LoginCategoryFormEnum(String loginCategoryCode,Long loginCategoryId,String formId,String shareField,String importplugin, MultiLangEnumBridge formName){
        this.loginCategoryCode = loginCategoryCode;
        this.loginCategoryId = loginCategoryId;
        this.formId = formId;
        this.shareField = shareField;
        this.importplugin = importplugin;
        this.formName = formName;
    }

    public static LoginCategoryFormEnum getCategoryByGroupId(Long group) {
        // A null group matches nothing and returns null, because Long.equals(null) is false.
        Optional<LoginCategoryFormEnum> first = Arrays.stream(values()).filter(a -> a.getLoginCategoryId().equals(group)).findFirst();
        return first.isPresent() ? first.get() : null;
    }

    /**
     * Compares against the id's decimal text, so "2215408186503069696" returns GRS; a null or
     * non-matching string returns null.
     */
    public static LoginCategoryFormEnum getCategoryByGroupId(String groupidStr) {
        Optional<LoginCategoryFormEnum> first = Arrays.stream(values()).filter(a -> a.getLoginCategoryId().toString().equals(groupidStr)).findFirst();
        return first.isPresent() ? first.get() : null;
    }

    public static LoginCategoryFormEnum getCategoryByFromId(String fromId) {
        // Optional.get throws NoSuchElementException when no form id matches, so unlike the other
        // lookups this one never returns null.
        return Arrays.stream(values()).filter(a -> a.getFormId().equals(fromId)).findFirst().get();
    }

    /**
     * This static method has the same name as the enum itself. It maps a form id to its category
     * id and falls back to QYS's id when nothing matches, so a null or unknown form id still
     * yields 2215408081561584640.
     */
    public static Long LoginCategoryFormEnum(String formId) {
        for (LoginCategoryFormEnum value : values()) {
            if (value.formId.equals(formId)) {
                return value.loginCategoryId;
            }
        }
        return QYS.loginCategoryId;
    }

    public MultiLangEnumBridge getFormName() {
        return formName;
    }

    public String getImportplugin() {
        return importplugin;
    }

    public String getLoginCategoryCode() {
        return loginCategoryCode;
    }

    public Long getLoginCategoryId() {
        return loginCategoryId;
    }

    public String getFormId() {
        return formId;
    }

    public String getShareField() {
        return shareField;
    }

}
