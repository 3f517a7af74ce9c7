/* Stand-in for Aliyun OSS's OSSClient (com.alibaba.sdk.android.oss): no OSS server; objects are stored on
   this machine under <app files dir>/oss/<bucket>/<key> (objectFile, which the TSP server stand-in also reads
   to serve them), and URLs are built as OSS builds public ones. */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSClient implements OSS {

    private final Context context;
    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.context = context.getApplicationContext();
        this.endpoint = endpoint;
    }

    /** The file that holds the object bucket/key of the app whose context this is. */
    public static File objectFile(Context context, String bucket, String key) {
        return new File(context.getApplicationContext().getFilesDir(), "oss/" + bucket + "/" + key);
    }

    /**
     * scheme://bucket.endpoint-host/key, the key percent-escaped but for its slashes; the scheme is
     * the endpoint's, https if it names none.
     */
    @Override
    public String presignPublicObjectURL(String bucket, String key) {
        String scheme = "https";
        String host = endpoint;
        int i = host.indexOf("://");
        if (i >= 0) {
            scheme = host.substring(0, i);
            host = host.substring(i + 3);
        }
        try {
            key = URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return scheme + "://" + bucket + "." + host + "/" + key;
    }

    @Override
    public String a(String bucket, String key) {
        return presignPublicObjectURL(bucket, key);
    }

    /** Copies the local file to <app files dir>/oss/<bucket>/<key>, replacing an older object. */
    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File target = objectFile(context, request.getBucketName(), request.getObjectKey());
        try {
            target.getParentFile().mkdirs();
            Files.copy(new File(request.getUploadFilePath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ClientException("cannot store " + request.getUploadFilePath(), e);
        }
        return new PutObjectResult();
    }
}
