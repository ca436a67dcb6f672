package kd.bos.servicehelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Stand-in for the host platform's attachment service. Each attachment is a bos_attachment row:
 * finterid (the bill's pk), fbilltype (its form), fattachmentpanel, ffileid, and the attachment's
 * own entries. A file still in the temporary file cache is moved into the attachment file service,
 * and ffileid is its path there; any other file keeps its URL as ffileid.
 */
public class AttachmentServiceHelper {
    private static final String ENTITY = "bos_attachment";
    private static final List<String> COLUMNS = List.of("id", "finterid", "fbilltype", "fattachmentpanel", "ffileid");

    @SuppressWarnings("unchecked")
    public static void saveTempAttachments(String formId, Object pkId, String appId, Map<String, Object> attachments) {
        for (Map.Entry<String, Object> panel : attachments.entrySet()) {
            for (Map<String, Object> attachment : (List<Map<String, Object>>) panel.getValue()) {
                String url = (String) attachment.get("url");
                String fileId = url;
                InputStream content = CacheFactory.getCommonCacheFactory().getTempFileCache().getInputStream(url);
                if (content != null) {
                    String path = "/" + appId + "/" + formId + "/" + pkId + "/" + attachment.get("uid") + "/" + attachment.get("name");
                    fileId = FileServiceFactory.getAttachmentFileService().upload(new FileItem((String) attachment.get("name"), path, content));
                }
                DynamicObject row = BusinessDataServiceHelper.newDynamicObject(ENTITY);
                attachment.forEach(row::set);
                row.set("finterid", String.valueOf(pkId));
                row.set("fbilltype", formId);
                row.set("fattachmentpanel", panel.getKey());
                row.set("ffileid", fileId);
                SaveServiceHelper.save(new DynamicObject[]{row});
            }
        }
    }

    /**
     * The entries of each attachment of the bill in the panel, as saved. The URLs are kept as
     * saved, with or without temporary access.
     */
    public static List<Map<String, Object>> getAttachments(String formId, Object pkId, String attachKey, boolean enableTempAccess) {
        QFilter filter = new QFilter("finterid", "=", pkId).and("fbilltype", "=", formId).and("fattachmentpanel", "=", attachKey);
        List<Map<String, Object>> result = new ArrayList<>();
        for (DynamicObject row : BusinessDataServiceHelper.load(ENTITY, "*", filter.toArray())) {
            Map<String, Object> attachment = new LinkedHashMap<>();
            row.getPropertyNames().stream().filter(name -> !COLUMNS.contains(name)).forEach(name -> attachment.put(name, row.get(name)));
            result.add(attachment);
        }
        return result;
    }

    /**
     * The attachments of each bill, keyed by the bill's pk as text, in the order of the pks.
     */
    public static Map<String, List<Map<String, Object>>> getAttachments(String formId, Object[] pkIds, String attachKey, boolean enableTempAccess) {
        Map<String, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (Object pkId : pkIds) {
            result.put(String.valueOf(pkId), getAttachments(formId, pkId, attachKey, enableTempAccess));
        }
        return result;
    }
}
