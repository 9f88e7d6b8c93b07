/*
 * Backs a list view with one row per CommonDataBean, showing its name and a VIP tag whose
 * visibility follows the single showVipTag flag, applied equally to every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.bean.common.CommonDataBean;

import java.util.List;

public class VipItemAdapter extends BaseAdapter {
    public List<CommonDataBean> list;
    /**
     * false from the constructor; a change takes effect when rows are next bound.
     */
    public boolean showVipTag;

    public VipItemAdapter(List<CommonDataBean> list) {
        this.list = list;
        this.showVipTag = false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is offered, using the application context and
            // attachToRoot false so the parent adds the row itself.
            convertView = LayoutInflater.from(IApplication.instance).inflate(R.layout.item_tx, parent, false);
        }
        TextView tv_tx = convertView.findViewById(R.id.tv_tx);
        tv_tx.setText(list.get(position).getName());
        // Set on every bind, so a recycled row never keeps a stale tag visibility.
        convertView.findViewById(R.id.iv_common_vip_tag).setVisibility(showVipTag ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
