/*
 * Bottom-sheet language picker with three parts: a row of five fixed quick-pick languages, a
 * scrolling RecyclerView list filled by updateLanguageList, and a side ListView of index letters
 * that jumps the list to a section. The caller sets the title and a Marker listener through
 * setTitleAndListener, then fills the list. Every pick, from a quick row or a list row, hands a
 * LanguageBean to the listener cast to LanguageBeanSelectListener and then dismisses. adapter.list
 * is the shared state: updateLanguageList rewrites it, onItemPicked reads the pick from it, and
 * onItemClick scans it for section headers.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemPickListener;
import app.language.LanguageAdapter;
import app.callback.Marker;
import app.selleria.callbacks.LanguageBeanSelectListener;
import app.file.io.AppUtils;
import app.main.core.dialog.HideClickListener;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.bean.dialog.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageListDialog extends Dialog implements ItemPickListener, AdapterView.OnItemClickListener, View.OnClickListener {
    public final RecyclerView recyclerView;
    public final LanguageAdapter adapter;
    public final TextView titleView;
    /**
     * Stays null until setTitleAndListener runs; while it is null, picks still dismiss the dialog
     * but report nothing. Any non-null value must also implement LanguageBeanSelectListener,
     * because every pick path casts it.
     */
    public Marker listener;
    /**
     * The five quick-pick beans are built once per dialog, so every tap on a quick row sends the
     * same instance. The list rows are separate beans even where a language repeats, as Korean and
     * Thai do.
     */
    public LanguageBean chineseLanguage = new LanguageBean(R.drawable.banner_chinese, "中文", LanguageAdapter.COMMON, "zh");
    public LanguageBean englishLanguage = new LanguageBean(R.drawable.country_yingyu, "英语", LanguageAdapter.COMMON, "en");
    public LanguageBean japaneseLanguage = new LanguageBean(R.drawable.country_ry, "日语", LanguageAdapter.COMMON, "jp");
    public LanguageBean koreanLanguage = new LanguageBean(R.drawable.country_hy, "韩语", LanguageAdapter.COMMON, "kor");
    public LanguageBean thaiLanguage = new LanguageBean(R.drawable.country_taiyu, "泰语", LanguageAdapter.COMMON, "th");
    /**
     * Index letters for the side list. onItemClick maps a tapped row position straight to an entry
     * here, so this order must match the ListView rows.
     */
    public final List<String> letters;

    public LanguageListDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_language_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_title);
        adapter = new LanguageAdapter();
        // The LinearLayoutManager lets scrollToPosition in onItemClick move to an adapter index.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter calls back into this dialog, and onItemPicked treats its argument as an index
        // into adapter.list.
        adapter.listener = this;
        findViewById(R.id.iv_hide).setOnClickListener(new HideClickListener(this));

        // These letters match, in order, the TITLE headers written by createLanguages. The one
        // exception is Z, which is always listed here while its header exists only for dataId
        // 17372.
        List<String> strings = new ArrayList<>();
        strings.add("A");
        strings.add("B");
        strings.add("D");
        strings.add("E");
        strings.add("F");
        strings.add("H");
        strings.add("J");
        strings.add("L");
        strings.add("P");
        strings.add("R");
        strings.add("S");
        strings.add("T");
        strings.add("X");
        strings.add("Y");
        strings.add("Z");
        letters = strings;
        // Each letter is bound into tv_tx of item_zm.
        ArrayAdapter<String> letterAdapter = new ArrayAdapter<>(context, R.layout.item_zm, R.id.tv_tx, letters);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(letterAdapter);
        listView.setOnItemClickListener(this);

        //设置中文的布局信息
        LinearLayout zhItemView = findViewById(R.id.rm_zh);
        bindLanguageItem(chineseLanguage, zhItemView);
        zhItemView.setOnClickListener(this);

        //设置英语的布局信息
        LinearLayout enItemView = findViewById(R.id.rm_en);
        // Only the English and Korean quick rows, the second and fourth, get the app_bg
        // background; the other three keep the layout's own.
        enItemView.setBackgroundColor(AppUtils.getColor(R.color.app_bg));
        bindLanguageItem(englishLanguage, enItemView);
        enItemView.setOnClickListener(this);

        //设置日语的布局信息
        LinearLayout ryItemView = findViewById(R.id.rm_ry);
        bindLanguageItem(japaneseLanguage, ryItemView);
        ryItemView.setOnClickListener(this);

        //设置韩语的布局信息
        LinearLayout hyItemView = findViewById(R.id.rm_hy);
        hyItemView.setBackgroundColor(AppUtils.getColor(R.color.app_bg));
        bindLanguageItem(koreanLanguage, hyItemView);
        hyItemView.setOnClickListener(this);

        //设置泰语的布局信息
        LinearLayout tyItemView = findViewById(R.id.rm_ty);
        bindLanguageItem(thaiLanguage, tyItemView);
        tyItemView.setOnClickListener(this);
    }

    /**
     * Rewrites the adapter's own list in place rather than handing it a new one, because
     * onItemPicked and onItemClick both read adapter.list. Clearing first keeps repeated calls
     * from stacking two copies. Until this runs, list picks and letter jumps have nothing to work
     * on.
     */
    public void updateLanguageList(int dataId) {
        List<LanguageBean> languageBeans = createLanguages(dataId);
        adapter.list.clear();
        adapter.list.addAll(languageBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each quick row layout must hold both iv_language_country_icon and tv_language_type_name.
     * Only the icon and the name are shown; the language code is not.
     */
    public final void bindLanguageItem(LanguageBean languageBean, LinearLayout itemView) {
        ImageView ivLogo = itemView.findViewById(R.id.iv_language_country_icon);
        ivLogo.setImageDrawable(AppUtils.getDrawable(languageBean.getImgId()));
        TextView tvName = itemView.findViewById(R.id.tv_language_type_name);
        tvName.setText(languageBean.getName());
    }

    /**
     * Builds the list as sections: each TITLE bean carrying a letter is followed by the COMMON
     * beans under it, each with an icon, a display name and a language code. For dataId 17372 the
     * Y section reads yue, it, vie and is followed by a Z header with zh. For any other value it
     * reads en, it, vie, with no Z section.
     */
    private List<LanguageBean> createLanguages(int dataId) {
        List<LanguageBean> languageBeans = new ArrayList<>();

        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "A"));
        languageBeans.add(new LanguageBean(R.drawable.country_alb, "阿拉伯语", LanguageAdapter.COMMON, "ara"));
        languageBeans.add(new LanguageBean(R.drawable.country_aishaniya, "爱沙尼亚语", LanguageAdapter.COMMON, "est"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "B"));
        languageBeans.add(new LanguageBean(R.drawable.country_bolan, "波兰语", LanguageAdapter.COMMON, "pl"));
        languageBeans.add(new LanguageBean(R.drawable.country_bajialiy, "保加利亚语", LanguageAdapter.COMMON, "bul"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "D"));
        languageBeans.add(new LanguageBean(R.drawable.country_deiguo, "德语", LanguageAdapter.COMMON, "de"));
        languageBeans.add(new LanguageBean(R.drawable.country_danmai, "丹麦语", LanguageAdapter.COMMON, "dan"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "E"));
        languageBeans.add(new LanguageBean(R.drawable.country_ey, "俄语", LanguageAdapter.COMMON, "ru"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "F"));
        languageBeans.add(new LanguageBean(R.drawable.country_fy, "法语", LanguageAdapter.COMMON, "fra"));
        languageBeans.add(new LanguageBean(R.drawable.country_fenlanyu, "芬兰语", LanguageAdapter.COMMON, "fin"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "H"));
        languageBeans.add(new LanguageBean(R.drawable.country_hy, "韩语", LanguageAdapter.COMMON, "kor"));
        languageBeans.add(new LanguageBean(R.drawable.country_helanyu, "荷兰语", LanguageAdapter.COMMON, "nl"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "J"));
        languageBeans.add(new LanguageBean(R.drawable.country_jiekeyu, "捷克语", LanguageAdapter.COMMON, "cs"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "L"));
        languageBeans.add(new LanguageBean(R.drawable.country_luomaniyayu, "罗马尼亚语", LanguageAdapter.COMMON, "rom"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "P"));
        languageBeans.add(new LanguageBean(R.drawable.country_ptyy, "葡萄牙语", LanguageAdapter.COMMON, "pt"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "R"));
        languageBeans.add(new LanguageBean(R.drawable.country_ry, "日语", LanguageAdapter.COMMON, "jp"));
        languageBeans.add(new LanguageBean(R.drawable.country_ruidianyu, "瑞典语", LanguageAdapter.COMMON, "swe"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "S"));
        languageBeans.add(new LanguageBean(R.drawable.country_siluowenniyayu, "斯洛文尼亚语", LanguageAdapter.COMMON, "slo"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "T"));
        languageBeans.add(new LanguageBean(R.drawable.country_taiyu, "泰语", LanguageAdapter.COMMON, "th"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "X"));
        languageBeans.add(new LanguageBean(R.drawable.country_xibanya, "西班牙语", LanguageAdapter.COMMON, "spa"));
        languageBeans.add(new LanguageBean(R.drawable.country_xila, "希腊语", LanguageAdapter.COMMON, "el"));
        languageBeans.add(new LanguageBean(R.drawable.country_xuliya, "匈牙利语", LanguageAdapter.COMMON, "hu"));
        languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "Y"));
        //该id下不添加英语，改为添加粤语和中文
        if (dataId != 17372) {
            languageBeans.add(new LanguageBean(R.drawable.country_yingyu, "英语", LanguageAdapter.COMMON, "en"));
        }
        if (dataId == 17372) {
            languageBeans.add(new LanguageBean(R.drawable.banner_chinese, "粤语", LanguageAdapter.COMMON, "yue"));
        }
        languageBeans.add(new LanguageBean(R.drawable.country_yidali, "意大利语", LanguageAdapter.COMMON, "it"));
        languageBeans.add(new LanguageBean(R.drawable.country_yuelanyu, "越南语", LanguageAdapter.COMMON, "vie"));
        // The Z header comes after the Y entries so the sections stay in letter order.
        if (dataId == 17372) {
            languageBeans.add(new LanguageBean(LanguageAdapter.TITLE, "Z"));
            languageBeans.add(new LanguageBean(R.drawable.banner_chinese, "中文", LanguageAdapter.COMMON, "zh"));
        }
        return languageBeans;
    }

    /**
     * Sets the heading text and replaces the listener, null included.
     */
    public void setTitleAndListener(String title, Marker listener) {
        this.titleView.setText(title);
        this.listener = listener;
    }

    /**
     * Called by the adapter with a row index. That index reads adapter.list, so it must come from
     * the list currently loaded. The dialog dismisses whether or not a listener is set.
     */
    @Override
    public void onItemPicked(int position) {
        if (null != this.listener) {
            LanguageBean languageBean = this.adapter.list.get(position);
            ((LanguageBeanSelectListener) this.listener).onLanguageSelected(languageBean);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each quick row id maps to its fixed bean. Any other view id falls to default and leaves
        // the dialog open.
        switch (v.getId()) {
            case R.id.rm_zh:
                if (null != this.listener) {
                    ((LanguageBeanSelectListener) this.listener).onLanguageSelected(this.chineseLanguage);
                }
                dismiss();
                break;
            case R.id.rm_en:
                if (null != this.listener) {
                    ((LanguageBeanSelectListener) this.listener).onLanguageSelected(this.englishLanguage);
                }
                dismiss();
                break;
            case R.id.rm_ry:
                if (null != this.listener) {
                    ((LanguageBeanSelectListener) this.listener).onLanguageSelected(this.japaneseLanguage);
                }
                dismiss();
                break;
            case R.id.rm_hy:
                if (null != this.listener) {
                    ((LanguageBeanSelectListener) this.listener).onLanguageSelected(this.koreanLanguage);
                }
                dismiss();
                break;
            case R.id.rm_ty:
                if (null != this.listener) {
                    ((LanguageBeanSelectListener) this.listener).onLanguageSelected(this.thaiLanguage);
                }
                dismiss();
                break;
            default:
        }
    }

    /**
     * Takes the tapped letter, scans adapter.list from the top and scrolls to the first entry
     * whose getZm() equals it, stopping at that match. Tapping Z when dataId was not 17372, or any
     * letter before updateLanguageList, finds no match and leaves the list where it is.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != this.letters) {
            String letter = this.letters.get(position);
            List<LanguageBean> allChildren = this.adapter.list;
            for (int i = 0; i < allChildren.size(); i++) {
                LanguageBean languageBean = allChildren.get(i);
                if (TextUtils.equals(languageBean.getZm(), letter)) {
                    // Only brings index i into view; this is not a pick, so the dialog stays open.
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }
}
