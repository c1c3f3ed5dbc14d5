/*
 * Holds the Gson-mapped bank card list response and builds a two-line styled label for one card.
 * The first line is the card's display bank name, a fixed prefix and the card's last four digits.
 * The second line and the colours depend on the charge_disabled code.
 */
package com.melvelia.main.db.model;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.google.gson.annotations.SerializedName;
import com.melvelia.main.R;

import java.util.List;
import java.util.Map;

public class BankCard extends ApiModel {
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("limit_info")
        public Map<String, String> limitInfo;

        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            @SerializedName("id")
            public int id;

            @SerializedName("bank_card")
            public String bankCard;

            @SerializedName("bind_mobile")
            public String bindMobile;

            @SerializedName("bank_name")
            public String bankName;

            @SerializedName("quota")
            public int quota;

            @SerializedName("verified")
            public int verified;

            @SerializedName("isAllowAutoWithhold")
            public String isAllowAutoWithhold;

            @SerializedName("bankNameDisplay")
            public String bankNameDisplay;

            public String getBind_mobile() {
                return bindMobile;
            }

            public int getId() {
                return id;
            }
        }
    }
    /**
     * Codes 3 and 2 show a fixed error message or a not-verified message in red, under a gray
     * first line. Any other value shows the entry in caps for the card's bankName in gray, under a
     * black first line. The second line is drawn at 0.9 of the normal size. bankCard needs at
     * least four characters or substring throws, and a bankName missing from caps is appended as
     * the text "null".
     */
    public static CharSequence buildCardLabel(Context context, short charge_disabled, DataBean.ListBean e, Map<String, String> caps) {
        CharSequence txt =  "";
        StringBuilder sb = new StringBuilder();

        if (charge_disabled == 3) {
            // substring(length - 4) keeps the last four characters. For a 16-digit number these
            // are the characters at indexes 12 to 15.
            sb.append(e.bankNameDisplay)
            .append("  尾号")
            .append(e.bankCard.substring(e.bankCard.length() - 4))
                    .append("\n")
                    .append(context.getString(R.string.back_card_error));
            SpannableString ss1 = new SpannableString(sb);
            // The split point is the first newline. The first-line span ends just before it, and
            // the second-line spans start at the newline itself and run to the end.
            ss1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), 0, sb.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(Color.RED), sb.indexOf("\n"), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new RelativeSizeSpan(0.9f), sb.indexOf("\n"), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt = ss1;
        } else if (charge_disabled == 2) {
            sb.append(e.bankNameDisplay)
                    .append("  尾号")
                    .append(e.bankCard.substring(e.bankCard.length() - 4))
                    .append("\n")
                    .append(context.getString(R.string.back_card_not_verified));
            SpannableString ss1 = new SpannableString(sb);
            ss1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), 0, sb.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(Color.RED), sb.indexOf("\n"), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new RelativeSizeSpan(0.9f), sb.indexOf("\n"), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt = ss1;
        } else {
            sb.append(e.bankNameDisplay)
                    .append("  尾号")
                    .append(e.bankCard.substring(e.bankCard.length() - 4))
                    .append("\n")
                    .append(caps.get(e.bankName));
            // Same layout as the two branches above, only with black and gray in place of gray and
            // red.
            SpannableString ss1 = new SpannableString(sb);
            ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sb.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(Color.GRAY), sb.indexOf("\n"), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new RelativeSizeSpan(0.9f), sb.indexOf("\n"), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt = ss1;
        }
        return txt;
    }
}
