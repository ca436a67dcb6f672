/*
 * Collects string keys used around tax registration data: entity and dialog names, field keys,
 * option values and separators, plus one localized save message. Every constant is a plain literal
 * compared by its exact text, so changing a value stops it matching wherever it is used. Some
 * values appear under two names in this class, and a few repeat keys from CommonConstant.
 */
package kd.taxc.tsate.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * 认定信息常量类
 */
public class TaxInfoConstant {

	public static final String MAIN_ENTITY = "tctb_tax_main";


	public static final String KEY_SAVE = "save";
	public static final String KEY_PAGEID= "pageid";
	/**
	 * Holds the same string as CATEGORYENTRYENTITY, so either name reaches the same key. Changing
	 * one without the other would split them.
	 */
	public static final String ENTRY_ENTITY_CATEGORY = "categoryentryentity";
	public static final String ENTRY_ENTITY_APITUDE = "apitudeentryentity";
	public static final String ENTITY_APITUDE_DIALOG = "tctb_apitude_dialog";
	public static final String TAX_VER_DIALOG = "tctb_tax_ver_changlist";
	public static final String ENTITY_CATEGORY_DIALOG="tctb_category_dialog";
	public static final String ENTITY_CATEGORY_ADDTIONAL_DIALOG="tctb_addtional_tax_dialog";
	public static final String ENTITY_CATEGORY_YHS_DIALOG="tctb_yhs_dialog";
	public static final String ENTITY_CATEGORY_XFS_DIALOG="tctb_xfs_dialog";
	public static final String ENTITY_CATEGORY_FCS_DIALOG="tctb_fcscztdsys_dialog";
	public static final String ENTITY_CATEGORY_HJBHS_DIALOG="tctb_hjbhs_dialog";
	public static final String ENTITY_CATEGORY_SZYS_DIALOG="tctb_szys_dialog";
	public static final String ENTITY_TCCIT_BIZDEF="tpo_tccit_bizdef_entry";

	public static final String KEY_IMAGE = "newcreate";
	public static final String KEY_APITUDE_TYPE = "apitudetype";
	public static final String KEY_COMPANY_TYPE = "companytype";
	public static final String KEY_EXPORT_TYPE = "exporttype";
	public static final String KEY_START_DATE = "apitudestartdate";
	public static final String KEY_END_DATE = "apitudeenddate";
	public static final String KEY_YXSY = "yxsy";
	public static final String KEY_PROFIT_YEAR = "profitmyear";
	public static final String KEY_PROFIT_TYPE = "profittype";
	public static final String KEY_SHANG_HAI = "shanghai";
	public static final String PARENT_NUMBER="parentnumber";
	public static final String ISSUE_DATE="issuedate";
	public static final String CERTIFICATE_NO="certificateno";
	public static final String KEY_TAX_TYPE = "taxtype";
    public static final String KEY_LEVY_TYPE = "levytype";
	public static final String KEY_DEADLINE = "deadline";
	public static final String KEY_TAXPAYERTYPE = "taxpayertype";
	public static final String KEY_RESIDENTTYPE="residenttype";
	public static final String KEY_ENABLE = "enable";
	public static final String TAX_STARTDATE = "taxstartdate";
	public static final String TAX_ENDDATE = "taxenddate";
	/**
	 * This value is camelCase, as are originalEntryId, mainId, allSize and sortedTime. String
	 * matching is case sensitive, so "isforbidden" would not match.
	 */
	public static final String IS_FORBIDDEN = "isForbidden";
	/**
	 * This is the text "true", not a boolean, so compare it with equals against a string, for
	 * example TRUE.equals(String.valueOf(flag)).
	 */
	public static final String TRUE = "true";
	public static final String ORIGINAL_ENTRY_ID = "originalEntryId";
	public static final String MAIN_ID = "mainId";
	public static final String SEQ = "seq";
	public static final String ORIGINAL_DEADLINE_VALUE = "originalDeadlineValue";
	public static final String ORIGINAL_TAXPAYER_TYPE_VALUE = "originalTaxpayerTypeValue";

	public static final String JIDU = "jidu";
	/**
	 * The name does not follow the value: PRIMARYKEY holds "maintableid", while the text
	 * "primarykey" is held by PRIMARY further down.
	 */
	public static final String PRIMARYKEY = "maintableid";
    public static final String CATEGORYENTRYENTITY = "categoryentryentity";
    public static final String ORGID = "orgid";
    public static final String ID="id";
    public static final String INDEX = "index";
    public static final String PERIOD = "period";

	public static final String DECLARESTATUS = "declarestatus";

	public static final String TCTB_TAX_CHANGE_RECORD = "tctb_tax_change_record";
	public static final String SORTED = "sorted";
	public static final String ALL_SIZE = "allSize";

	public static final String TYPE = "type";

	public static final String CREATEDATE = "createdate";
	public static final String MODIFYDATE = "modifydate";
	public static final String CREATER = "creater";
	public static final String MODIFIER = "modifier";
	/**
	 * Separators are kept as strings. FULLPOINT is ".", which String.split reads as a regex
	 * matching any character unless it is quoted.
	 */
	public static final String COMMA =",";
	public static final String FULLPOINT = ".";
	public static final String SORTED_TIME = "sortedTime";
	public static final String LAST_DEAD_LINE = "lastDeadLine";
	public static final String ORIGINAL_ENABLE_VALUE = "originalEnableValue";
	public static final String ORIGINAL_LEVY_TYPE_VALUE = "originalLevyTypeValue";
	public static final String PRIMARY= "primarykey";
	public static final String NUMBER = "number";

    /**
     * Makes the ResManager lookup at call time rather than once at class load. It uses key
     * TaxInfoConstant_0 in project taxc-tsate-common and passes the Chinese text along with it.
     */
    public static String getSuccessSave() {
        return ResManager.loadKDString("保存成功。", "TaxInfoConstant_0", "taxc-tsate-common");
    }
	public static final String CACHE_REGION = "taxc";
}
