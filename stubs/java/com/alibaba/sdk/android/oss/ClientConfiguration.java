/* Stand-in for Aliyun OSS's ClientConfiguration (com.alibaba.sdk.android.oss): keeps the settings; nothing
   here goes over the network, so none of them changes anything. */
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    /** setConnectionTimeout (obfuscated name) */
    public void c(int connectionTimeout) {
        setConnectionTimeout(connectionTimeout);
    }

    /** setSocketTimeout (obfuscated name) */
    public void b(int socketTimeout) {
        setSocketTimeout(socketTimeout);
    }

    /** setMaxConcurrentRequest (obfuscated name) */
    public void a(int maxConcurrentRequest) {
        setMaxConcurrentRequest(maxConcurrentRequest);
    }

    /** setMaxErrorRetry (obfuscated name) */
    public void d(int maxErrorRetry) {
        setMaxErrorRetry(maxErrorRetry);
    }
}
