/*
 * Parcelable creator that rebuilds FragmentTabHost.SavedState objects from a parcel, passing null
 * as the second constructor argument, and allocates typed arrays of them.
 */
package app.ui.wave;

import android.os.Parcel;
import android.os.Parcelable;

import com.lb.recordIdentify.ui.FragmentTabHost;

public final class SavedStateCreator implements Parcelable.Creator{

    @Override
    public Object createFromParcel(Parcel source){
        return new FragmentTabHost.SavedState(source,null);
    }

    @Override
    public Object[] newArray(int size){
        return new FragmentTabHost.SavedState[size];
    }
}
