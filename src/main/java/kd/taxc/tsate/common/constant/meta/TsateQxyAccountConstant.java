/*
 * Collects the field keys of the tsate_qxy_account entity, whose header fields sit beside an
 * entryentity of rows that carry bindproduct and bindstatus. QueryFiled selects every header key
 * plus the two entry fields, so a single select list covers both levels.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateQxyAccountConstant {
   public final static String ENTITYNAME= "tsate_qxy_account";
   public final static String ID = "id";
   public final static String BILLNO = "billno";
   public final static String BILLSTATUS = "billstatus";
   public final static String CREATOR = "creator";//创建人
   public final static String MODIFIER = "modifier";//修改人
   public final static String AUDITOR = "auditor";
   public final static String AUDITDATE = "auditdate";//审核日期
   public final static String MODIFYTIME = "modifytime";//修改日期
   public final static String CREATETIME = "createtime";//创建日期
   public final static String ENTRYENTITY = "entryentity";//分录
   public final static String AGGORGID = "aggorgid";//企业
   public final static String ACCOUNTID = "accountid";//账号
   public final static String GRYHM = "gryhm";//个人用户名
   public final static String DECLARECONFIGID = "declareconfigid";//纳税人信息表id
   public final static String ISSPECIAL = "isspecial";//是否专项主账号
   /**
    * The entryentity. prefix points these keys at fields of the entry rows rather than the header;
    * the bare ENTRYENTITY key names the row collection itself.
    */
   public final static String ENTRYENTITY_BINDPRODUCT="entryentity.bindproduct";
   public final static String ENTRYENTITY_BINDSTATUS="entryentity.bindstatus";
   public final static String QueryFiled = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity,aggorgid,accountid," +
           "entryentity.bindproduct,entryentity.bindstatus,gryhm,isspecial,declareconfigid";

}
