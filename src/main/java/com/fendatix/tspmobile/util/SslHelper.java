package com.fendatix.tspmobile.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS setup of the HTTP client: the trusted server certificates (the platform's
 * when none are given) and an optional client key store.
 */
public class SslHelper {

    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates server certificate (X.509) to trust instead of the platform's, or null
     * @param clientKeyStore client key store (PKCS12) to present, or null
     * @param password the client key store's password
     */
    public static SslConfig create(InputStream certificates, InputStream clientKeyStore, String password) {
        try {
            KeyStore trusted = null;
            if (certificates != null) {
                trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                trusted.load(null, null);
                Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(certificates);
                trusted.setCertificateEntry("server", cert);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            KeyManager[] keyManagers = null;
            if (clientKeyStore != null) {
                char[] pass = password == null ? new char[0] : password.toCharArray();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(clientKeyStore, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, pass);
                keyManagers = kmf.getKeyManagers();
            }
            SslConfig config = new SslConfig();
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    config.trustManager = (X509TrustManager) tm;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, new TrustManager[]{config.trustManager}, null);
            config.sslSocketFactory = context.getSocketFactory();
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("TLS setup failed", e);
        }
    }
}
