/*
 * Names the tsate_api_log entity and its fields, and joins those fields into one list for queries.
 */
package kd.taxc.tsate.common.constant;

public class TsateApiLogConstant {
    public static final String ENTITYNAME = "tsate_api_log";
    public static final String ID = "id";
    public static final String USERNAME = "username";
    public static final String OPNAME = "opname";
    public static final String OPDESC = "opdesc";
    public static final String OPDATE = "opdate";
    public static final String REQ = "req";
    public static final String REQ_TAG = "req_tag";
    public static final String REP = "rep";
    public static final String REP_TAG = "rep_tag";
    public static final String URL = "url";
    public static final String TASKRECORDID = "taskrecordid";
    /**
     * Lists all eleven field values above in declaration order, comma-separated with no spaces. A
     * new field constant is not queried until it is added here too.
     */
    public static final String QueryFiled = "id,username,opname,opdesc,opdate,req,req_tag,rep,rep_tag,url,taskrecordid";

}
