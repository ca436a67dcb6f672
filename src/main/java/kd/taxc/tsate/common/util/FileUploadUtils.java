/*
 * Moves files between callers and the platform's file and attachment services. upload stores a
 * stream under a tenant, account and date path and returns the service's result. The
 * uploadAttachment methods put a stream or Base64 image into the temp file cache and register it
 * as a temporary attachment of a form record. The read helpers collect attachment URLs, attachment
 * info maps, real file paths or a file's text. Two URL helpers pull a file name out of a download
 * link or swap its host for a gateway configured in tsate_param_setting. Failures are logged and
 * turned into null, false or the unchanged URL instead of being thrown.
 */
package kd.taxc.tsate.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.fileservice.extension.FileServiceExtFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.session.EncreptSessionUtils;
import kd.bos.util.ExceptionUtils;
import kd.bos.util.StringUtils;
import kd.taxc.tsate.common.constant.SupplierEnum;
import kd.taxc.tsate.common.util.sec.TsateParamSettingUtil;

/**
 * 文件上传工具类
 */
public class FileUploadUtils {
    private static final Log logger = LogFactory.getLog(FileUploadUtils.class);

    public static String upload(String storePath, String fileName, InputStream in) {
        logger.info("fileName:"+fileName);
        // Backslashes become slashes and only the part after the last slash is kept, so
        // "C:\dir\x.pdf" becomes "x.pdf".
        fileName = fileName.replaceAll("\\\\","/");
        int index = -1;
        if ((index = fileName.lastIndexOf('/')) != -1) {
            fileName = fileName.substring(index + 1);
        }
        try {
            // The store path gets a "/tenant/account/yyyyMMdd" prefix using today's date. For
            // example, "/x.pdf" becomes "/t1/a1/yyyyMMdd/x.pdf" with the date filled in; a path that
            // already carries the prefix is kept whole.
            storePath = wrapPrefix(storePath);
            FileService fileService = FileServiceFactory.getAttachmentFileService();
            FileItem fileItem = new FileItem(fileName, storePath, in);
            // Whatever is already stored at the path is deleted first, so the upload replaces it.
            fileService.delete(storePath);
            return fileService.upload(fileItem);
        } catch (Exception e) {
            logger.error("上传文件失败："+storePath, e);
            // The interrupt flag is set again so code further up the stack can still see the
            // interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }

        // null means the upload failed.
        return null;
    }

    public static boolean uploadAttachment(String fileName,
                                           InputStream in, String formId, Object pkId, String appId){
        return uploadAttachment(fileName, in, formId, pkId, appId, null);
    }

    public static boolean uploadAttachment(String fileName,
                                           InputStream in, String formId, Object pkId, String appId, String originUrl){
        logger.info("fileName:"+fileName);
        try {
            // The size is taken before the stream is read, from available(), which reports how
            // much can be read without blocking.
            int size = in.available();
            fileName = fileName.replaceAll("\\\\","/");
            int index = -1;
            if ((index = fileName.lastIndexOf('/')) != -1) {
                fileName = fileName.substring(index + 1);
            }
            String tempUrl = originUrl;
            // When a URL is given, the stream is not read. Otherwise it is saved in the temp file
            // cache, and the cache URL is passed through EncreptSessionUtils.encryptSession and
            // joined to the client's full context path.
            if(tempUrl == null){
                tempUrl = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsUrl(fileName, in, 5000);
                tempUrl = RequestContext.getOrCreate().getClientFullContextPath()
                        + EncreptSessionUtils.encryptSession(tempUrl);
            }
            Map<String,Object> attachmentMap = new HashMap<>();
            // The map describes one finished web upload: a fresh bos_attachment id as uid, plus
            // the URL, size and form number. It is wrapped in a one-item list under the
            // "attachmentpanelap" panel key.
            Map<String,Object> map = new HashMap<>();
            map.put("name",fileName);
            map.put("size",size);
            map.put("status","success");
            map.put("uid", DB.genStringId("bos_attachment"));
            map.put("url", tempUrl);
            map.put("entityNum",formId);
            map.put("client","web");
            map.put("endProgress",true);
            attachmentMap.put("attachmentpanelap",Collections.singletonList(map));
            // The attachment is saved as temporary for formId and pkId; any exception on the way
            // makes the method return false.
            AttachmentServiceHelper
                    .saveTempAttachments(formId,pkId,appId, attachmentMap);
            return true;
        } catch (Exception e) {
            logger.error("上传文件失败", ExceptionUtil.toString(e));
        }

        return false;
    }

    public static boolean uploadAttachmentBase64Img(String fileName, String base64img, String formId, Object pkId, String appId, String originUrl){
        logger.info("fileName:"+fileName);
        // Text that is not valid Base64 makes the decoder throw, which ends in false like any
        // other failure.
        try {
            // The Base64 text is decoded before the stream is made, so the size is the file's; the
            // stream is closed once the attachment is saved.
            try(InputStream in = new ByteArrayInputStream(Base64.getDecoder().decode(base64img))) {
                int size = in.available();
                fileName = fileName.replaceAll("\\\\","/");
                int index = -1;
                if ((index = fileName.lastIndexOf('/')) != -1) {
                    fileName = fileName.substring(index + 1);
                }
                String tempUrl = originUrl;
                if(tempUrl == null){
                    tempUrl = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsUrl(fileName, in, 5000);
                    tempUrl = RequestContext.getOrCreate().getClientFullContextPath()
                            + EncreptSessionUtils.encryptSession(tempUrl);
                }
                Map<String,Object> attachmentMap = new HashMap<>();
                Map<String,Object> map = new HashMap<>();
                map.put("name",fileName);
                map.put("size",size);
                map.put("status","success");
                map.put("uid", DB.genStringId("bos_attachment"));
                map.put("url", tempUrl);
                map.put("entityNum",formId);
                map.put("client","web");
                map.put("endProgress",true);
                attachmentMap.put("attachmentpanelap",Collections.singletonList(map));
                AttachmentServiceHelper
                        .saveTempAttachments(formId,pkId,appId, attachmentMap);
            }
            return true;
        } catch (Exception e) {
            logger.error("上传文件失败", ExceptionUtil.toString(e));
        }

        return false;
    }

    /**
     * Calls the attachment service once per record id and gathers each attachment's "url" in
     * record order; an empty id list gives an empty result.
     */
    public static List<String> getFilePaths(String formId, List<Object> pkIds,String attachKey,boolean enableTempAccess){
        List<String> urls = new ArrayList<>();
        for(Object pkId : pkIds){
            List<Map<String, Object>> attachments = AttachmentServiceHelper.getAttachments(formId, pkId, attachKey,enableTempAccess);
            for(Map<String,Object> map : attachments){
                urls.add((String)map.get("url"));
            }
        }
        return urls;
    }

    public static List<Map<String, Object>> getFileInfos(String formId, List<Object> pkIds,String attachKey,boolean enableTempAccess){
        List<Map<String, Object>> fileInfos = new ArrayList<>();
        // One batched call covers all ids, and the per-key lists are flattened in the order the
        // returned map iterates.
        Map<String, List<Map<String, Object>>> attachments = AttachmentServiceHelper.getAttachments(formId, pkIds.toArray(), attachKey,enableTempAccess);
        for (Map.Entry<String, List<Map<String, Object>>> entry : attachments.entrySet()) {
            fileInfos.addAll(entry.getValue());
        }
        return fileInfos;
    }

    /**
     * Takes the text after "?path=", URL-decodes it, keeps the last slash-separated part and
     * decodes that part again. For example, "...?path=/a/x%2520y.pdf" becomes "/a/x%20y.pdf", then
     * "x y.pdf". Any exception gives null.
     */
    public static String extractFileName(String urlStr) {
        try {
            int startIndex = urlStr.indexOf("?path=") + "?path=".length();
            String path = urlStr.substring(startIndex);
            String decodedPath = URLDecoder.decode(path, StandardCharsets.UTF_8.toString());
            String[] parts = decodedPath.split("/");
            String fileName = parts[parts.length - 1];
            return URLDecoder.decode(fileName, StandardCharsets.UTF_8.toString());
        } catch (Exception e) {
            logger.error(ExceptionUtil.toString(e));
            return null;
        }
    }


    public static List<String> getFilePaths(String formId, List<String> pkIds,String attachKey){
        List<String> urls = new ArrayList<>();
        // Reads the bos_attachment table directly, matching record ids, form id and panel key.
        // Each stored file id is turned into a real path through the attachment file service
        // extension.
        DynamicObjectCollection dyns = QueryServiceHelper.query("bos_attachment","ffileid"
                ,new QFilter[]{new QFilter("finterid","in",pkIds)
                        .and(new QFilter("fbilltype","=",formId)
                                .and("fattachmentpanel","=",attachKey))});
        for(DynamicObject dyn : dyns){
            urls.add(FileServiceExtFactory.getAttachFileServiceExt().getRealPath(dyn.getString("ffileid")));
        }
        return urls;
    }

    private static String wrapPrefix(String path) {
        // Tenant and account come from the current request context.
        String tenantId = RequestContext.get().getTenantId();
        String accountId = RequestContext.get().getAccountId();
        String date = DateUtils.format(new Date(), "yyyyMMdd");
        StringBuilder prefix = new StringBuilder();
        prefix.append("/").append(tenantId).append("/").append(accountId)
                .append("/").append(date);
        if (path.startsWith(prefix.toString())) {
            return path;
        }
        return prefix.append(path).toString();
    }

    public static String dealWithGatewayUrl(String urlStr, SupplierEnum supplier) {
        try {
            // The gateway is looked up under the supplier code plus "_gateway_url"; a missing row
            // or an empty value leaves the URL unchanged.
            QFilter filter = new QFilter("key", "=", supplier.getCode() + "_gateway_url");
            DynamicObject obj = QueryServiceHelper.queryOne("tsate_param_setting", "id,key,value,type", new QFilter[]{filter});
            String value = TsateParamSettingUtil.getValue(obj);
            if (obj == null || value == null) {
                return urlStr;
            }
            String gatewayUrl = value;
            if (StringUtils.isEmpty(gatewayUrl)) {
                return urlStr;
            }
            URL originUrl = new URL(urlStr);
            // A trailing slash is dropped so it does not double the slash that starts the appended
            // path.
            if (gatewayUrl.endsWith("/")) {
                gatewayUrl = gatewayUrl.substring(0, gatewayUrl.length() - 1);
            }
            int subIndex = urlStr.indexOf("//") + 2 + originUrl.getAuthority().length();
            String targetUrl = gatewayUrl + urlStr.substring(subIndex);
            logger.info("已变更为网关URL" + targetUrl);
            return targetUrl;
        } catch (MalformedURLException e) {
            logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
            logger.error(urlStr + " 转换url异常");
            return urlStr;
        }
    }

    /**
     * 获取文件内容字符串
     * @param fileUrl 文件路径
     * @return
     */
    public static String getFileString(String fileUrl) {
        FileService fileService = FileServiceFactory.getAttachmentFileService();
        InputStream inputStream = fileService.getInputStream(fileUrl);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The stream is copied in 1 KB chunks until read returns -1.
        byte[] b = new byte[1024];
        int n;
        try {
            while ((n = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, n);
            }
            inputStream.close();
        } catch (Exception e) {
            logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
            try {
                inputStream.close();
                outputStream.close();
            } catch (Exception e1) {
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e1));
            }
            // A read failure closes both streams and returns null.
            return null;
        }
        // The bytes are decoded with the platform default charset.
        return outputStream.toString();
    }
}
