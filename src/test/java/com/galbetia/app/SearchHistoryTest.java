/*
 * Exercises the search-history list that AppCache keeps under one key, both through
 * InfoRespositoryImpl and directly on the cache. Adding a word that is already present moves it to
 * the end, a blank word is not stored, and getSearchList returns the stored list reversed.
 */
package com.galbetia.app;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.di.components.ApplicationComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import me.privifen.data.cache.AppCache;
import me.privifen.data.repository.InfoRespositoryImpl;

import static org.junit.Assert.assertEquals;

/** The search history: AppCacheImpl's string list under the key InfoRespositoryImpl uses, newest shown first. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    /**
     * Must match the key InfoRespositoryImpl writes under, or the direct cache reads would see an
     * empty list.
     */
    private static final String KEY = "sw_sp_seach_list";

    @Test
    public void addingMovesToTheEndBlankIsIgnoredAndItemsAreRemoved() throws Exception {
        ApplicationComponent c = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        AppCache cache = c.appCache();
        // Built by hand from the component's own cache, so the repository's writes are visible
        // through cache.
        InfoRespositoryImpl info = new InfoRespositoryImpl(c.context(), c.theadExecutor(), c.postExecutionThread(), cache);
        // The repeated "red" and the blank entry test the two rules: red, white, rose, red, blank
        // leaves white, rose, red.
        for (String word : new String[]{"red", "white", "rose", "red", "  "}) {
            Steps.first(info.addSearchKeyword(word));
        }
        assertEquals(Arrays.asList("white", "rose", "red"), cache.getStringListsByKey(KEY));
        assertEquals(Arrays.asList("red", "rose", "white"), Steps.first(info.getSearchList()));

        cache.removeStringListsByKey(KEY, "rose");
        assertEquals(Arrays.asList("white", "red"), cache.getStringListsByKey(KEY));
        cache.putStringListsByKey(KEY, "port");
        // Removing a list drops each given word that is present and skips "absent" without
        // failing.
        cache.removeStringListsByKeyList(KEY, Arrays.asList("white", "port", "absent"));
        assertEquals(Collections.singletonList("red"), cache.getStringListsByKey(KEY));

        Steps.first(info.clearAllSearchList());
        assertEquals(Collections.emptyList(), Steps.first(info.getSearchList()));
    }
}
