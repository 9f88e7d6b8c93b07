/*
 * Handles banner taps: signed-out users go to login tagged "mainOrMe", lifetime members (level
 * above 1) get a toast, and everyone else opens the VIP purchase screen with code 0, matching
 * MeFragment.toOpenVip.
 */
package app.audiofile.list;

import android.content.Intent;
import android.view.View;

import app.file.io.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.db.entity.UserInfor;

public class VipClickListener implements View.OnClickListener {
	private final RecordFragment recordFragment;
	public VipClickListener(RecordFragment recordFragment) {
		this.recordFragment=recordFragment;
	}
	@Override
	public void onClick(View v) {
		UserInfor userInfor = IApplication.instance.getUserInfor();
		if (userInfor == null) {
			Intent intent = new Intent(recordFragment.getActivity(), LoginActivity.class);
			intent.putExtra("to", "mainOrMe");
			// Uses the fragment's startActivity with a null options bundle, since the listener is
			// not itself a context.
			recordFragment.startActivity(intent, null);
		} else {
			if (userInfor.getVip_level() > 1) {
				AppUtils.showToast("您已是终身会员");
				return;
			}
			OpenVipActivity.launch(recordFragment.getActivity(),0);
		}
	}
}
