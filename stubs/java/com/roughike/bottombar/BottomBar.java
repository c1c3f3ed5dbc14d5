/* Stand-in for roughike BottomBar 2.x: a row of tabs read from a tab XML (<tab id icon title/>), reporting selection and reselection to its listeners. */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelia.main.R;

import org.xmlpull.v1.XmlPullParser;

public class BottomBar extends LinearLayout {
    private int currentPosition = -1;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int tabXml = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (tabXml != 0) setItems(tabXml);
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        currentPosition = -1;
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                TextView tab = new TextView(getContext());
                tab.setId(parser.getAttributeResourceValue(null, "id", NO_ID));
                int title = parser.getAttributeResourceValue(null, "title", 0);
                tab.setText(title != 0 ? getResources().getText(title) : parser.getAttributeValue(null, "title"));
                tab.setCompoundDrawablesWithIntrinsicBounds(0, parser.getAttributeResourceValue(null, "icon", 0), 0, 0);
                tab.setGravity(Gravity.CENTER);
                tab.setOnClickListener(view -> selectTabAtPosition(indexOfChild(view)));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad tab XML", e);
        }
        selectTabAtPosition(0);
    }

    /** As in the library, the listener is told the current tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (listener != null && currentPosition >= 0) listener.onTabSelected(getCurrentTabId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    public void selectTabWithId(int tabId) {
        selectTabAtPosition(indexOfChild(findViewById(tabId)));
    }

    public void selectTabAtPosition(int position) {
        // An out-of-range position, or an unknown id passed through selectTabWithId, is quietly
        // ignored here, while the library throws IndexOutOfBoundsException.
        if (position < 0 || position >= getChildCount()) return;
        if (position == currentPosition) {
            if (reselectListener != null) reselectListener.onTabReselected(getCurrentTabId());
            return;
        }
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            // Unselected tabs are dimmed to a fixed 0.5 alpha, while the library takes this from
            // bb_inactiveTabAlpha and tints the tabs with their active and inactive colors.
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
        if (selectListener != null) selectListener.onTabSelected(getCurrentTabId());
    }

    public int getCurrentTabId() {
        return getChildAt(currentPosition).getId();
    }
}
