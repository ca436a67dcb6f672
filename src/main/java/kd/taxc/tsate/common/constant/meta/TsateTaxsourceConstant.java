/*
 * Names the field keys of the tsate_taxsource entity and provides two select lists. QueryFiled
 * reads the ordinary columns, including bw and originbw, and QueryFiledWithBigText is the same
 * list with bw_tag and originbw_tag appended. TAXSOURCETYPE_ID is a dotted key that reaches id
 * under taxsourcetype, and it is in neither list.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateTaxsourceConstant {
    public final static String ENTITYNAME= "tsate_taxsource";
    public final static String ID = "id";
    public final static String CREATOR = "creator";//创建人
    public final static String MODIFIER = "modifier";//修改人
    public final static String AUDITOR = "auditor";//审核人
    public final static String AUDITDATE = "auditdate";//审核日期
    public final static String MODIFYTIME = "modifytime";//修改日期
    public final static String CREATETIME = "createtime";
    public final static String ORG = "org";//组织
    public final static String XZPC="xzpc";//下载批次
    public final static String MAINTAXOFFICE="maintaxoffice";//主管税务机关
    public final static String TAXTYPE = "taxtype";//税种
    public final static String TAXSOURCETYPE="taxsourcetype";//税源类型
    public final static String TAXSOURCETYPE_ID="taxsourcetype.id";//税源类型
    public final static String TAXSOURCENUMBER="taxsourcenumber";//税源编号
    public final static String TAXSOURCENAME="taxsourcename";//税源名称
    public final static String TAKEDATE="takedate";//采集日期
    public final static String ENDDATE = "enddate";//结束日期
    public final static String KDTAXSOURCENUMBER="kdtaxsourcenumber";//系统税源编号
    public final static String DIFFSTATUS="diffstatus";//差异状态
    public final static String UPDATESTATUS="updatestatus";//更新状态
    public final static String DOWNLOADDATE="downloaddate";//下载日期
    public final static String UPDATEDATE="updatedate";//更新日期
    public final static String BW = "bw";//报文
    /**
     * Each _tag key sits next to its plain key (bw_tag by bw, originbw_tag by originbw), and only
     * the WithBigText list selects it, so code that needs the _tag values must query with that
     * list.
     */
    public final static String BW_TAG = "bw_tag";//报文大字段
    public final static String ORIGINBW = "originbw";//原始报文
    public final static String ORIGINBW_TAG = "originbw_tag";//原始报文大字段
    public final static String QueryFiled = "id,creator,modifier,auditor,auditdate,modifytime,createtime,org,xzpc,"
            + "maintaxoffice,taxtype,taxsourcetype,taxsourcenumber,taxsourcename,takedate,enddate,kdtaxsourcenumber,diffstatus,updatestatus,downloaddate,updatedate,bw,originbw";

    /**
     * The naming here is the reverse of TsateDeclareRecordConstant: there the default QueryFiled
     * holds the _tag keys and a NoBigText list drops them, while here the default list omits them.
     */
    public final static String QueryFiledWithBigText = "id,creator,modifier,auditor,auditdate,modifytime,createtime,org,xzpc,"
            + "maintaxoffice,taxtype,taxsourcetype,taxsourcenumber,taxsourcename,takedate,enddate,kdtaxsourcenumber,diffstatus,updatestatus,downloaddate,"
            + "updatedate,bw,originbw,bw_tag,originbw_tag";

}
