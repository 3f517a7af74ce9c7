/* Stand-in for Aliyun OSS's put-object request under its obfuscated name (com.alibaba.sdk.android.oss.model.ag).
   PutObjectRequest extends it, so a callback typed <ag, ah> accepts the same requests as one typed
   <PutObjectRequest, PutObjectResult>. */
package com.alibaba.sdk.android.oss.model;

public class ag {
}
