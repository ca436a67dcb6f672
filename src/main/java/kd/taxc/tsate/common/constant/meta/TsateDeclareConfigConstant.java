/*
 * Gathers the field keys of the tsate_declare_config entity as string constants, so queries and
 * form code refer to columns by one shared name. Each constant's value is the column key itself,
 * and QueryFiled joins most of them into one comma-separated select list. TSATE_DECLARE_CONFIG_ALL
 * is a second entity name and appears in no list here.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateDeclareConfigConstant {
    public final static String ENTITYNAME= "tsate_declare_config";
    public final static String TSATE_DECLARE_CONFIG_ALL = "tsate_declare_config_all";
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
    /**
     * NSRMC, NSRSBH and SBBLX are declared but left out of QueryFiled, so a query built from that
     * list returns none of them; a caller that needs them must add them to its own field list.
     */
    public final static String NSRMC="nsrmc";//纳税人名称
    public final static String NSRSBH="nsrsbh";//纳税人识别号
    public final static String AUTHORIZATIONCODE = "authorizationcode";//授权码
    public final static String SBLX="sblx";//申报类型
    public final static String ENABLE="enable";//是否启用
    public final static String SBBLX="sbblx";//申报表类型
    public final static String VALIDATETIME="validatetime";//授权有效日期
    public final static String TAXORGAN = "taxorgan";//大数据/网报授权机关
    public final static String LOGINTYPE ="logintype";//登录方式
    public final static String TAXUSERNAME="taxusername";//大数据/网报用户名
    public final static String VALIDATESTATUS="validatestatus";//验证状态
    public final static String JGHM="jghm";//机构行政区划代码
    public final static String JGPORT="jgport";//对外服务地址
    public final static String TAXMIMA="taxpassword";//大数据/网报密码
    public final static String TAXMANNAME="taxmanname";//政务云用户名
    public final static String TAXMANMIMA="taxmanpassword";//政务云密码
    public final static String TELEPHONE="telephone";//绑定手机号
    public final static String CAMIMA = "capassword";//CA密码
    public final static String DLSF="dlsf";//代理人身份
    public final static String TAXMANSFZ="taxmansfz";//经办人身份证
    public final static String SPECIFICSUBJECTLOGIN="specificsubjectlogin";//专项子用户登录
    public final static String TAXOFFICELOCATION = "taxofficelocation";//征收机关信息
    public final static String SPECIFICSUBJECTTYPE="specificsubjecttype";//专项主子用户
    public final static String ACCOUNTSTATUS="accountstatus";//账号状态
    /**
     * The three literals are joined with no separator of their own, so the trailing comma before
     * each + keeps enable/validatetime and taxmansfz/specificsubjectlogin apart; dropping one
     * would merge two keys into one unknown field. The keys follow declaration order, with gaps.
     */
    public final static String QueryFiled = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,authorizationcode,sblx,enable,"
            + "validatetime,taxorgan,logintype,taxusername,validatestatus,jghm,jgport,taxpassword,taxmanname,taxmanpassword,telephone,capassword,dlsf,taxmansfz,"
    +"specificsubjectlogin,taxofficelocation,specificsubjecttype,accountstatus";
}
