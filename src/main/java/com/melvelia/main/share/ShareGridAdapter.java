/*
 * Supplies the six tiles of the share grid from two parallel arrays, title and icon by position.
 * The order must match SharePopupWindow.shareTo, which receives position plus one, so position 0
 * is moments and position 5 the QR code.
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

public class ShareGridAdapter extends BaseAdapter {

    /**
     * Static and shared by all adapters; its length alone sets getCount, so icons must keep the
     * same length and order.
     */
    private static String[] titles = new String[] {
            "朋友圈",
            "微信",
            "QQ",
            "生活圈",
            "支付宝",
            "二维码"
    };

    private int[] icons = new int[] {
            R.drawable.sns_weixin_timeline_icon,
            R.drawable.sns_weixin_icon,
            R.drawable.sns_qqfriends_icon,
            R.drawable.sns_alipay_timeline_icon,
            R.drawable.sns_alipay_icon,
            R.drawable.sns_qr_broadcast
    };
    private LayoutInflater inflater;


    public ShareGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is given; clicks use only the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is passed; icon and title are set every time, so no old
        // content stays.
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
