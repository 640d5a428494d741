/* Stand-in for the xUtils cookie store: an in-memory Apache CookieStore. */
package com.lidroid.xutils.util;

import android.content.Context;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CookieUtils implements CookieStore {
    private final List<Cookie> cookies = new ArrayList<Cookie>();

    public CookieUtils(Context context) {
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        for (int i = cookies.size() - 1; i >= 0; i--) {
            if (cookies.get(i).getName().equals(cookie.getName())) {
                cookies.remove(i);
            }
        }
        if (!cookie.isExpired(new Date())) {
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies);
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        boolean removed = false;
        for (int i = cookies.size() - 1; i >= 0; i--) {
            if (cookies.get(i).isExpired(date)) {
                cookies.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }
}
