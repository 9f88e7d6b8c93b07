/*
 * Orders audio entities newest first by comparing create times in reverse: createTime 200 sorts
 * before 100, because compare(the 100 item, the 200 item) returns 1.
 */
package app.audiofile.list;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.util.Comparator;

public class CreateTimeComparator implements Comparator {

    public CreateTimeComparator(LoadFilesTask task) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        AudioFileEntity obj1 = (AudioFileEntity) o1;
        AudioFileEntity obj2 = (AudioFileEntity) o2;
        return Long.compare(obj2.getCreateTime(), obj1.getCreateTime());
    }
}
