/*
 * Both methods work on one shared list and synchronize on the store, so saves and loads from
 * different threads do not interleave. Cookies leave the list only by replacement or by expiring.
 */
package com.fendatix.commons.api.cookies.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory for the life of the process.
 */
public class MemoryCookieStore implements CookieStore {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // A new cookie replaces the one with the same name, domain and path.
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // The new cookie is appended even when nothing was removed, so a batch with two
            // cookies of the same key keeps only the later one.
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired cookies are pruned on load, not on save; one expiring exactly now is still
            // kept and may be sent.
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
