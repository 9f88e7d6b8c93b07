/*
 * Shows the user's avatar, ID and membership expiry, and routes profile menu taps to login, VIP
 * purchase, web pages, settings and a support dialog. setupViews registers with EventBus and
 * paints once. onResume asks UserManager to refetch, and PayType events of TYPE_THREE or TYPE_FIVE
 * repaint through refreshUserInfo. onDestroy dismisses the cached dialog and unregisters. Support
 * calls go through callPhone, which either dials or defers to a permission request.
 */
package app.audiofile.list;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.record.main.databinding.MeFragmentBinding;
import app.pay2.PayType;
import app.net.UserManager;
import app.net2.BitmapCache;
import app.net2.VolleyRequests;
import app.ui.base.BaseFragment;
import app.record.core.ui.vip.listener.OpenVipListener;
import app.file.io.AppUtils;

import com.android.volley.toolbox.ImageLoader;
import com.hjq.permissions.XXPermissions;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.app.staticAct.AboutActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MeFragment extends BaseFragment implements OpenVipListener {
	/**
	 * Assigned in setupViews from the base binding; null until then, so refreshUserInfo must not run
	 * earlier.
	 */
	public MeFragmentBinding binding;
	/**
	 * Built on the first support click and reused after that; onDestroy dismisses and clears it.
	 */
	public NormalListViewSelectDialog contactDialog;//联系客服对话框

	//拨打电话
	public void callPhone(Object data) {
		String phone = (String) data;
		// Null or empty numbers stop here with a toast, before any permission request.
		if (TextUtils.isEmpty(phone)) {
			AppUtils.showToast("手机号码为空");
			return;
		}
		// ACTION_CALL needs the runtime CALL_PHONE permission; if it is missing, the number goes
		// to PermissionCallback instead of being dialled now.
		if (!XXPermissions.isHasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
			new XXPermissions(getActivity())
					.permission(Manifest.permission.CALL_PHONE)
					.request(new PermissionCallback(this, phone));
		}else{
			dialPhone(phone);
		}
	}

	/**
	 * ACTION_CALL with a tel: URI places the call without a dialer confirmation, so it needs
	 * CALL_PHONE granted; callPhone checks that before reaching this method directly.
	 */
	public final void dialPhone(String phone) {
		AppUtils.log("拨打电话");
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	//更新当前用户信息到页面
	public void refreshUserInfo() {
		// A null user means not logged in and selects the placeholder branch below.
		UserInfor userInfor = IApplication.instance.getUserInfor();
		// Creates the shared BitmapCache lazily so every loader built here uses the same cache,
		// though a new ImageLoader is made on each refresh.
		if (BitmapCache.instance == null) {
			BitmapCache.instance = new BitmapCache();
		}
		BitmapCache bitmapCache = BitmapCache.instance;
		ImageLoader loader = new ImageLoader(VolleyRequests.getInstance().requestQueue, bitmapCache);
		// The VIP icon is reset to visible on every refresh and hidden only for level 2, so a
		// repaint after a membership change restores it.
		binding.ivVip.setVisibility(View.VISIBLE);//默认显示VIP图标
		if (userInfor == null) {//还没有登录
			binding.ivHead.setDefaultImageResId(R.drawable.unlogin_logo);
			binding.ivHead.setErrorImageResId(R.drawable.unlogin_logo);
			binding.ivHead.setImageUrl(null, loader);
			binding.tvState.setText("未登录");
			binding.tvHistoryCount.setText("登录即可免费试用哦~");
		} else {//已经登录了
			binding.ivHead.setDefaultImageResId(R.mipmap.ic_logo);
			binding.ivHead.setErrorImageResId(R.mipmap.ic_logo);
			binding.ivHead.setImageUrl(userInfor.getAvatar(), loader);
			binding.tvState.setText("ID:" + userInfor.getUser_no());
			// Levels other than 0, 1 and 2 leave the expiry text as it was.
			if (userInfor.getVip_level() == 0) {//未开通
				binding.tvHistoryCount.setText("到期日期：开通后显示");
			} else if (userInfor.getVip_level() == 1) {//开通的
				binding.tvHistoryCount.setText("到期日期：" + userInfor.getVip_end());
			} else if (userInfor.getVip_level() == 2) {//终身会员
				binding.ivVip.setVisibility(View.GONE);
				binding.tvHistoryCount.setText("到期日期：终身VIP");
			}
		}
	}

	@Override
	public void onServiceClick(View v) {
		// The items carry codes 1 and 2, and the first also carries the number; ListDialogCallback
		// receives the selection.
		if (contactDialog == null) {
			contactDialog = new NormalListViewSelectDialog(getActivity());
			List<CommonDataBean> dataBeans = new ArrayList<>();
			dataBeans.add(new CommonDataBean("客服电话：13000000000", 1, "13000000000"));
			dataBeans.add(new CommonDataBean("在线客服", 2));
			contactDialog.setItems(dataBeans, new ListDialogCallback(this));
		}
		contactDialog.show();
	}

	@Override
	public void onUserClick(View v) {
		// Only signed-out users are sent to login, tagged "me"; a click while signed in does
		// nothing.
		if (IApplication.instance.getUserInfor() == null) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			intent.putExtra("to", "me");
			startActivity(intent);
		}
	}

	@Override
	public void onAboutClick(View v) {
		//关于我们
		startActivity(new Intent(getActivity(), AboutActivity.class));
	}

	@Override
	public void onSettingClick(View v) {
		//设置
		startActivity(new Intent(getActivity(), SettingActivity.class));
	}

	@Override
	public void onHelpClick(View v) {
		H5Activity.launch(getActivity(), 1);
	}

	@Override
	public void onFeedbackClick(View v) {
		H5Activity.launch(getActivity(), 2);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_me;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing before dropping the reference keeps the dialog from being left on screen
		// after the fragment is destroyed.
		if (contactDialog != null) {
			contactDialog.dismiss();
		}
		contactDialog = null;
		EventBus.getDefault().unregister(this);
	}

	//接收EventBus事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventbus(PayType message) {
		// && binds tighter than ||, so a null message matches neither clause and is ignored; only
		// TYPE_THREE and TYPE_FIVE repaint.
		if (message!=null&&
				message.type==PayType.TYPE_THREE
				|| message!=null&&
				message.type==PayType.TYPE_FIVE) {
			//刷新页面
			refreshUserInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		dataLoaded=false;
		UserManager.getInstance().fetchUserInfo();
	}

	@Override
	public void setupViews() {
		EventBus.getDefault().register(this);
		binding = (MeFragmentBinding) super.binding;
		binding.setClickHandler(this);
		refreshUserInfo();
		//设置状态栏高度
		ViewGroup.LayoutParams params = binding.vPlaceHolder.getLayoutParams();
		// Sizes the placeholder to the status bar height so the content below starts under it.
		params.height = (AppUtils.getStatusBarHeight());
		binding.vPlaceHolder.setLayoutParams(params);
		//vip图标的缩放动画
		Animation vipBlink = new ScaleAnimation(
				0.8f, 1f, 0.8f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// Each half cycle is 750 ms and REVERSE plays it back, so the icon grows from 80% to full
		// size and shrinks again every 1.5 s, pivoting on its center.
		vipBlink.setDuration(750);
		vipBlink.setRepeatMode(Animation.REVERSE);
		vipBlink.setRepeatCount(Animation.INFINITE);
		binding.ivVip.setAnimation(vipBlink);
		binding.ivVip.startAnimation(binding.ivVip.getAnimation());
	}

	@Override
	public void toOpenVip(View v) {
		UserInfor userInfor = IApplication.instance.getUserInfor();
		if (userInfor == null) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			intent.putExtra("to", "mainOrMe");
			startActivity(intent);
		} else {
			// refreshUserInfo treats level 2 as lifetime membership; any level above 1 stops here
			// with a toast, while levels 0 and 1 go on to purchase.
			if (userInfor.getVip_level() > 1) {
				AppUtils.showToast("您已是终身会员");
				return;
			}
			OpenVipActivity.launch(getActivity(), 0);
		}
	}

	@Override
	public void onCancelAccountClick(View v) {
		H5Activity.launch(getActivity(), 5);
	}
}
