package com.fendatix.tspmobile.aliyunOss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads one local file as the object bucket/objectKey, off the main thread.
 */
public class OssUploadTask {

    private final OSS client;
    private final PutObjectRequest request;

    public OssUploadTask(OSS client, String bucket, String objectKey, String localPath) {
        this.client = client;
        this.request = new PutObjectRequest(bucket, objectKey, localPath);
    }

    public void upload(final OssProgressCallback<? super PutObjectRequest, ? super PutObjectResult> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (client == null) {
            // No client before the OSS token has arrived: the upload fails at once.
            main.post(() -> callback.onFailure(request, new ClientException("OSS client not ready", null), null));
            return;
        }
        new Thread(() -> {
            try {
                PutObjectResult result = client.putObject(request);
                long size = new File(request.getUploadFilePath()).length();
                main.post(() -> {
                    callback.onProgress(request, size, size);
                    callback.onSuccess(request, result);
                });
            } catch (ClientException e) {
                main.post(() -> callback.onFailure(request, e, null));
            } catch (ServiceException e) {
                main.post(() -> callback.onFailure(request, null, e));
            }
        }, "oss-upload").start();
    }
}
