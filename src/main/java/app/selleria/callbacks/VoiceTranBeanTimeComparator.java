/*
 * Orders VoiceTranBean records by ascending time, oldest first, for HistoryLoader's sort; the
 * loader argument is ignored.
 */
package app.selleria.callbacks;

import com.lb.recordIdentify.db.entity.VoiceTranBean;

import java.util.Comparator;

public class VoiceTranBeanTimeComparator implements Comparator {
    public VoiceTranBeanTimeComparator(HistoryLoader historyLoader) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        final VoiceTranBean bean = (VoiceTranBean) o1;
        final VoiceTranBean bean1 = (VoiceTranBean) o2;
        // Long.compare avoids the overflow that subtracting the times and casting to int could
        // cause.
        return Long.compare(bean.getTime(), bean1.getTime());
    }
}
