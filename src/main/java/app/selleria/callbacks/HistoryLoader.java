/*
 * Loads every saved translation record, sorts the records oldest first by time, and posts a
 * SortedListUpdater that puts the sorted list into the chat list.
 */
package app.selleria.callbacks;

import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;

import app.file.io.AppUtils;

import java.util.Collections;
import java.util.List;

public class HistoryLoader implements Runnable {
    /**
     * Public so SortedListUpdater can reach the activity through the loader.
     */
    public final SelleRiaActivity activity;

    public HistoryLoader(SelleRiaActivity selleRiaActivity) {
        this.activity = selleRiaActivity;
    }

    @Override
    public void run() {
        List allList = VoiceTranDao.getAllList();
        Collections.sort(allList, new VoiceTranBeanTimeComparator(this));
        AppUtils.post(new SortedListUpdater(this, allList));
    }
}
