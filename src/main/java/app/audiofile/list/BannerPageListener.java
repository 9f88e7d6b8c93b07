/*
 * Turns pager scroll and selection events into banner handler messages and indicator updates, so
 * automatic rotation and manual swipes share one page index.
 */
package app.audiofile.list;

import android.os.Message;

import androidx.viewpager.widget.ViewPager;

public class BannerPageListener implements ViewPager.OnPageChangeListener {
	private final RecordFragment recordFragment;
	public BannerPageListener(RecordFragment recordFragment) {
		this.recordFragment=recordFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only idle (0) and dragging (1) are handled; any other state sends nothing.
		switch (state) {
			case 0: //页面闲置状态，当前页面切换到另一个页面已完毕
				recordFragment.bannerHandler.sendEmptyMessageDelayed(1, 3000);
				break;
			case 1: //用户正在拖动
				recordFragment.bannerHandler.sendEmptyMessage(2);
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// There are three banner images, so the indicator wraps; the starting page 1073741823
		// gives 1073741823 % 3 = 0.
		RecordFragment.getBinding(recordFragment).svp.setSelectIndex(position % 3);
		// Code 4 copies the selected position into the handler's currentIndex, so the next tick
		// advances from here.
		recordFragment.bannerHandler.sendMessage(Message.obtain(recordFragment.bannerHandler, 4, position, 0));
	}
}
