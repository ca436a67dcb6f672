/*
 * Collects the string constants used when sending messages: report codes, operation and message
 * types, field keys, status codes and relative interface paths. The static initializer fills three
 * lookup maps once, when the class is first loaded, so they are complete before any getter can
 * return them. The getters hand back the map fields themselves rather than copies, so a change
 * made by one caller is seen by every later caller.
 */
package kd.taxc.tsate.common.constant.yzf;

import java.util.HashMap;
import java.util.Map;

import kd.taxc.tsate.common.enums.DeclareTypeEnum;

public class YzfMessageSendConstant {
    /**
     * These report codes are literal keys of TAX_TYPE; calling get with a code absent from that
     * map gives null.
     */
    public static final String FR0001 = "FR0001";
    public static final String FR0002 = "FR0002";
    public static final String FR0003 = "FR0003";
    public static final String FR0004 = "FR0004";
    /**
     * Of these lowercase codes, only zzsybnsr, zzsxgmnsr, qysdsjb, yhs, fcs and cztdsys are put
     * into TAX_TYPE as literal keys.
     */
    public static final String ZZSYBNSR = "zzsybnsr";
    public static final String ZZSXGMNSR = "zzsxgmnsr";
    public static final String QYSDSJB = "qysdsjb";
    public static final String QYSDSNB = "qysdsnb";
    public static final String QYSDSNB_DG = "qysdsnb_dg";
    public static final String XJLLB = "xjllb";
    public static final String ZCFZB = "zcfzb";
    public static final String LRB = "lrb";
    public static final String FJSF = "fjsf";
    public static final String YHS = "yhs";
    public static final String FCS = "fcs";
    public static final String CZTDSYS = "cztdsys";
    public static final String FCSCZTDSYS = "fcscztdsys";
    public static final String CCXWS = "ccxws";
    public static final String NSRJBXX="nsrjbxx";
    /**
     * QUERY and DOWNLOAD carry the same text as MSG_TYPE_QUERY and MSG_TYPE_PRE_DATA_DOWNLOAD, so
     * comparing values cannot tell which constant produced a string.
     */
    public static final String SUMBIT = "submit";
    public static final String QUERY = "query";
    public static final String DOWNLOAD = "download";
    public static final String PAY = "fastpay";
    public static final String SOURCE = "directdeclare";
    public static final String MESSAGE_KEY = "glpzhm";
    /**
     * Flags are the single letters "Y" and "N", compared as strings, not booleans.
     */
    public static final String YES = "Y";
    public static final String NO = "N";
    public static final Integer RETRY_TIMES = 10;
    public static final String MSG_TYPE_QUERY = "query";
    public static final String MSG_TYPE_DECLARE = "declare";
    public static final String MSG_TYPE_PAY = "pay";
    public static final String MSG_TYPE_PRE_DATA_DOWNLOAD = "download";
    public static final String VALIDATE_MESSAGE_CODE = "2932";
    /**
     * A path fragment starting with a slash, not a full address.
     */
    public static final String QUERY_RESULT_URL = "/queryresult";
    /**
     * Field-name keys; ZGSWJGDM holds the mixed-case "zgswjDm", so any lookup must use that exact
     * spelling.
     */
    public static final String DJXH = "djxh";
    public static final String ZGSWJGDM = "zgswjDm";
    public static final String YZPZXH = "yzpzxh";
    public static final String DZSPHM = "dzsphm";
    public static final String NSRSBH = "nsrsbh";
    public static final String OPERATION_TYPE_KEY = "operationType";

    /**
     * Maps a report code to an upper-case form code, for example "fcs" to "FCSSBB".
     */
    protected static final Map<String, String> TAX_TYPE = new HashMap<>();
    /**
     * Maps a region key to a short numeric code string. The keys are the same 36 regions as in
     * XZQH_MAP, in the same order, so a region put into only one map has no entry in the other.
     */
    protected static final Map<String, String> AREA_DLFS = new HashMap<>();
    /**
     * Maps a region key to a six-digit code. City keys such as "dalian" ("210201") sit beside
     * their province ("liaoning", "210101"), and "shanxi" ("140101") and "shaanxi" ("610101") are
     * separate keys.
     */
    protected static final Map<String, String> XZQH_MAP = new HashMap<>();

    /**
     * Query types are strings, so comparisons use equals on the text, where "2" and "02" differ.
     */
    public static final String YZF_QUERY_TYPE_DECLARE = "5";
    public static final String YZF_QUERY_TYPE_PAY = "8";
    public static final String YZF_QUERY_TYPE_UNDO = "11";
    public static final String YZF_QUERY_TYPE_JDXX = "2";

    //代报模式中间态
    public static final String WAIT_STATUS = "1";     //等待
    /**
     * The two status sets overlap in value. "0" is cancel here but success in the certificate task
     * set below, and "1" is wait in both, so a status string can only be read together with its
     * mode.
     */
    public static final String FAIL_STATUS = "3";     //失败
    public static final String CANCEL_STATUS = "0";   //撤销
    public static final String SUCCESS_STATUS = "2";   //成功
    public static final String INIT_STATUS = "4";      //初始
    //认证模式中间态
    public static final String CERTIFICATETASK_WAIT_STATUS = "1";     //等待
    public static final String CERTIFICATETASK_FAIL_STATUS = "3";     //失败
    public static final String CERTIFICATETASK_SUCCESS_STATUS = "0";   //成功
    /**
     * The initial value here is the four-character "1005", unlike the single-digit codes beside
     * it.
     */
    public static final String CERTIFICATETASK_INIT_STATUS = "1005";      //初始

    /**
     * Every interface path starts with "/open/api/" and carries no host, so a base address has to
     * be prefixed to it.
     */
    public static final String YZF_INTERFACE_CODE_ADD_COMPANY = "/open/api/user/company/add";
    public static final String YZF_INTERFACE_CODE_SEND_HISTORY_DOWNLOAD = "/open/api/info/tax/batchQyDataTaxBureau";
    public static final String YZF_INTERFACE_CODE_QUERY_TASK_STATUS = "/open/api/info/tax/queryAllTableCollectionTaskStatus";
    public static final String YZF_INTERFACE_CODE_GET_QUOTA_DATA = "/open/api/info/tax/getQuotaData";
    public static final String YZF_INTERFACE_CODE_MODIFY_COMPANY = "/open/api/user/company/modify";
    public static final String YZF_INTERFACE_CODE_DECLARE = "/open/api/report/task/declare";
    public static final String YZF_INTERFACE_CODE_ADDCERTIFICATETASK = "/open/api/report/task/addCertificateTask";
    /**
     * YZF_INTERFACE_CODE_SEND_JKJGXX_DOWNLOAD extends this payment path with "/info", so prefix
     * matching on this path would also match that one.
     */
    public static final String YZF_INTERFACE_CODE_PAY = "/open/api/report/task/payment";
    public static final String YZF_INTERFACE_CODE_QUERY = "/open/api/report/task/query";
    public static final String YZF_INTERFACE_CODE_GETCERTIFICATETASKURLS = "/open/api/report/task/getCertificateTaskUrls";
    public static final String YZF_INTERFACE_CODE_UNDO = "/open/api/report/task/undo";
    public static final String YZF_INTERFACE_CODE_ADDSBQZSBBEAN = "/open/api/report/task/addSbQzsbBean";
    public static final String YZF_INTERFACE_CODE_ADDJDXXTASK = "/open/api/report/task/addJdxxTask";
    public static final String YZF_INTERFACE_CODE_SEND_LBJX_DOWNLOAD = "/open/api/report/task/declareMissCheck";
    public static final String YZF_INTERFACE_CODE_QCXZ_DOWNLOAD_TASK = "/open/api/report/bqcj/addTask";
    public static final String YZF_INTERFACE_CODE_QCXZ_QUERY_TASK = "/open/api/report/bqcj/queryTask";
    public static final String YZF_INTERFACE_CODE_SEND_JKJGXX_DOWNLOAD = "/open/api/report/task/payment/info";


    static {
        // Literal keys go in first and the DeclareTypeEnum codes after them, so if one of those
        // codes equals a literal key, the later put replaces the earlier value.
        TAX_TYPE.put("zzsybnsr", "ZZSYBNSRSBB");
        TAX_TYPE.put("FR0001", "QYKJZZSBB_YBQYSYWZXXJRZZ");
        TAX_TYPE.put("FR0002", "QYKJZZSBB_YBQYSYYZXXJRZZ");
        TAX_TYPE.put("FR0003", "XQYKJZZSBB");
        TAX_TYPE.put("FR0004", "QYKJZDSBB");
        TAX_TYPE.put("qysdsjb", "QYSDSALSBB");
        TAX_TYPE.put("zzsxgmnsr", "ZZSXGMSBB");
        TAX_TYPE.put("yhs", "YHSSBB");
        TAX_TYPE.put("fcs", "FCSSBB");
        TAX_TYPE.put("cztdsys", "CZTDSYSSBB");
        TAX_TYPE.put(DeclareTypeEnum.QTSF_TYSBB.getCode(),"GHJFSBB");//港航建设费
        TAX_TYPE.put(DeclareTypeEnum.WHSYJSF.getCode(),"WHSYJSFSBB");//文化事业建设费
        TAX_TYPE.put(DeclareTypeEnum.TCEPT.getCode(),"HJBHSSBB");//环境保护税
        TAX_TYPE.put(DeclareTypeEnum.SZYS_A.getCode(),"SZYSNSSBBAB");//水资源A表
        TAX_TYPE.put(DeclareTypeEnum.QYSDSNB.getCode(),"JMQYCZZSQYSDSNBSBB");

        // Every value is one of "2", "6", "7" or "14". For example, "liaoning" gets "14" while
        // "dalian" gets "6".
        AREA_DLFS.put("beijing", "2");
        AREA_DLFS.put("tianjin", "6");
        AREA_DLFS.put("hebei", "2");
        AREA_DLFS.put("shanxi", "6");
        AREA_DLFS.put("neimenggu", "6");
        AREA_DLFS.put("liaoning", "14");
        AREA_DLFS.put("dalian", "6");
        AREA_DLFS.put("jilin", "2");
        AREA_DLFS.put("heilongjiang", "2");
        AREA_DLFS.put("shanghai", "2");
        AREA_DLFS.put("jiangsu", "6");
        AREA_DLFS.put("zhejiang", "2");
        AREA_DLFS.put("ningbo", "2");
        AREA_DLFS.put("anhui", "7");
        AREA_DLFS.put("fujian", "6");
        AREA_DLFS.put("xiamen", "2");
        AREA_DLFS.put("jiangxi", "6");
        AREA_DLFS.put("shandong", "7");
        AREA_DLFS.put("qingdao", "7");
        AREA_DLFS.put("henan", "6");
        AREA_DLFS.put("hubei", "2");
        AREA_DLFS.put("hunan", "2");
        AREA_DLFS.put("guangdong", "2");
        AREA_DLFS.put("shenzhen", "6");
        AREA_DLFS.put("guangxi", "6");
        AREA_DLFS.put("hainan", "2");
        AREA_DLFS.put("chongqing", "2");
        AREA_DLFS.put("sichuan", "6");
        AREA_DLFS.put("guizhou", "6");
        AREA_DLFS.put("yunnan", "2");
        AREA_DLFS.put("xizang", "2");
        AREA_DLFS.put("shaanxi", "6");
        AREA_DLFS.put("gansu", "6");
        AREA_DLFS.put("qinghai", "6");
        AREA_DLFS.put("ningxia", "2");
        AREA_DLFS.put("xinjiang", "6");
        //各地区对应的行政区划码
        XZQH_MAP.put("beijing", "110101");
        XZQH_MAP.put("tianjin", "120101");
        XZQH_MAP.put("hebei", "130101");
        XZQH_MAP.put("shanxi", "140101");
        XZQH_MAP.put("neimenggu", "150101");
        XZQH_MAP.put("liaoning", "210101");
        XZQH_MAP.put("dalian", "210201");
        XZQH_MAP.put("jilin", "220101");
        XZQH_MAP.put("heilongjiang", "230101");
        XZQH_MAP.put("shanghai", "310101");
        XZQH_MAP.put("jiangsu", "320101");
        XZQH_MAP.put("zhejiang", "330101");
        XZQH_MAP.put("ningbo", "330201");
        XZQH_MAP.put("anhui", "340101");
        XZQH_MAP.put("fujian", "350101");
        XZQH_MAP.put("xiamen", "350201");
        XZQH_MAP.put("jiangxi", "360101");
        XZQH_MAP.put("shandong", "370101");
        XZQH_MAP.put("qingdao", "370201");
        XZQH_MAP.put("henan", "410101");
        XZQH_MAP.put("hubei", "420101");
        XZQH_MAP.put("hunan", "430101");
        XZQH_MAP.put("guangdong", "440101");
        XZQH_MAP.put("shenzhen", "440301");
        XZQH_MAP.put("guangxi", "450101");
        XZQH_MAP.put("hainan", "460101");
        XZQH_MAP.put("chongqing", "500101");
        XZQH_MAP.put("sichuan", "510101");
        XZQH_MAP.put("guizhou", "520101");
        XZQH_MAP.put("yunnan", "530101");
        XZQH_MAP.put("xizang", "540101");
        XZQH_MAP.put("shaanxi", "610101");
        XZQH_MAP.put("gansu", "620101");
        XZQH_MAP.put("qinghai", "630101");
        XZQH_MAP.put("ningxia", "640101");
        XZQH_MAP.put("xinjiang", "650101");
    }

    public static Map<String, String> getTaxTypeMap() {
        return TAX_TYPE;
    }

    public static Map<String, String> getDlfsMap() {
        return AREA_DLFS;
    }

    public static Map<String, String> getXzqhMap() {
        return XZQH_MAP;
    }
}
