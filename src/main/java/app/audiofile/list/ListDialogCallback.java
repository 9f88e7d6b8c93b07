package app.audiofile.list;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

/**
 * Handles MeFragment's list choice. Id 1 calls the number held in the item's value, and id 2
 * opens the online customer-service chat through MainActivity.
 */
public class ListDialogCallback implements NormalListViewSelectDialog.SelectListener {
    public final MeFragment fragment;

    public ListDialogCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(CommonDataBean item) {
        if (item.getId() == 1) {
            fragment.callPhone(item.getValue());
        } else if (item.getId() == 2) {
            ((MainActivity) fragment.getActivity()).openCustomerServiceChat();
        }
    }
}
