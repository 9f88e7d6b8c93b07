/*
 * Hosts the recording feature entry buttons and an auto-rotating three-image banner. Each entry
 * click starts its activity only when requireLogin returns true for that feature's tag.
 * BannerHandler drives the banner as a message loop that advances the pager every 3000 ms.
 * BannerPageListener feeds that loop drag and selection events, and banner taps go to
 * VipClickListener. onDestroy drops pending messages so the loop stops with the fragment.
 */
package app.audiofile.list;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.record.main.databinding.RecordFragmentBinding;
import app.ui.base.BaseFragment;
import app.library.adapter.BannerPagerAdapter;
import app.record.core.ui.vip.listener.OpenVipTag;
import app.file.io.AppUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.importExternalAudio.ImportExternalAudioActivity;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 录音相关的页面
 */
public class RecordFragment extends BaseFragment implements OpenVipTag {
	public BannerHandler bannerHandler;
	public RecordFragmentBinding binding;
	//轮播图的点击跳转
	public View.OnClickListener clickListener=new VipClickListener(this);

	/**
	 * Static accessor that BannerPageListener uses to reach the indicator view.
	 */
	public static RecordFragmentBinding getBinding(RecordFragment fragment) {
		return fragment.binding;
	}

	public void onImportAudioClick(View view) {
		if (requireLogin("ImpExtA")) {
			startActivity(new Intent(getActivity(), ImportExternalAudioActivity.class));
		}
	}

	public void onAsrClick(View view) {
		if (requireLogin("ASR")) {
			startActivity(new Intent(getActivity(), ASRActivity.class));
		}
	}

	public void onRecorderClick(View view) {
		if (requireLogin("SR")) {
			startActivity(new Intent(getActivity(), SoundRecorderActivity.class));
		}
	}

	public void onTranslatorClick(View view) {
		if (requireLogin("VT")) {
			startActivity(new Intent(getActivity(), SelleRiaActivity.class));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bannerHandler != null) {
			// A null token removes every queued message, ending the self-rescheduling 3000 ms
			// loop.
			bannerHandler.removeCallbacksAndMessages(null);
		}
		bannerHandler = null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_record;
	}

	@Override
	public void setupViews() {
		binding = (RecordFragmentBinding) super.binding;
		binding.setClickHandler(this);
		//设置状态栏高度
		ViewGroup.LayoutParams params = binding.vPlaceHolder.getLayoutParams();
		params.height = AppUtils.getStatusBarHeight();
		binding.vPlaceHolder.setLayoutParams(params);
		//设置三张轮播图
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		ImageView view1 = (ImageView) inflater.inflate(R.layout.item_image_view, null);
		ImageView view2 = (ImageView) inflater.inflate(R.layout.item_image_view, null);
		ImageView view3 = (ImageView) inflater.inflate(R.layout.item_image_view, null);
		// All three images share one listener, so every banner tap leads to the same login or VIP
		// flow.
		view1.setOnClickListener(clickListener);
		view2.setOnClickListener(clickListener);
		view3.setOnClickListener(clickListener);
		view1.setImageResource(R.drawable.banner1);
		view2.setImageResource(R.drawable.banner2);
		view3.setImageResource(R.drawable.banner3);
		ArrayList<ImageView> views = new ArrayList<>();
		views.add(view1);
		views.add(view2);
		views.add(view3);
		binding.viewpager.setAdapter(new BannerPagerAdapter(views));
		// The handler must exist before the listener is attached and the page is set, since a page
		// selection makes BannerPageListener post to bannerHandler straight away.
		bannerHandler = new BannerHandler(new WeakReference<>(this));
		binding.viewpager.setOnPageChangeListener(new BannerPageListener(this));
		// Selecting page 1073741823 triggers message 4, which sets currentIndex to 1073741823 with
		// indicator index 0.
		binding.viewpager.setCurrentItem(1073741823);
		bannerHandler.sendEmptyMessageDelayed(1, 3000);
	}

	//轮播图自动切换的Handler
	static class BannerHandler extends Handler {
		/**
		 * The pager index the next tick advances from; message 4 overwrites it whenever a page is
		 * selected.
		 */
		public int currentIndex = 0;
		public WeakReference<RecordFragment> fragmentRef;

		public BannerHandler(WeakReference<RecordFragment> fragmentRef) {
			this.fragmentRef = fragmentRef;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			RecordFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}
			// Removing queued ticks before handling one keeps a single 3000 ms chain even when
			// idle events have scheduled extra ticks.
			if (msg.what == 1 && fragment.bannerHandler.hasMessages(1)) {//先移除之前已经自动轮播的消息
				fragment.bannerHandler.removeMessages(1);
			}
			switch (msg.what) {
				case 1: //图片轮播
					currentIndex++;
					// For example, currentIndex 1073741823 becomes 1073741824, whose indicator
					// index is 1073741824 % 3 = 1.
					fragment.binding.viewpager.setCurrentItem(currentIndex);
					fragment.bannerHandler.sendEmptyMessageDelayed(1, 3000);//延迟发出下一条消息实现无限轮播
					break;
				case 2://用户拖动，不做处理
					break;
				case 3://开始轮播
					fragment.bannerHandler.sendEmptyMessageDelayed(1, 3000);
					break;
				case 4://保存currentIndex
					currentIndex = msg.arg1;
					break;
			}
		}
	}
}
