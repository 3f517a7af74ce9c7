/* Stand-in for Aliyun OSS's PutObjectRequest (com.alibaba.sdk.android.oss.model): which local file goes
   to which object. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest extends ag {

    /**
     * Final here, whereas the SDK's request also has setters for these.
     */
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
