/*
 * Holds the observable fields the cut page binds to: the file path, the current position, the cut
 * range cutStart..cutEnd, the speed label and the play icon. cutEnd starts at 0, which
 * CutPlayerViewModel.onDuration reads as "use the full duration".
 */
package app.evlanor.state;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.lb.rIMj4.R;

public class CutState {
    public ObservableField<String> filePath = new ObservableField<>();
    public ObservableLong currentPosition = new ObservableLong();
    public ObservableLong cutStart = new ObservableLong();
    public ObservableLong cutEnd = new ObservableLong();
    public ObservableField<String> speedText = new ObservableField<>("x1");
    public ObservableInt playIcon = new ObservableInt(R.drawable.start_record);

    public ObservableField<String> getFilePath() {
        return filePath;
    }
}
