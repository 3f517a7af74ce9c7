/*
 * Holds a temporary OSS credential set (key id, secret, security token, endpoint, expiry and
 * bucket) and is Serializable so it can be stored or passed whole.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

/**
 * Oss临时账号
 */

public class OssBean implements Serializable{
    /**
     * access_key_id : OSS授权账号
     * endpoint : OSS节点地址
     * security_token : OSS授权token
     * access_key_secret : OSS授权密码
     * expiration : 过期时间
     * bucket : 上传文件的目录名称，bucket和路径已经分离，文件上传的时候设置成：/base/+bucket
     */

    public String access_key_id;
    public String endpoint;
    public String security_token;
    public String access_key_secret;
    public String expiration;
    /**
     * According to the note above, an upload path is built as /base/ followed by this value,
     * because the bucket and the path are kept separate.
     */
    public String bucket;


    @Override
    public String toString() {
        return "OssBean{" +
                "access_key_id='" + access_key_id + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", security_token='" + security_token + '\'' +
                ", access_key_secret='" + access_key_secret + '\'' +
                ", expiration='" + expiration + '\'' +
                ", bucket='" + bucket + '\'' +
                '}';
    }
}
