package util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a link of the home widgets into the screen it opens. An app link is the screen's intent
 * action with optional query parameters, e.g. "com.alveren.sprout.GOODS_DETAIL?goodsId=12"; the
 * parameters become string extras. A web link (http or https) opens WEB_VIEW with the link as
 * "url".
 */
public class UrlRouter {

    public static class RouteInfo {
        public String action;
        public Map<String, String> params;
    }

    /**
     * Returns null for a link without an action or with a parameter that cannot be decoded.
     */
    public static RouteInfo parse(String link) {
        if (link == null) {
            return null;
        }
        link = link.trim();
        RouteInfo info = new RouteInfo();
        info.params = new LinkedHashMap<>();
        if (link.startsWith("http://") || link.startsWith("https://")) {
            info.action = "com.alveren.sprout.WEB_VIEW";
            info.params.put("url", link);
            return info;
        }
        int query = link.indexOf('?');
        info.action = query < 0 ? link : link.substring(0, query);
        if (info.action.isEmpty()) {
            return null;
        }
        if (query >= 0) {
            try {
                for (String pair : link.substring(query + 1).split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    info.params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return null;
            }
        }
        return info;
    }
}
