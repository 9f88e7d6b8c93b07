/*
 * Applies a chosen playback-speed entry to the cut page. The bean's speed goes to the controller's
 * player, and the bean's name becomes the shown speed text.
 */
package app.evlanor;

import app.audio.player.MediaPlayerHelper;
import app.evlanor.presenter.CutPlayerViewModel;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

/**
 * 本类实现播放速度修改事件的控制
 */
public class CutDialogListener implements NormalListViewSelectDialog.SelectListener {

    public final CutPlayerActivity activity;

    public CutDialogListener(CutPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelect(CommonDataBean bean) {
        // Each half checks only its own target for null. A missing controller or player still lets
        // the label update, and a missing model still lets the speed change.
        if(CutPlayerActivity.getController(this.activity)!=null){
            CutPlayerViewModel controller = CutPlayerActivity.getController(this.activity);
            float speed = bean.getSpeed();
            MediaPlayerHelper player = controller.player;
            if(player!=null){
                player.setSpeed(speed);
            }
        }
        if(CutPlayerActivity.getModel(this.activity)!=null){
            CutPlayerActivity.getModel(this.activity).speedText.set(bean.getName());
        }
    }
}
