/*
 * Wraps a ViewPager, which must be the first child, so that neighbouring pages drawn outside its
 * bounds stay visible and can be swiped from anywhere in the frame. While the pager scrolls, the
 * frame redraws on each step. Every touch is shifted so that its gesture starts at the frame's
 * center before it goes to the pager.
 */
package cn.melvelia.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/*
 * ViewPager Container
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener
{

	private ViewPager	viewPager;
	boolean				scrolling	= false;
	private Point		center		= new Point();
	private Point		downPoint	= new Point();

	public PagerContainer(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}

	public PagerContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public PagerContainer(Context context)
	{
		super(context);
		initView();
	}

	private void initView()
	{
		setClipChildren(false);
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void onPageSelected(int position)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		if (scrolling)
		{
			invalidate(); // 通知系统进行重绘制 , 这些方法是被系统调用的
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)// 滚动状态
	{
		// 0 表示空闲状态
		scrolling = (state != ViewPager.SCROLL_STATE_IDLE);
	}

	public ViewPager getViewPager()
	{
		return viewPager;
	}

	@Override
	protected void onFinishInflate() // 类似oncreate 一次
	{
		try
		{
			// With no child, getChildAt gives null and the next call fails; another view type
			// fails the cast. Both end in the same IllegalStateException.
			viewPager = (ViewPager) getChildAt(0);
			viewPager.setOnPageChangeListener(this);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		center.x = w / 2; // 获取中心点
		center.y = h / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)// touch事件
	{
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				downPoint.x = (int) ev.getX();
				downPoint.y = (int) ev.getY();
				break;
		}
		// Each event moves by the offset its down event had: in a 1000x600 frame, a down at (120,
		// 280) shifts by (380, 20) and reaches the pager at (500, 300).
		ev.offsetLocation(center.x - downPoint.x, center.y - downPoint.y);
		// offsetLocation(float deltaX, float deltaY) 平移事件坐标
		return viewPager.dispatchTouchEvent(ev);
	}

}
