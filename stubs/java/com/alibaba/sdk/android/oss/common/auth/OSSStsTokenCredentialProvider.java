/* Stand-in for Aliyun OSS's OSSStsTokenCredentialProvider (com.alibaba.sdk.android.oss.common.auth):
   keeps the STS key, secret and token. */
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    /**
     * These are only stored: nothing in this stub reads them back, whereas the SDK's provider
     * returns them as its federation token.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setSecretKeyId(String secretKeyId) {
        this.secretKeyId = secretKeyId;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    /** setAccessKeyId (obfuscated name) */
    public void a(String accessKeyId) {
        setAccessKeyId(accessKeyId);
    }

    /** setSecretKeyId (obfuscated name) */
    public void b(String secretKeyId) {
        setSecretKeyId(secretKeyId);
    }

    /** setSecurityToken (obfuscated name) */
    public void c(String securityToken) {
        setSecurityToken(securityToken);
    }
}
