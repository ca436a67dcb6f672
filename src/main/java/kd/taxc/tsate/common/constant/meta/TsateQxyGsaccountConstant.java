/*
 * Holds the field keys of tsate_qxy_gsaccount; QueryFiled names all eight, id through nsrsbh, in
 * declaration order, so a new key must also be appended there before a read returns it.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateQxyGsaccountConstant {
   public final static String ENTITYNAME = "tsate_qxy_gsaccount";
   public final static String ID = "id";
   public final static String QYID = "qyid";
   public final static String QXYDQ = "qxydq";
   public final static String MAINTAXOFFICE = "maintaxoffice";
   public final static String DJXH = "djxh";
   public final static String BM = "bm";
   public final static String ACCOUNTID = "accountid";
   public final static String NSRSBH = "nsrsbh";
   public final static String QueryFiled = "id,qyid,qxydq,maintaxoffice,djxh,bm,accountid,nsrsbh";
}
