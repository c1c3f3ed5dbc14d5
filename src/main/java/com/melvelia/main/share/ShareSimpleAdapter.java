/*
 * Supplies the three tiles of the screenshot share grid, title and icon by position from parallel
 * arrays. ScreenshotSharePopupWindow.shareTo receives position plus one, so positions 0, 1 and 2
 * must stay moments, QQ and the payment app.
 */
package com.melvelia.main.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelia.main.R;

public class ShareSimpleAdapter extends BaseAdapter {

    /**
     * Its length sets getCount; icons needs as many entries, in the same order.
     */
    private static String[] titles = new String[] {
            "朋友圈",
            "QQ",
            "支付宝"
    };

    private int[] icons = new int[] {
            R.drawable.sns_weixin_timeline_icon,
            R.drawable.sns_qqfriends_icon,
            R.drawable.sns_alipay_icon
    };
    private LayoutInflater inflater;


    public ShareSimpleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // No item or id is provided; the click listener needs only the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when passed; icon and title are always set again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_item, null);
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.share_icon);
        TextView title = (TextView) convertView.findViewById(R.id.share_title);

        icon.setImageResource(icons[position]);
        title.setText(titles[position]);
        return convertView;
    }
}
