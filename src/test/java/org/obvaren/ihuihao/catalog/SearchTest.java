/*
 * Drives the goods search screen in Robolectric against a Backend started at the top of each test
 * and stopped at its end. The first test searches goods by keyword, then switches the type popup
 * to shops and searches again, then reopens the screen to check that the newest keyword leads the
 * history and that tapping an older one repeats its search. The second test types only spaces and
 * checks that no keyword is kept, that the result screen opens with an empty title, that a prompt
 * is shown, and that no goods are listed.
 */
package org.obvaren.ihuihao.catalog;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.activity.ActivitySearchNew;
import com.activity.ActivitySearchResult;
import com.db.SQLKeyWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.obvaren.ihuihao.catalog.Catalog.*;

/** B3: searching goods and shops, with the kept history; an empty search is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** The search screen as the home page's search slot opens it. */
    private static Activity search() throws Exception {
        return AppRun.show(new Intent(app(), ActivitySearchNew.class).putExtra("type", "product"));
    }

    /**
     * Sets the words exactly as given, without trimming, so the empty-search test can pass blanks.
     */
    private static void search(Activity a, String words) {
        ((EditText) a.findViewById(R.id.edittext)).setText(words);
        tap(a.findViewById(R.id.btn_search));
    }

    @Test
    public void goodsAndShopsWithHistory() throws Exception {
        Backend b = AppRun.backend();
        started();
        Activity a = search();
        search(a, "T恤");
        // The result screen must carry type "product", the mode the search screen was opened in.
        Activity goods = next(ActivitySearchResult.class, "type", "product");
        shows(goods, "印花T恤");
        shows(goods, "纯棉T恤");
        // A product whose name lacks the keyword must not be listed.
        assertNull(find(goods, "牛肉干"));

        tap(a.findViewById(R.id.tv_type));
        // The type chooser is the newest popup the application has shown; its "店铺" entry switches
        // the next search to type "company".
        PopupWindow kinds = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(kinds.getContentView(), "店铺");
        search(a, "小店");
        shows(next(ActivitySearchResult.class, "type", "company"), "好物小店");

        Activity again = search();
        // The newest keyword, "小店", leads the history ahead of the earlier "T恤".
        assertEquals("小店", texts(again.findViewById(R.id.tag_history)).get(0));
        tap(again, "T恤");
        shows(next(ActivitySearchResult.class, "title", "T恤"), "印花T恤");
        b.stop();
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        Backend b = AppRun.backend();
        started();
        search(search(), "  ");
        // Blank input must leave the keyword table empty.
        assertEquals(0, new SQLKeyWord(app()).query().size());
        // The result screen still opens, but with an empty title.
        Activity result = next(ActivitySearchResult.class, "title", "");
        AppRun.await("the refusal", () -> AppRun.toast().equals("请输入搜索内容"));
        assertNull(find(result, "纯棉T恤"));
        b.stop();
    }
}
