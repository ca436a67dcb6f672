/*
 * Names the field keys of the tsate_declare_record entity and offers three select lists of
 * different weight. QueryFiled reads the importlogs rows and the _tag keys,
 * QueryFiledWithNoBigText drops both, and QueryFiledS2 is the light list plus detaillog_tag.
 * LOG_DETAIL, TASKCONTEXT and DECLARETYPE appear in none of the lists.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateDeclareRecordConstant {
    public final static String ENTITYNAME= "tsate_declare_record";
    public final static String LOG_DETAIL = "logdetail";

    public final static String ID = "id";
    public final static String BILLNO = "billno";
    public final static String BILLSTATUS = "billstatus";
    public final static String CREATOR = "creator";//创建人
    public final static String MODIFIER = "modifier";//修改人
    public final static String AUDITOR = "auditor";
    public final static String AUDITDATE = "auditdate";//审核日期
    public final static String MODIFYTIME = "modifytime";//修改日期
    public final static String CREATETIME = "createtime";
    public final static String IMPORTLOGS = "importlogs";//更新日志
    public final static String ORG = "org";//组织
    public final static String SKSSQQ="skssqq";//申报所属期起
    public final static String SKSSQZ="skssqz";//申报所属期止
    public final static String EXECUTETYPE="executetype";//操作类型
    public final static String EXECUTESTATUS="executestatus";//执行状态
    public final static String DEALLOG="deallog";//处理结果日志
    public final static String TYPE = "type";//状态
    /**
     * DETAILLOG and DETAILLOG_TAG share a comment but are separate keys; the _tag key, like
     * TASKCONTEXT_TAG, is the one QueryFiledWithNoBigText leaves out.
     */
    public final static String DETAILLOG = "detaillog";//申报反馈日志
    public final static String DETAILLOG_TAG = "detaillog_tag";//申报反馈日志
    /**
     * CHANNEL and DECLARECHANNEL carry the same comment yet map to distinct columns, and every
     * list reads both, so a change to one is not carried over to the other.
     */
    public final static String CHANNEL="channel";//申报渠道
    public final static String SBBID = "sbbid";//表单id
    public final static String SBQJ="sbqj";//申报期间
    public final static String PICLOG = "piclog";//任务日志
    public final static String DECLARECHANNEL = "declarechannel";//申报渠道
    public final static String TASKTYPE = "tasktype";
    
    public final static String TAXTYPE = "taxtype";
    public final static String DECLARETYPE = "declaretype";//申报方式

    /**
     * These dotted keys address fields inside the importlogs rows; only QueryFiled includes them,
     * so only a read through it sees the log entries.
     */
    public final static String IMPORTLOGS_SEQ="importlogs.seq";
    public final static String IMPORTLOGS_LOGTITLE="importlogs.logtitle";
    public final static String IMPORTLOGS_LOG="importlogs.log";//更新日志
    public final static String DIMENTIONINDEX = "dimentionindex";
    public final static String TASKCONTEXT = "taskcontext";//任务日志
    public final static String TASKCONTEXT_TAG = "taskcontext_tag";//任务日志大字段

    public final static String QueryFiled = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,importlogs,org,skssqq,skssqz,"
            + "executetype,executestatus,deallog,type,detaillog,detaillog_tag,channel,sbbid,sbqj,piclog,declarechannel,tasktype,taxtype,importlogs.seq,importlogs.logtitle,importlogs.log,dimentionindex,taskcontext_tag";
    /**
     * For example, QueryFiledS2 equals this list with detaillog_tag inserted after detaillog, so
     * S2 is the list to use when detaillog_tag is needed without the importlogs rows or
     * taskcontext_tag.
     */
    public final static String QueryFiledWithNoBigText = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,skssqq,skssqz,"
            + "executetype,executestatus,deallog,type,detaillog,channel,sbbid,sbqj,piclog,declarechannel,tasktype,taxtype,dimentionindex";
    
    public final static String QueryFiledS2 = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,skssqq,skssqz,"
            + "executetype,executestatus,deallog,type,detaillog,detaillog_tag,channel,sbbid,sbqj,piclog,declarechannel,tasktype,taxtype,dimentionindex";
}
