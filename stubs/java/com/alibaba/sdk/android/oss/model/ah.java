/* Stand-in for Aliyun OSS's put-object result under its obfuscated name (com.alibaba.sdk.android.oss.model.ah).
   PutObjectResult extends it; see ag. */
package com.alibaba.sdk.android.oss.model;

public class ah {
}
