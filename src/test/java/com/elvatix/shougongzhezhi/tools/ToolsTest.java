/*
 * Unit checks, under Robolectric, of the app's helper classes. They cover repeat-click filtering,
 * random index picking, the month-start date string, page-aware adapter updates and typed settings
 * storage. They also cover image file naming, saving and reading, and removing a character from
 * strings.
 */
package com.elvatix.shougongzhezhi.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvatix.shougongzhezhi.adpter.ScbListAdapter;
import com.elvatix.shougongzhezhi.adpter.SeachRvAdapter;
import com.elvatix.shougongzhezhi.data.SettingsValus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * A fresh directory for each test, removed afterwards, holds the image files written below.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void antiShakeDropsARepeatOfTheSameKeyOnly() {
        AntiShake antiShake = new AntiShake();
        assertFalse(antiShake.check(1));
        // An immediate repeat of key 1 is reported as a repeat, but a different key after it is
        // not.
        assertTrue(antiShake.check(1));
        assertFalse(antiShake.check(2));
    }

    @Test
    public void randomIndexesAreDistinctAndInRange() {
        // Picking is random, so 200 runs guard against a pass by luck; each run must yield 4
        // different indexes from 0 to 4.
        for (int run = 0; run < 200; run++) {
            Set<Integer> picked = new HashSet<>();
            for (int index : Utils.randomIndexes(4, 5)) {
                assertTrue(index >= 0 && index < 5);
                picked.add(index);
            }
            assertEquals(4, picked.size());
        }
    }

    @Test
    public void currentDateIsTheFirstOfThisMonth() {
        Calendar now = Calendar.getInstance();
        // The month is not zero-padded and the day is always 01, so March gives year-3-01.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-01", DateUtil.getCurrentDate());
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndEmptyPagesKeepOrClear() {
        SeachRvAdapter adapter = new SeachRvAdapter();
        // Page 1 sets [a, b] and page 2 appends to give [a, b, c]. A null for page 3 keeps those
        // three, page 1 replaces them with [d], and a null for page 1 clears the list.
        AdapterUtil.notifyAdapter(adapter, 1, new ArrayList<>(Arrays.asList("a", "b")));
        AdapterUtil.notifyAdapter(adapter, 2, new ArrayList<>(Arrays.asList("c")));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        AdapterUtil.notifyAdapter(adapter, 3, null);
        assertEquals(3, adapter.getItemCount());
        AdapterUtil.notifyAdapter(adapter, 1, new ArrayList<>(Arrays.asList("d")));
        assertEquals(Arrays.asList("d"), adapter.getData());
        AdapterUtil.notifyAdapter(adapter, 1, null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void settingsRoundTripEachType() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any write, the given default, 7, comes back.
        assertEquals(7, SettingsValus.getValusInt(context, "int", 7));
        SettingsValus.setValusInt(context, "int", 3);
        // 1L << 40 is beyond int range, so the long setting must keep all 64 bits.
        SettingsValus.setValusLong(context, "long", 1L << 40);
        SettingsValus.setValusBoolean(context, "boolean", true);
        SettingsValus.setValusString(context, "string", "折纸");
        assertEquals(3, SettingsValus.getValusInt(context, "int", 7));
        assertEquals(1L << 40, SettingsValus.getValusLong(context, "long", 0));
        assertTrue(SettingsValus.getValusBoolean(context, "boolean", false));
        assertEquals("折纸", SettingsValus.getValusString(context, "string", null));
    }

    @Test
    public void bitmapManagerNamesSavesAndReadsFiles() throws Exception {
        assertTrue(BitmapManager.isEmpty(null));
        // Whitespace-only text counts as empty, but text with any other character does not.
        assertTrue(BitmapManager.isEmpty(" \t\r\n"));
        assertFalse(BitmapManager.isEmpty(" a "));
        // The name is taken from the end of the URL, 3.png here, and a blank URL gives an empty
        // name.
        assertEquals("3.png", BitmapManager.getFileName("http://api.example/img/3.png"));
        assertEquals("", BitmapManager.getFileName(" "));

        // The scb folder does not exist yet, so saving must create it.
        String path = folder.getRoot() + "/scb/3.png";
        // A null bitmap writes no file.
        BitmapManager.saveImageToSD(null, path, null, 100);
        assertFalse(new File(path).exists());
        BitmapManager.saveImageToSD(null, path, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 100);
        // image2Bytes must return the file's exact bytes, and null rather than an exception for a
        // missing file.
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), new BitmapManager().image2Bytes(path));
        assertNull(new BitmapManager().image2Bytes(folder.getRoot() + "/missing.png"));
    }

    @Test
    public void deleteStringRemovesEveryOccurrence() {
        // Every dash goes, including adjacent and end ones, so -a-b--c- becomes abc.
        assertEquals("abc", ScbListAdapter.deleteString("-a-b--c-", '-'));
        assertEquals("", ScbListAdapter.deleteString("", '-'));
    }
}
