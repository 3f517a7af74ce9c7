/* Stand-in for Aliyun OSS's OSS interface (com.alibaba.sdk.android.oss): object storage kept on this
   machine; see OSSClient. */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /** The public URL of an object. */
    String presignPublicObjectURL(String bucket, String key);

    /** presignPublicObjectURL, under the obfuscated name some callers use. */
    String a(String bucket, String key);

    /** Stores the request's local file as the object bucket/key. */
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
