/*
 * Connects OkHttp's cookie callbacks to a CookieStore: cookies from each response are saved under
 * its URL, and each request sends whatever the store returns for its URL.
 */
package com.fendatix.commons.api.cookies;

import com.fendatix.commons.api.cookies.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp CookieJar backed by a CookieStore.
 */
public class CookieJarImpl implements CookieJar {

    private final CookieStore cookieStore;

    /**
     * The store is fixed here; any CookieStore, such as MemoryCookieStore, can be passed.
     */
    public CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
