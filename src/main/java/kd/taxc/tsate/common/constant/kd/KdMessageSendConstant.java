/*
 * Gathers literals for declaration type keys, action and message-type flags, field names, status
 * codes and relative interface paths. TAX_TYPE links many declaration type keys to numeric-looking
 * code strings. It is a HashMap filled once by the static block when the class loads and returned
 * by getTaxTypeMap. All other constants stand alone and are compared as exact strings.
 */
package kd.taxc.tsate.common.constant.kd;

import java.util.HashMap;
import java.util.Map;

import kd.taxc.bdtaxr.common.constant.TemplateTypeEnum;

/**
 * 消息发送平台常量
 */
public class KdMessageSendConstant {

	/**
	 * 申报类型
	 */
	public final static String ZZSYBNSR_YBHZ = "zzsybnsr_ybhz";
	/**
	 * Not every declaration type key has a TAX_TYPE entry. QYSDSNB_DG, XJLLB, ZCFZB, LRB, YHSHB,
	 * CCXWS and NSRJBXX are never put into the map, so looking them up returns null.
	 */
	public final static String ZZSYBNSR = "zzsybnsr" ;
	public final static String ZZSYJSKB = "zzsyjskb" ;
	public final static String ZZSXGMNSR = "zzsxgmnsr" ;
	public final static String QYSDSJB = "qysdsjb" ;
	public final static String QYSDSNB = "qysdsnb" ;
	public final static String QYSDSNB_DG = "qysdsnb_dg" ;
	public final static String XJLLB = "xjllb" ;
	public final static String ZCFZB = "zcfzb" ;
	public final static String LRB = "lrb" ;
	public final static String FJSF = "fjsf" ;
	public final static String YHS = "yhs" ;
	public final static String YHSHB = "yhshb" ;
	public final static String YHSYB = "yhsyb" ;
	public final static String YHSCB = "yhscb" ;
	public final static String FR0001 = "FR0001";
	public final static String FR0002 = "FR0002";
	public final static String FR0003 = "FR0003";
	public final static String FR0004 = "FR0004";
	public final static String FR0011 = "FR0011";
	public final static String XFS = "xfs" ;
	public final static String XFSJYPF = "xfsjypf" ;
	public final static String WHSYJSF = "whsyjsf" ;
	public final static String FCSCZTDSYS = "fcscztdsys" ;
	public final static String TVPT = "tvpt" ;
	public final static String QTSF_TY = "qtsf_tysbb" ;
	public final static String QTSF_FSSTYSBB = "qtsf_fsstysbb" ;
	public final static String CCXWS = "ccxws" ;
	public final static String FCJTDSYS = "fcjtdsys" ;
	public final static String TOTF_CJRJYBZJ = "totf_cjrjybzj" ;
	public final static String NSRJBXX = "nsrjbxx" ;
	/**
	 * 申报标识
	 */
	public static final String SUMBIT = "submit";
	/**
	 * 查询标识
	 */
	public static final String QUERY = "query";

	/**
	 * 下载标识
	 */
	public static final String DOWNLOAD = "download";
	/**
	 * 缴款标识
	 */
	public static final String PAY = "fastpay";
	/**
	 * 申报来源标识
	 */
	public static final String SOURCE = "directdeclare";
	/**
	 * 请求参数key
	 */
	public static final String MESSAGE_KEY = "glpzhm";

	/**
	 * Flags are one-letter strings, so compare them with equals, not as booleans.
	 */
	public static final String YES = "Y";
	public static final String NO = "N";

	public static final Integer RETRY_TIMES = 10;
	/**
	 * 申报、查询接口json发送类型
	 */
	public static final String MSG_TYPE_QUERY = "query";
	/**
	 * Some values repeat other constants. MSG_TYPE_QUERY and MSG_TYPE_PRE_DATA_DOWNLOAD equal
	 * QUERY and DOWNLOAD. PAY and SOURCE equal KdTaskTypeConstant.TYPE_PAY and TYPE_DECLARE. A
	 * check against one name therefore also accepts the other.
	 */
	public static final String MSG_TYPE_DECLARE = "declare";
	public static final String MSG_TYPE_PAY = "pay";
	public static final String MSG_TYPE_PRE_DATA_DOWNLOAD = "download";

	public static final String VALIDATE_MESSAGE_CODE = "2932";

	public static final String QUERY_RESULT_URL = "/queryresult";

	public static final String DJXH = "djxh" ;
	/**
	 * The value is "zgswjDm" with a capital D, unlike the constant name, and keys are matched by
	 * this exact text.
	 */
	public static final String ZGSWJGDM = "zgswjDm" ;
	public static final String YZPZXH = "yzpzxh" ;
	public static final String DZSPHM = "dzsphm" ;
	public static final String NSRSBH = "nsrsbh" ;
	public static final String OPERATION_TYPE_KEY = "operationType" ;

	public static final String ZDSYBS_YD = "zdsybs_yd";

	/**
	 * ZDSYBS_YD has a TAX_TYPE entry, but ZDSYBS_JD does not, so looking up ZDSYBS_JD returns
	 * null.
	 */
	public static final String ZDSYBS_JD = "zdsybs_jd";

	/*申报类型 Map*/
	protected static final Map<String, String> TAX_TYPE = new HashMap<>();
	static {
		// Several keys share a code. ZZSYBNSR, ZZSYBNSR_YBHZ and the ZZSYBNSR_HZ_ZJG template type
		// all give "1010102". YHS and YHSYB give "10111", and FCSCZTDSYS and FCJTDSYS give
		// "10110". The map cannot be reversed to find a single key from a code.
		TAX_TYPE.put(ZZSYBNSR,"1010102");
		TAX_TYPE.put(ZZSYBNSR_YBHZ,"1010102");
		TAX_TYPE.put(FJSF,"10109");
		TAX_TYPE.put(QYSDSJB,"1010401");
		TAX_TYPE.put(ZZSXGMNSR,"1010101");
		TAX_TYPE.put(FR0001,"298010201");
		TAX_TYPE.put(FR0002,"298010202");
		TAX_TYPE.put(FR0003,"2980101");
		TAX_TYPE.put(FR0004,"2980106");
		TAX_TYPE.put(FR0011,"298011102");
		TAX_TYPE.put(YHSYB,"10111");
		TAX_TYPE.put(YHSCB,"20111");
		TAX_TYPE.put(FCJTDSYS,"10110");
		TAX_TYPE.put(QYSDSNB,"2010401");
		TAX_TYPE.put(XFS,"1010201");
		TAX_TYPE.put(XFSJYPF,"1010202");
		TAX_TYPE.put(WHSYJSF,"30217");
		TAX_TYPE.put(YHS,"10111");
		TAX_TYPE.put(FCSCZTDSYS,"10110");
		TAX_TYPE.put(TVPT,"10116");
		TAX_TYPE.put(ZDSYBS_YD,"900615569");
		// This entry is keyed by the enum's template type string rather than by a constant of this
		// class.
		TAX_TYPE.put(TemplateTypeEnum.ZZSYBNSR_HZ_ZJG.getTemplateType(),"1010102");
		TAX_TYPE.put(QTSF_FSSTYSBB,"30433");
		TAX_TYPE.put(QTSF_TY,"10399");
		TAX_TYPE.put(TOTF_CJRJYBZJ,"30218");
		TAX_TYPE.put(ZZSYJSKB,"1010166");
	}

	/**
	 * Returns the map object itself, the same HashMap the static block fills, not a copy.
	 */
	public static Map<String, String> getTaxTypeMap() {
		return TAX_TYPE;
	}

	/**
	 * ZWY 接口：
	 */
	public static final String ZWY_INTERFACE_CODE_TOKEN = "/taxopenservice/auth/token/get";
	/**
	 * Every ZWY path begins with "/taxopenservice/" and holds no host part.
	 */
	public static final String ZWY_INTERFACE_CODE_WITH_DATA =
		"/taxopenservice/auto-tax/tax-info/save/with-data";
	public static final String ZWY_INTERFACE_CODE_SAVE_QYXX =
		"/taxopenservice/auto-tax/company/save";
	public static final String ZWY_INTERFACE_CODE_DECLARE =
		"/taxopenservice/auto-tax/tax-info/submit";
	public static final String ZWY_INTERFACE_CODE_PAY = "/taxopenservice/auto-tax/tax-info/debit";
	public static final String ZWY_INTERFACE_CODE_QUERY =
		"/taxopenservice/auto-tax/tax-info/get/state";
	public static final String ZWY_INTERFACE_CODE_VERIFY =
		"/taxopenservice/auto-tax/tax-company/verify";
	public static final String ZWY_INTERFACE_CODE_OBTAIN_QC =
		"/taxopenservice/auto-tax/tax-info/obtain_qc";
	public static final String ZWY_INTERFACE_CODE_DOWNLOAD_QC =
		"/taxopenservice/auto-tax/tax-info/get/qc-taxdata";
	public static final String ZWY_INTERFACE_CODE_OBTAIN_HISTORY =
		"/taxopenservice/auto-tax/tax-info/obtain-history";
	public static final String ZWY_INTERFACE_CODE_DOWNLOAD_HISTORY =
		"/taxopenservice/auto-tax/tax-info/get/taxdata";
	public static final String ZWY_INTERFACE_CODE_DOWNLOAD_PDF =
		"/taxopenservice/auto-tax/tax-info/get/data/pdf";
	public static final String ZWY_INTERFACE_CODE_SEARCH_RESULT =
		"/taxopenservice/auto-tax/tax-info/get/search/result";
	public static final String ZWY_INTERFACE_CODE_GET = "/taxopenservice/auto-tax/tax-info/get";
	public static final String ZWY_SCREENSHOT_GET =
		"/taxopenservice/auto-tax/tax-company/screenshot/get";
	public static final String ZWY_INTERFACE_CODE_SCREENSHOT =
		"/taxopenservice/auto-tax/tax-info/screenshot";
	public static final String ZWY_INTERFACE_CODE_TAXPROVE = "/taxopenservice/auto-tax/tax-info/get/tax/prove";

	/** 申报事项查询 */
	public static final String ZWY_INTERFACE_CODE_SBSXXZ = "/taxopenservice/auto-tax/tax-info/get/home/information";

	/** approvedInfos 查询 */
	public static final String ZWY_INTERFACE_CODE_APPROVED_INFOS = "/taxopenservice/auto-tax/tax-info/get/approvedInfos";

	/** approvedInfos 批量查询 */
    public static final String ZWY_INTERFACE_CODE_APPROVED_INFOS_TASK = "/taxopenservice/auto-tax/tax-info/approvedInfos";

	/** 申报清册批量查询 */
	public static final String ZWY_INTERFACE_CODE_SBQC_TASK = "/taxopenservice/auto-tax/tax/startTaxListTask";
	/** 申报清册批量查询task状态 */
	public static final String ZWY_INTERFACE_CODE_SBQC_TASK_STATUS = "/taxopenservice/auto-tax/tax/getTaskStatus";
	/** 申报清册批量查询task获取申报清册 */
	public static final String ZWY_INTERFACE_CODE_SBQC_TASK_DATA = "/taxopenservice/auto-tax/tax/getTaxList";


	/**
	 * Status values are strings. EXCEPTION_STATUS "001" is not equal to INIT_STATUS "1" under
	 * equals, though both parse to 1. SUCCESS_CODE "0" is a different value from SUCCESS_STATUS
	 * "4".
	 */
	public static final String INIT_STATUS ="1";
	public static final String WAIT_STATUS ="2";
	public static final String FAIL_STATUS ="3";
	public static final String SUCCESS_STATUS ="4";
	public static final String SUCCESS_CODE ="0";
	public static final String EXCEPTION_STATUS ="001";
	public static final String LDTS_STATUS ="5";
	/** 导入中 */
	public static final String IMPORTING_STATUS ="6";
	public static final String INTERFACE_CODE ="code";
	public static final String INTERFACE_MASSAGE ="message";

	public static final String SZYH_NOPAY_STATUS = "91";

	/**
	 * These share text with status codes: DLSF_BSY equals LDTS_STATUS ("5") and PROVE_PDF equals
	 * IMPORTING_STATUS ("6"). A bare value cannot show which group it came from.
	 */
	public static final String DLSF_BSY = "5";
	public static final String SBB_PDF = "7";
	public static final String PROVE_PDF = "6";
}
