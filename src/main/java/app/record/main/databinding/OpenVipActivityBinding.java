/*
 * Finds the VIP purchase screen's views and, through setListener, gives six clickable views their
 * own listeners: back, the two plan cards, the two payment rows and the pay button. Each listener
 * calls one PayOptionView method. The header and the original price text are only exposed, not
 * written here. No selection state is kept in this class; each click just passes the clicked view
 * on.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.record.core.ui.openvip.view.PayOptionView;

import com.lb.rIMj4.R;

/**
 * Binding of activity_open_vip: the plan cards, the payment rows, the pay button and the close view
 * send their clicks to a PayOptionView.
 */
public class OpenVipActivityBinding extends ViewDataBinding {
    public final View headerView;
    public final View backView;
    /**
     * Nothing in this class writes to this view, so any text comes from its owner or the layout.
     */
    public final TextView originalPriceView;
    public final View yearOrderView;
    public final View zsOrderView;
    public final View wxPayView;
    public final View aliPayView;
    public final View payView;
    public PayOptionView listener;

    public OpenVipActivityBinding(DataBindingComponent component, View root) {
        // Zero local fields, so the executePendingBindings call in setListener has no observed
        // data to apply.
        super(component, root, 0);
        headerView = root.findViewById(R.id.open_vip_header);
        backView = root.findViewById(R.id.open_vip_back);
        originalPriceView = root.findViewById(R.id.open_vip_original_price);
        yearOrderView = root.findViewById(R.id.open_vip_year_order);
        zsOrderView = root.findViewById(R.id.open_vip_zs_order);
        wxPayView = root.findViewById(R.id.open_vip_wx_pay);
        aliPayView = root.findViewById(R.id.open_vip_ali_pay);
        payView = root.findViewById(R.id.open_vip_pay);
    }

    public void setListener(final PayOptionView listener) {
        this.listener = listener;
        // Each listener closes over the listener argument, so replacing the target means calling
        // setListener again.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.outAct(v);
            }
        });
        // No plan or payment choice travels with these clicks; each call passes only the clicked
        // view, and toPayOrder below receives nothing more.
        yearOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectYearOrder(v);
            }
        });
        zsOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectZsOrder(v);
            }
        });
        wxPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectWxPay(v);
            }
        });
        aliPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectAliPay(v);
            }
        });
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toPayOrder(v);
            }
        });
        executePendingBindings();
    }

    /**
     * Empty, because the screen binds no variables.
     */
    @Override
    protected void executeBindings() {
    }
}
