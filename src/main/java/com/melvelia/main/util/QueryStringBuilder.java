/*
 * Appends a map of parameters to a URL as a query string, starting with "?" and joining with "&",
 * so the URL passed in should have no query yet.
 */
package com.melvelia.main.util;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class QueryStringBuilder {
    //添加参数到url
    public static String appendQueryParams(String url, Map<String, Serializable> params) {
        if (params == null || params.size() == 0) {
            return url;
        }
        //URL 参数
        StringBuilder queryBuilder = new StringBuilder(url);
        //URL params
        Iterator it = params.entrySet().iterator();
        try {
            int i = 1;
            while (it.hasNext()) {
                //获取参数
                Map.Entry entry = (Map.Entry) it.next();
                //如果是第一个参数，使用? ， 其他的使用&拼接
                if (i == 1) {
                    // Only String values are URL-encoded as UTF-8; keys and other values go in
                    // through toString unencoded. Example: {q: "a b", n: 2} gives "?q=a+b&n=2", in
                    // the map's iteration order.
                    queryBuilder.append(
                            new StringBuilder().append("?").append(entry.getKey()).append("=").append(entry.getValue() instanceof String ?
                                    URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8") : entry.getValue()));
                } else {
                    queryBuilder.append(
                            new StringBuilder().append("&").append(entry.getKey()).append("=").append(entry.getValue() instanceof String ?
                                    URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8") : entry.getValue()));
                }
                // Each entry is removed once written, so the caller's map ends up empty. An
                // unmodifiable map throws UnsupportedOperationException here.
                it.remove();
                ++i;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return queryBuilder.toString();
    }
}
