package com.fendatix.tspmobile.aliyunOss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Outcome of an OssUploadTask, delivered on the main thread.
 */
public interface OssProgressCallback<Req, Res> {

    void onSuccess(Req request, Res result);

    void onFailure(Req request, ClientException clientException, ServiceException serviceException);

    void onProgress(Req request, long currentSize, long totalSize);
}
