/*
 * Lists the field keys of the tsate_declare_config_per entity as constants, and QueryFiled selects
 * every one of them for a full read.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateDeclareConfigPperConstant {
    public final static String ENTITYNAME= "tsate_declare_config_per";
    public final static String ID = "id";
    public final static String BILLNO = "billno";
    public final static String BILLSTATUS = "billstatus";
    public final static String CREATOR = "creator";//创建人
    public final static String MODIFIER = "modifier";//修改人
    public final static String AUDITOR = "auditor";
    public final static String AUDITDATE = "auditdate";//审核日期
    public final static String MODIFYTIME = "modifytime";//修改日期
    public final static String CREATETIME = "createtime";
    public final static String ORG = "org";//组织
    public final static String LOGINTYPE= "logintype";//登录方式
    public final static String REALNAMEACCOUNT = "realnameaccount";//实名登录的账号
    /**
     * Go by the value, not the constant name: REALNAMEPD and DECLAREPD stand for the
     * realnamepassword and declarepassword keys.
     */
    public final static String REALNAMEPD = "realnamepassword";//实名登录的密码
    public final static String DECLAREPD = "declarepassword";//申报登录的密码
    public final static String LOGINCATEGORY = "logincategory";//登录类别
    public final static String ENABLE = "enable";//是否启用
    /**
     * QueryFiled names all sixteen keys in declaration order, with enable after the break; a new
     * constant must also be appended here before a read through this list returns it.
     */
    public final static String QueryFiled = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,logintype,realnameaccount,realnamepassword,declarepassword,logincategory,"
            + "enable";
}
