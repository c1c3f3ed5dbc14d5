/*
 * Parses maintenance notices from JSON and turns them into text for display. activeByBankCode
 * keeps the notices whose begin and end times enclose the current moment and indexes them by bank
 * code. fillPlaceholders then puts the bank name, the pay company names and the reformatted times
 * into a notice's content, using the catalogs in ApiClient's ErrorCatalog. toChineseDate does the
 * time reformatting for it.
 */
package com.melvelia.main.db.model;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.common.base.Joiner;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.util.EventTracker;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@NBSInstrumented
public class Maintenance {
    @SerializedName("data")
    public DataEntity data;

    @SerializedName("status")
    public int status;

    public class DataEntity {
        public class ListEntity {
            @SerializedName("id")
            public String id;

            @SerializedName("type")
            public String type;

            @SerializedName("begin_time")
            public String begin_time;

            @SerializedName("end_time")
            public String end_time;

            @SerializedName("bank_code_list")
            public List<String> bank_code_list;

            @SerializedName("pay_company_list")
            public List<String> pay_company_list;

            @SerializedName("content")
            public String content;
        }

        @SerializedName("list")
        public List<ListEntity> list;
    }

    public static Maintenance parse(String src) {
        Maintenance m = null;
        Gson gson = new Gson();
        // The instanceof test holds for any non-null Gson, so parsing always takes the
        // instrumented fromJson call.
        m = !(gson instanceof Gson) ? gson.fromJson(src, Maintenance.class) : NBSGsonInstrumentation.fromJson((Gson) gson, src, Maintenance.class);
        return m;
    }

    /**
     * data, list and each active entry's bank_code_list must all be non-null. When several active
     * notices list the same bank code, the code maps to the last of them in list order, because
     * put replaces. If notices A and then B both cover code X, X maps to B. Inactive notices add
     * nothing.
     */
    public static Map<String, Maintenance.DataEntity.ListEntity> activeByBankCode(String src) {
        Map<String, Maintenance.DataEntity.ListEntity> map = new HashMap<>();
        Maintenance m = null;
        Gson gson = new Gson();
        m = !(gson instanceof Gson) ? gson.fromJson(src, Maintenance.class) : NBSGsonInstrumentation.fromJson((Gson) gson, src, Maintenance.class);
        for (Maintenance.DataEntity.ListEntity entity : m.data.list) {
            // Activity is judged against the clock at call time, so the returned map reflects only
            // that moment.
            boolean isMaintenanceActive = EventTracker.isNowBetween(EventTracker.parseTime(entity.begin_time), EventTracker.parseTime(entity.end_time));
            if (isMaintenanceActive) {
                for (String code : entity.bank_code_list) {
                    map.put(code, entity);
                }
            }
        }
        return map;
    }

    /**
     * Fills the placeholders in content. payChannel becomes the display names of pay_company_list
     * joined by "、". bankName comes from the banks catalog. The begin and end times are
     * reformatted by toChineseDate. bankCode must have an entry in banks, because replace rejects a
     * null replacement.
     */
    public static String fillPlaceholders(Context context, Maintenance.DataEntity.ListEntity e, String bankCode) {
        // Each replace substitutes every occurrence of its placeholder, and a placeholder absent
        // from content has no effect.
        String temp;
        temp = e.content;
        List<String> payList = new ArrayList<>();
        ApiClient apiClient = ApiClient.getInstance(context);
        // map each pay company code to its display name
        payList.addAll(Stream.of(e.pay_company_list).map(apiClient.getErrorCatalog().payCompany::get).collect(Collectors.toList()));

        // A pay company code missing from payCompany maps to null, which Joiner rejects with a
        // NullPointerException. An empty pay_company_list gives an empty string.
        temp = temp.replace("{{payChannel}}", Joiner.on("、").join(payList))
                .replace("{{bankName}}", ApiClient.getInstance(context).getErrorCatalog().banks.get(bankCode))
                .replace("{{beginTime}}", toChineseDate(e.begin_time))
                .replace("{{endTime}}", toChineseDate(e.end_time));
        return temp;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into the "yyyy年MM月dd日 HH:mm:ss" form and keeps the time of
     * day. Null or empty input gives "". Text that does not parse also gives "", after its stack
     * trace is printed.
     */
    public static String toChineseDate(String timestamp) {
        String res = "";
        if (TextUtils.isEmpty(timestamp)) {
            res = "";
        } else {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                Date d = null;
                d = sdf.parse(timestamp);
                sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
                res = sdf.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return res;
    }
}
