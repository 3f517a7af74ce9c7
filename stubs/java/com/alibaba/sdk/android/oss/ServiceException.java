/* Stand-in for Aliyun OSS's ServiceException (com.alibaba.sdk.android.oss): an error answered by the OSS
   server; with objects stored on this machine it never happens. */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
