/*
 * Turns an inflated layout root into its generated data-binding class. A static table maps each
 * Android layout resource id to a case number, and getDataBinder uses that number to choose the
 * binding class. Before building the binding, it checks the root view's tag. The tag must equal
 * the layout's "layout/<name>_0" string, so a view with any other tag is refused with an
 * IllegalArgumentException rather than bound to the wrong fields. Layouts not in the table yield
 * null, and collectDependencies returns the library's base-adapter mapper as the only dependency.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.record.main.databinding.SettingActivityBinding;
import app.record.main.databinding.SoundRecorderActivityBinding;
import app.record.main.databinding.SelleRiaActivityBinding;
import app.record.main.databinding.FileFragmentBinding;
import app.record.main.databinding.MeFragmentBinding;
import app.record.main.databinding.RecordFragmentBinding;
import app.record.main.databinding.RecordV2FragmentBinding;
import app.record.main.databinding.ToolBarLayoutBinding;
import app.record.main.databinding.ARecordActivityBinding;
import app.record.main.databinding.BririRenActivityBinding;
import app.record.main.databinding.AboutActivityBinding;
import app.record.main.databinding.CashierActivityBinding;
import app.record.main.databinding.CutPlayerActivityBinding;
import app.record.main.databinding.HelperCentreActivityBinding;
import app.record.main.databinding.ImportExternalAudioActivityBinding;
import app.record.main.databinding.LaunchActivityBinding;
import app.record.main.databinding.LoginActivityBinding;
import app.record.main.databinding.MainActivityBinding;
import app.record.main.databinding.OpenVipActivityBinding;
import app.record.main.databinding.PaySuccessActivityBinding;
import app.record.main.databinding.SelectAudioFileActivityBinding;

import app.common.text.util.StringUtils;

import com.lb.rIMj4.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers 1 to 21 used by the switch below.
     * SparseIntArray.get returns 0 for a missing key, which is why 0 means "not a layout this
     * mapper knows".
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

    static {
        LAYOUT_IDS.put(R.layout.activity_a_s_r, 1);
        LAYOUT_IDS.put(R.layout.activity_a_s_r_file, 2);
        LAYOUT_IDS.put(R.layout.activity_about, 3);
        LAYOUT_IDS.put(R.layout.activity_cashier, 4);
        LAYOUT_IDS.put(R.layout.activity_cut_player, 5);
        LAYOUT_IDS.put(R.layout.activity_helper_centre, 6);
        LAYOUT_IDS.put(R.layout.activity_import_external_audio, 7);
        LAYOUT_IDS.put(R.layout.activity_launch, 8);
        LAYOUT_IDS.put(R.layout.activity_login, 9);
        LAYOUT_IDS.put(R.layout.activity_main, 10);
        LAYOUT_IDS.put(R.layout.activity_open_vip, 11);
        LAYOUT_IDS.put(R.layout.activity_pay_success, 12);
        LAYOUT_IDS.put(R.layout.activity_select_audio_file, 13);
        LAYOUT_IDS.put(R.layout.activity_setting, 14);
        LAYOUT_IDS.put(R.layout.activity_sound_recorder, 15);
        LAYOUT_IDS.put(R.layout.activity_voice_translator, 16);
        LAYOUT_IDS.put(R.layout.fragment_file, 17);
        LAYOUT_IDS.put(R.layout.fragment_me, 18);
        LAYOUT_IDS.put(R.layout.fragment_record, 19);
        LAYOUT_IDS.put(R.layout.fragment_record_v2, 20);
        LAYOUT_IDS.put(R.layout.layout_activity_tool_bar, 21);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0, so the test below skips it and the method returns
        // null at the end. For example, an id never put in the static block gives 0 and then null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root view with no tag is treated as an error and throws, not as a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one expected string. On a match it builds the
            // binding with the given component and view; otherwise it throws, naming the layout
            // and the tag that arrived. For example, R.layout.activity_main maps to 10, and a root
            // tagged "layout/activity_main_0" yields MainActivityBinding.
            switch (localizedLayoutId) {
                case 1: {
                    // equals is called on the literal, so a tag of any type can be passed; a
                    // non-String tag just fails the match and reaches the throw.
                    if ("layout/activity_a_s_r_0".equals(tag)) {
                        return new ARecordActivityBinding(component, view);
                    }
                    // The message includes the received tag, so the log shows which tag was
                    // actually found.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_a_s_r is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/activity_a_s_r_file_0".equals(tag)) {
                        // Case 2 belongs to activity_a_s_r_file but builds
                        // BririRenActivityBinding. Binding class names here do not follow layout
                        // names, so change the case number and the class together.
                        return new BririRenActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_a_s_r_file is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_about is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/activity_cashier_0".equals(tag)) {
                        return new CashierActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_cashier is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/activity_cut_player_0".equals(tag)) {
                        return new CutPlayerActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_cut_player is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/activity_helper_centre_0".equals(tag)) {
                        return new HelperCentreActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_helper_centre is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/activity_import_external_audio_0".equals(tag)) {
                        return new ImportExternalAudioActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_import_external_audio is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/activity_launch_0".equals(tag)) {
                        return new LaunchActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_launch is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_login is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/activity_open_vip_0".equals(tag)) {
                        return new OpenVipActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_open_vip is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/activity_pay_success_0".equals(tag)) {
                        return new PaySuccessActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_pay_success is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/activity_select_audio_file_0".equals(tag)) {
                        return new SelectAudioFileActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_select_audio_file is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_setting is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/activity_sound_recorder_0".equals(tag)) {
                        return new SoundRecorderActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_sound_recorder is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/activity_voice_translator_0".equals(tag)) {
                        // activity_voice_translator, number 16, is bound by
                        // SelleRiaActivityBinding.
                        return new SelleRiaActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_voice_translator is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/fragment_file_0".equals(tag)) {
                        return new FileFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_file is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/fragment_me_0".equals(tag)) {
                        return new MeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_me is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/fragment_record_0".equals(tag)) {
                        return new RecordFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_record is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/fragment_record_v2_0".equals(tag)) {
                        return new RecordV2FragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_record_v2 is invalid. Received: ", tag));
                }
                case 21: {
                    if ("layout/layout_activity_tool_bar_0".equals(tag)) {
                        return new ToolBarLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for layout_activity_tool_bar is invalid. Received: ", tag));
                }
                // Reached only for a value outside 1 to 21, which the static block never puts.
                default:
                    return null;
            }
        }
        // Reached when the layout id is not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Null is returned when the array is null or empty, the layout is unknown (get gives 0),
        // or the first view has a tag. view[0] is read only after the length check, so an empty
        // array is never indexed.
        if (view == null || view.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // Only a known layout whose first root view has no tag ends here, with the same message as
        // the single-view method.
        throw new RuntimeException("view must have a tag");
    }
}
