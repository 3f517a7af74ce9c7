/* Stand-in for Aliyun OSS's PutObjectResult (com.alibaba.sdk.android.oss.model): the object was stored;
   the app reads nothing from it. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends ah {
}
