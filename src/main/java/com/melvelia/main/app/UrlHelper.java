/*
 * Thin aliases of AppUrls.absoluteUrl and getPath, plus a few page addresses under the web base.
 * buildUrl returns full URLs and null unchanged.
 */
package com.melvelia.main.app;

public class UrlHelper {
    public static final String INCOME_URL = AppUrls.WEB_BASE + "income.html";
    public static final String autoRedeemSettingUrl = AppUrls.WEB_BASE + "auto_redeem_setting.html";
    public static final String fixedDetailUrl = AppUrls.WEB_BASE + "fixed_detail.html";
    public static final String fixedRecordUrl = AppUrls.WEB_BASE + "fixed_record.html";

    public static String buildUrl(String link) {
        return AppUrls.absoluteUrl(link);
    }

    public static String toPath(String url) {
        return AppUrls.getPath(url);
    }
}
