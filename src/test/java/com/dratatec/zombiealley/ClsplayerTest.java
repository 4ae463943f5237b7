/*
 * Tests clsplayer under Robolectric against a freshly set up main activity. Its onCreate runs the
 * process globals, which build a new main._player on every launch. The setup and pauseAndLaunch
 * share the activity field. Pausing runs main's pause handler, which saves the player; building a
 * second activity then loads that save into a new player. So a test reads the reloaded player from
 * the return value, not from p.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 5 to 8: tutorial flags, parsing, SetLevelDetails, image and sound ids; and the map and milestone slips. */
@RunWith(RobolectricTestRunner.class)
public class ClsplayerTest {
    private ActivityController<main> activity;
    private clsplayer p;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(main.class).setup();
        p = main._player;
    }

    /**
     * The pause must come first: the rebuild replaces main._player, so pausing afterwards would
     * save the fresh player instead of this one.
     */
    private clsplayer pauseAndLaunch() {
        activity.pause();
        activity = Robolectric.buildActivity(main.class).setup();
        return main._player;
    }

    @Test
    public void aTutorialMarkedShownIsFoundInAnyCase() throws Exception {
        assertFalse(p._hasshowntutorialmsg("Intro"));
        // Marking is expected to return true. After the restart the lookup with "INTRO" still
        // matches, so the saved name is compared without regard to case.
        assertTrue(p._marktutorialshown("Intro"));
        clsplayer q = pauseAndLaunch();
        assertTrue(q._hasshowntutorialmsg("INTRO"));
        assertFalse(q._hasshowntutorialmsg("Upgrade"));
    }

    @Test
    public void parsing() throws Exception {
        assertTrue(p._parsebool("Yes"));
        assertTrue(p._parsebool("1"));
        assertFalse(p._parsebool("0"));
        assertTrue(p._parseboolean("TRUE"));
        assertFalse(p._parseboolean(null));
        assertFalse(p._parseboolean(""));
        assertFalse(p._parseboolean("no"));
        assertEquals(2.5, p._parsedecimal("2.5"), 0);
        assertEquals(0, p._parsedecimal("abc"), 0);
        assertEquals(0, p._parsedecimal(null), 0);
    }

    @Test
    public void setLevelDetailsStoresTheMapAndIgnoresAnIndexPastTheEnd() throws Exception {
        mapdetails m = new mapdetails();
        m._initialize(main.processBA);
        p._setleveldetails(3, m);
        assertSame(m, p._unlockedmaps[3]);
        // Index 10 is one past the ten maps; the call is expected neither to throw nor to grow the
        // array.
        p._setleveldetails(10, m);
        assertEquals(10, p._unlockedmaps.length);
    }

    @Test
    public void imageAndSoundIdsByName() throws Exception {
        // Ids are indexes into main's image and sound registries, so the expected 4 and 0 depend
        // on the line order of images.txt. callSub is expected to match "GetImageId" and
        // "getsoundid" without regard to case, and not to reach PlaySound.
        assertEquals(4, p._getimageid("turret_laser1"));
        assertEquals(-1, p._getimageid("turret_none"));
        assertTrue(p._getsoundid("melt2") > -1);
        assertEquals(-1, p._getsoundid("silence"));
        assertEquals(0, p.callSub("GetImageId", null, new Object[] {"turret_mach1"}));
        assertEquals(main._getsoundid("rocket3"), p.callSub("getsoundid", null, new Object[] {"rocket3"}));
        assertSame(BA.SubDelegator.SubNotFound, p.callSub("PlaySound", null, new Object[] {"melt1"}));
    }

    @Test
    public void eachMapKeepsItsLevel() {
        // Map i holds level i + 1, so levels run 1 to 10 while indexes run 0 to 9.
        for (int i = 0; i < 10; i++)
            assertEquals(i + 1, p._unlockedmaps[i]._level);
        assertTrue(p._unlockedmaps[0]._unlocked);
        assertEquals(60000, p._unlockedmaps[0]._remainingwaveticks);
    }

    @Test
    public void allSixtyMilestonesAreRestored() {
        // Index 55 is near the top of the sixty milestones, so a save or load that stopped short
        // of sixty would lose it.
        p._unlockedmilestones[55] = true;
        assertTrue(pauseAndLaunch()._unlockedmilestones[55]);
    }
}
