/*
 * Builds the flat field maps used to fill a declaration header, and groups queried rows by a Long
 * key. createYbnsr builds a map whose keys join the entity name, a "1" row marker and a field name
 * with "#". It fills that map from fixed defaults, the current user and time, the taxpayer
 * base-data record for the organization, and any extra parameters from the caller. createMulti
 * hands header building to the multi-table service for one model and then adds a template type.
 * The two buildInfoToMap variants turn a row collection into per-key lists.
 */
package kd.taxc.tsate.common.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.taxc.bdtaxr.common.db.table.tctb.YbnsrService;
import kd.taxc.bdtaxr.common.enums.MultiTableEnum;
import kd.taxc.tsate.common.util.DateUtils;

import org.apache.commons.lang.StringUtils;

public class CommonUtils {

	//基础资料-企业纳税人信息
	public static final String TCVAT_NSRXX = "tcvat_nsrxx";
	public static final String SPLITSTRING = "#";
	// 纳税主体id
	private static final String ORGID = "org";
	// 申报状态
	private static final String STATUS = "declarestatus";
	// 缴款状态
	private static final String PAY_STATUS = "paystatus";
	// 申报期起
	private static final String SKSSQQ = "skssqq";
	// 申报期止
	private static final String SKSSQZ = "skssqz";
	// 申报日期 申报日期
	private static final String SBRQ = "sbrq";
	// 纳税人分类
	private static final String NSRTYPE = "type";
	// 纳税期限
	private static final String TAXLIMIT = "taxlimit";
	// 模板ID 
	private static final String TEMPLATE_ID = "templateid";
	//主键id
	private static final String ID = "id";

	public static final String TPO_DECLARE_MAIN_TSC = "tpo_declare_main_tsc";



	/**
	 * Field list for the tctb_tax_main query. Because the list is joined with commas, its last
	 * element names two fields, bankacct and taxoffice, and the aliased entries are read back as
	 * taxpayer and unifiedsocialcode.
	 */
	private static final String[] fields = { "id","number", "contactinformation", "maincompany","taxorg.taxpayer as taxpayer", "taxorg.unifiedsocialcode as unifiedsocialcode", "registertype.name", "registeredcapital",
			"registertime", "codeandname.name", "legalpeople", "registeraddress", "actualaddress","accountingstandards","orgid","registeraddrdetail","actualaddrdetail","entryentity.bankname","entryentity.bankacct,taxoffice" };
	public static Map<String,String> createYbnsr(String id, String type, String orgId, String startDate, String endDate,
			boolean isCreate,Map<String,Object> extendParams,Long templateId) {
    	// Same as the full overload but with no bill number, so billno falls back to id.
    	return createYbnsr(id,null,type,orgId,startDate, endDate,isCreate,extendParams,templateId);
	}
	/**
	 * Writes key as tcvat_nsrxx#1#key; for example, key nsrmc becomes tcvat_nsrxx#1#nsrmc. A later
	 * call with the same key replaces the earlier value.
	 */
	private static void set(Map<String,String> map,String key,String value) {
		map.put(TCVAT_NSRXX + SPLITSTRING + "1" + SPLITSTRING + key, value);
	}
	/**
	 * Writes key as tpo_declare_main_tsc#key, and does nothing when the map is null.
	 */
	private static void setMulti(Map<String,String> map,String key,String value) {
		if (map!=null){
			map.put(TPO_DECLARE_MAIN_TSC + SPLITSTRING + key, value);
		}
	}

	public static Map<String,String> createYbnsr(String id,String billNo, String type, String orgId, String startDate, String endDate,
			boolean isCreate,Map<String,Object> extendParams,Long templateId) {
		// orgId must be a numeric string, since the taxpayer query parses it with Long.parseLong
		// and throws NumberFormatException otherwise. startDate and endDate are parsed to derive
		// the tax period limit.
		Map<String,String> map = new HashMap<>();
		set(map,ORGID, orgId);
		set(map,STATUS, "editing");
		set(map,PAY_STATUS, "unpaid");
		set(map,SKSSQQ, startDate);
		set(map,SKSSQZ, endDate);
		set(map,NSRTYPE, type);
		if(templateId!=null) {
			set(map,TEMPLATE_ID, String.valueOf(templateId));
		}
		set(map,TAXLIMIT, DateUtils.getTaxLimit(DateUtils.stringToDate(startDate), DateUtils.stringToDate(endDate)));
		set(map,"ewblxh", "1");
		// Creator and creation time are set only on create, while modifier and modification time
		// are stamped on every call.
		if(isCreate) {
			set(map,"creator", RequestContext.get().getUserId());
			set(map,"createtime", DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		}
		set(map,"billstatus", "A");
		set(map,"modifier", RequestContext.get().getUserId());
		set(map,"modifytime", DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		set(map,"id", id);
		set(map,"billno", StringUtils.isNotBlank(billNo)?billNo:id);
		// 获取基础资料-企业纳税人信息
		DynamicObjectCollection dcoll = QueryServiceHelper.query("tctb_tax_main",
				kd.bos.dataentity.utils.StringUtils.join(fields, ","), new QFilter[] { new QFilter("taxorg.id", "=", Long.parseLong(orgId)) });
		// Only the first matching taxpayer row is used. When no row matches, the taxpayer, address
		// and bank keys are simply absent from the map.
		if (dcoll.size() > 0) {
			// 税务机关\纳税人识别号\纳税人名称等
			set(map,"taxauthority", dcoll.get(0).getString("taxoffice"));
			set(map,"nsrsbh", dcoll.get(0).getString("unifiedsocialcode"));
			set(map,"sshymc", dcoll.get(0).getString("codeandname.name"));
			set(map,"nsrmc", dcoll.get(0).getString("taxpayer"));
			set(map,"fddbrxm", dcoll.get(0).getString("legalpeople"));
			set(map,"registertype", dcoll.get(0).getString("registertype.name"));
			set(map,"zcdz","");
			set(map,"scjydz","");
			set(map,"phonenum", dcoll.get(0).getString("contactinformation"));
			// zcdz and scjydz were preset to empty strings, so each stays empty unless its base
			// address is non-empty, in which case the detailed address replaces it.
			String registeraddress = dcoll.get(0).getString( "registeraddress");
			if (kd.bos.dataentity.utils.StringUtils.isNotEmpty( registeraddress )) {
				String registeraddrdetail = dcoll.get(0).getString( "registeraddrdetail");
				set(map,"zcdz", registeraddrdetail);
			}
			String actualaddress = dcoll.get(0).getString( "actualaddress");
			if (kd.bos.dataentity.utils.StringUtils.isNotEmpty( actualaddress )) {
				set(map,"scjydz", dcoll.get(0).getString("actualaddrdetail"));
			}

			// Bank data lives in an entry collection, so the full record is loaded by id, and only
			// the first bank entry supplies khyh and yhzh.
			DynamicObject d = BusinessDataServiceHelper.loadSingle(dcoll.get(0).get("id"), "tctb_tax_main");
			if (null!=d) {
				DynamicObjectCollection m = (DynamicObjectCollection)d.get("entryentity");
				if (null!=m&&m.size()>0) {
					// 开户银行名称\开户银行账号
					set(map,"khyh", m.get(0).getString("bankname"));
					set(map,"yhzh", m.get(0).getString("bankacct"));
				}
			}
		}

		// 申报类型
		set(map,"sblx", "1");
		// 重复申报序列
		set(map,"serialno", "0");
		// Extra parameters are written after the defaults, so they replace any default with the
		// same key. Each value is cast to String, and a value of another type throws
		// ClassCastException. datatype is set afterwards, so it always ends up as 1.
		if(null!=extendParams&&extendParams.size()!=0) {
			for (Map.Entry<String, Object> entry : extendParams.entrySet()) {
				set(map,entry.getKey(), (String)entry.getValue());
			}
		}
		set(map,"datatype","1");
		return map;
	}
	public static Map<String,String> createMulti(String id, String type, String orgId, String startDate, String endDate,
			boolean isCreate,Map<String,Object> extendParams, Long templateId) {
		// The model id comes from the TSCOO1 model number. The service builds the header map and
		// receives type both as the taxpayer type and as its last argument.
		Long modelId = MultiTableEnum.getModelIdByNumber(MultiTableEnum.TSCOO1.getModel());
		Map<String,String> nsrxxMap =YbnsrService.createMutiCnDeclareMain(modelId,id,null,type,orgId, startDate, endDate,isCreate,extendParams,templateId,type);
		// templatetype is added only if the service returned a map; a null result is returned
		// unchanged.
		setMulti(nsrxxMap,"templatetype",type);
		return nsrxxMap;
	}
	/**
	 * Groups rows by the Long value of groupKey and copies only the queryList fields of each row
	 * into a new map. For rows with keys 1, 1 and 2, the result is {1: [row, row], 2: [row]}, with
	 * each list in row order. An empty collection gives an empty map.
	 */
	public static Map<Long, List<Map<String, Object>>> buildInfoToMap(String groupKey, DynamicObjectCollection dataInfos, List<String> queryList) {
		Map<Long, List<Map<String, Object>>> map = new HashMap<>(16);
		if (dataInfos.isEmpty()) {
			return map;
		}
		Map<Long, List<DynamicObject>> groupByKey  = dataInfos.stream().collect(Collectors.groupingBy(dataInfo -> dataInfo.getLong(groupKey)));
		for (Map.Entry<Long, List<DynamicObject>> entry : groupByKey.entrySet()) {
			List<Map<String, Object>> infoList = new ArrayList<>(16);
			for (DynamicObject dataInfo : entry.getValue()) {
				Map<String, Object> info = new HashMap<>(16);
				for(String field:queryList) {
					info.put(field, dataInfo.get(field));
				}

				infoList.add(info);
			}
			//循环完后放进去
			map.put(entry.getKey(), infoList);
		}
		return map;
	}
	/**
	 * Same grouping, but keeps the row objects themselves; an empty collection returns an empty
	 * map without streaming.
	 */
	public static Map<Long, List<DynamicObject>> buildInfoToMap(String groupKey, DynamicObjectCollection dataInfos) {
		Map<Long, List<DynamicObject>> groupByKey = new HashMap<>(16);
		if (dataInfos.isEmpty()) {
			return groupByKey;
		}
		groupByKey  = dataInfos.stream().collect(Collectors.groupingBy(dataInfo -> dataInfo.getLong(groupKey)));

		return groupByKey;
	}

}
