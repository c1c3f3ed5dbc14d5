/*
 * Vertical list of payment rows laid over a border-coloured background; the margins between rows
 * let that colour show through as divider lines. setPaymentList rebuilds every row from the given
 * entries and stores each entry's link as the row's tag. handleClick reads that tag back to open a
 * web view.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.db.model.UserBaoStateList;
import com.melvelia.main.util.WebNavigator;

import java.util.List;

public class PaymentActivityView extends LinearLayout {
  private final float borderHeight;

  public PaymentActivityView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundColor(getResources().getColor(R.color.border_color));
    borderHeight = getResources().getDimension(R.dimen.border_height);
  }

  public void setPaymentList(List<UserBaoStateList.PaymentList> paymentLists) {
    // Clears earlier rows so each call replaces the list instead of appending to it. An empty list
    // leaves no rows, and the list itself must not be null.
    removeAllViews();
    for (int i = 0; i < paymentLists.size(); i++) {
      UserBaoStateList.PaymentList p = paymentLists.get(i);
      View item = inflate(getContext(), R.layout.view_payment_activity_item, null);
      TextView text1 = (TextView) item.findViewById(R.id.text1);
      text1.setText(p.title);
      TextView text2 = (TextView) item.findViewById(R.id.text2);
      text2.setText(p.time);
      item.setTag(p.link);
      // The item's tag holds the link to open
      item.setOnClickListener(PaymentClickListener.getInstance());
      TextView text3 = (TextView) item.findViewById(R.id.text3);
      text3.setText(p.desc);
      // descColor must hold red, green and blue as its first three elements, each in 0..255.
      text3.setTextColor(Color.rgb( p.descColor.get(0), p.descColor.get(1), p.descColor.get(2)));

      LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      // The first row gets a border-height gap above and below it, and later rows get one only
      // below, so n rows show n+1 divider lines.
      if (i == 0) {
        layoutParams.setMargins(0, (int) borderHeight, 0, (int) borderHeight);
      } else {
        layoutParams.setMargins(0, 0, 0, (int) borderHeight);
      }
      addView(item, layoutParams);
    }
  }

  /**
   * The tag is cast to String, so this works only on views whose tag holds a link string, such as
   * the rows built in setPaymentList.
   */
  static void handleClick(View view) {
    WebNavigator.startWebView(view.getContext(), (String) view.getTag());
  }
}
