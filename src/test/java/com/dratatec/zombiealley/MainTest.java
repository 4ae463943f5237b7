/*
 * Tests main's start, pause and restart under Robolectric, and what main._kvs keeps between
 * launches. The launch helper only rebuilds the activity, so the new player loads whatever the
 * store already holds. pauseAndLaunch runs the full save first. The put helper writes a value as
 * text straight into the store, so a test can plant saved data before a launch. Every launch
 * replaces main._player, so tests read the reloaded player from the returned value.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 to 4: the start, the full and quick saves, and the load rules. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<main> activity;
    private clsplayer p;
    /**
     * One day in milliseconds, the unit of System.currentTimeMillis.
     */
    private final long day = 24 * 3600 * 1000L;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(main.class).setup();
        p = main._player;
    }

    /** Starts main again without a save; the store keeps what was put in it. */
    private clsplayer launch() {
        activity = Robolectric.buildActivity(main.class).setup();
        return main._player;
    }

    private clsplayer pauseAndLaunch() {
        activity.pause();
        return launch();
    }

    private void put(String key, Object value) throws Exception {
        main._kvs._putsimple(key, value);
    }

    @Test
    public void startSavesOnPauseAndRelaunchRestores() {
        // Five quests are expected, the default quests read from quests.txt.
        assertTrue(p._hasloaded);
        assertEquals(5, p._quests.getSize());
        p._currentgems = 77;
        clsplayer q = pauseAndLaunch();
        assertNotSame(p, q);
        assertEquals(77, q._currentgems);
    }

    @Test
    public void fullSaveAndLoadRoundTrip() throws Exception {
        p._currentmoney = 123456;
        p._currentlevel = 3;
        p._hasplayed = true;
        main._currentinsanelevel = 4;
        p._tacticaldrone_speed = 2.5;
        p._unlockedmaps[2]._currentwave = 45;
        // The bonus is added with a third argument of 10, which MapdetailsTest shows gives 300
        // ticks; the reload must keep those 300.
        p._unlockedmaps[2]._addbonus(1, 7, 10);
        p._buildspotcount = 1;
        p._buildspots[0].IsLocked = true;
        p._buildspots[0].GunID = 5;
        p._guncount = 6;
        for (int i = 0; i < 6; i++) {
            p._guns[i].Initialize();
            p._guns[i].GunType = i;
            p._guns[i].Level = 2;
            p._guns[i].Location = 10 + i;
            p._guns[i].DamageBonus = 1.5;
        }
        ((quest) p._quests.Get(1))._progress = 9;
        ((quest) p._quests.Get(1))._hasbeencompleted = true;
        p._ownedspecials[5] = 3;
        p._collecteddailies[30] = 1;
        p._unlockedmilestones[12] = true;
        p._unlockedguns = new int[] {1, 0, 1};
        p._adcounters[3] = 4;
        p._adreward2available = true;
        p._drones.Add("scout");

        clsplayer q = pauseAndLaunch();
        assertEquals(123456, q._currentmoney);
        assertEquals(3, q._currentlevel);
        assertTrue(q._hasplayed);
        assertEquals(4, main._currentinsanelevel);
        assertEquals(2.5, q._tacticaldrone_speed, 0);
        assertEquals(45, q._unlockedmaps[2]._currentwave);
        main._bonus b = (main._bonus) q._unlockedmaps[2]._currentbonuses.Get(0);
        assertEquals(7, b.Amount);
        assertEquals(300, b.TicksLeft);
        assertTrue(q._buildspots[0].IsLocked);
        assertEquals(5, q._buildspots[0].GunID);
        assertEquals(6, q._guncount);
        // The image names are listed in gun type order, so gun type i is expected to use
        // images[i]. Each sprite's frame count must match the registry entry for its image id.
        String[] images = {"turret_mach1", "turret_barrel1", "turret_anti1", "turret_rocket1", "turret_laser1", "turret_light1"};
        for (int i = 0; i < 6; i++) {
            sprite s = q._guns[i].Image;
            assertEquals(i, q._guns[i].GunType);
            assertEquals(10 + i, q._guns[i].Location);
            assertEquals(1.5, q._guns[i].DamageBonus, 0);
            assertEquals(main._getimageid(images[i]), s._imageid);
            assertEquals(main._imageframes[s._imageid], s._maxframes);
        }
        // Gun type 2 is expected to load with a special amount of 50, a value this test never set.
        // The sound lists hold registry ids of the named sounds.
        assertEquals(50, q._guns[2].SpecAmount, 0);
        assertEquals(main._getsoundid("barrel_shot1"), q._guns[1].Image._shotsounds.Get(0));
        assertEquals(main._getsoundid("rocket2_exp1245372"), q._guns[3].Image._explosionsounds.Get(1));
        assertEquals(9, ((quest) q._quests.Get(1))._progress);
        assertTrue(((quest) q._quests.Get(1))._hasbeencompleted);
        assertEquals(3, q._ownedspecials[5]);
        assertEquals(1, q._collecteddailies[30]);
        assertTrue(q._unlockedmilestones[12]);
        assertArrayEquals(new int[] {1, 0, 1}, q._unlockedguns);
        assertEquals(4, q._adcounters[3]);
        assertTrue(q._adreward2available);
        assertEquals("scout", q._drones.Get(0));
    }

    @Test
    public void quickSaveWritesTheCurrentMapOnly() throws Exception {
        p._currentlevel = 2;
        p._unlockedmaps[1]._currentwave = 33;
        p._unlockedmaps[2]._currentwave = 44;
        p._tacticaldrone_battery = 40;
        p._adcounters[0] = 9;
        p._ownedspecials[5] = 3;
        // Passing true makes the quick save. For level 2 it writes only the current map's wave, as
        // MCW:1, and leaves out other maps, specials and guns. The relaunch still finds the level,
        // battery and ad counter, so the quick save writes those too.
        p._savedata2(true);
        assertEquals("33", main._kvs._getsimple("MCW:1"));
        assertFalse(main._kvs._containskey("MCW:2"));
        assertFalse(main._kvs._containskey("OwnedSpecial:5"));
        assertFalse(main._kvs._containskey("GunCount"));
        clsplayer q = launch();
        assertEquals(2, q._currentlevel);
        assertEquals(33, q._unlockedmaps[1]._currentwave);
        assertEquals(40, q._tacticaldrone_battery);
        assertEquals(9, q._adcounters[0]);
    }

    @Test
    public void bonusesThatExpireAfterASaveAreNotLoadedAgain() throws Exception {
        p._currentlevel = 1;
        p._unlockedmaps[0]._addbonus(1, 10, 5);
        // The full save stores the bonus. The quick save runs with its ticks at 0 and must drop
        // it, so the next launch finds no bonus. The second half repeats this for map 1 through
        // two full saves.
        p._savedata2(false);
        ((main._bonus) p._unlockedmaps[0]._currentbonuses.Get(0)).TicksLeft = 0;
        p._savedata2(true);
        assertEquals(0, launch()._unlockedmaps[0]._currentbonuses.getSize());
        main._player._unlockedmaps[1]._addbonus(2, 10, 5);
        clsplayer q = pauseAndLaunch();
        ((main._bonus) q._unlockedmaps[1]._currentbonuses.Get(0)).TicksLeft = 0;
        assertEquals(0, pauseAndLaunch()._unlockedmaps[1]._currentbonuses.getSize());
    }

    @Test
    public void levelNineIsNeitherSavedNorRestored() throws Exception {
        p._currentlevel = 9;
        // The save skips level 9, and a planted CurrentLevel of 9 loads as level 1.
        p._savedata2(true);
        assertFalse(main._kvs._containskey("CurrentLevel"));
        put("CurrentLevel", 9);
        assertEquals(1, launch()._currentlevel);
    }

    @Test
    public void aNewDayExtendsTheStreakAndCountsOfflineTime() throws Exception {
        // A last play two days ago with a streak of 5 gives a new day, a streak of 6 and at least
        // two days offline. A planted streak of 30 restarts at 1. A last play time a day ahead is
        // not a new day, keeps the streak of 30 and counts no offline time.
        put("LastTimePlayed", System.currentTimeMillis() - 2 * day);
        put("DaysInARow", 5);
        clsplayer q = launch();
        assertTrue(q._isnewday);
        assertEquals(6, q._daysinarow);
        assertTrue(q._timespentoffline >= 2 * day);
        put("DaysInARow", 30);
        assertEquals(1, launch()._daysinarow);
        put("LastTimePlayed", System.currentTimeMillis() + day);
        q = launch();
        assertFalse(q._isnewday);
        assertEquals(30, q._daysinarow);
        assertEquals(0, q._timespentoffline);
    }

    @Test
    public void aMapUnlocksWhenThePreviousMapPassedItsWave() throws Exception {
        // Wave 31 on map 0 unlocks map 1, while wave 30 on map 1 does not unlock map 2.
        put("MCW:0", 31);
        put("MCW:1", 30);
        clsplayer q = launch();
        assertTrue(q._unlockedmaps[1]._unlocked);
        assertFalse(q._unlockedmaps[2]._unlocked);
    }

    @Test
    public void gunsOfLevelMinusOneAreDroppedAndTheMoneyFloorNeedsNoGuns() throws Exception {
        // Three planted guns with gun 1 at level -1 load as two, and the third moves into index 1.
        // The money of 100 is kept while there are guns, but with a gun count of 0 it is raised to
        // 6000.
        put("CurrentMoney", 100);
        put("GunCount", 3);
        for (int i = 0; i < 3; i++)
            put("GTYPE:" + i, i);
        put("GLVL:1", -1);
        clsplayer q = launch();
        assertEquals(2, q._guncount);
        assertEquals(2, q._guns[1].GunType);
        assertEquals(100, q._currentmoney);
        put("GunCount", 0);
        assertEquals(6000, launch()._currentmoney);
    }

    @Test
    public void tooManyQuestsQueueTheDefaults() throws Exception {
        // Ninety extra quests plus the five defaults give 95 right after the load. The count falls
        // back to five only once the main looper is idled, so the reset is queued rather than run
        // at once.
        for (int i = 0; i < 90; i++)
            p._quests.Add(new quest());
        p._loaddata2();
        assertEquals(95, p._quests.getSize());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, main._player._quests.getSize());
    }

    @Test
    public void nullDronesQueueTheDefaultDrones() throws Exception {
        // A null Drones entry is expected to be replaced at launch by an initialized list, whose
        // inner object is also stored back under Drones.
        main._kvs._putobject("Drones", null);
        clsplayer q = launch();
        assertTrue(q._drones.IsInitialized());
        assertSame(q._drones.getObject(), main._kvs._getobject("Drones"));
    }

    @Test
    public void theInstallDateIsWrittenOnce() throws Exception {
        // The install date is written on the first launch and stays the same through a save and a
        // reload.
        String installed = main._kvs._getsimple("InstallDate");
        assertNotNull(installed);
        pauseAndLaunch();
        assertEquals(installed, main._kvs._getsimple("InstallDate"));
    }

    @Test
    public void aNonNumericValueStopsTheLoadAndTheSave() throws Exception {
        // A non-numeric gem count makes the launch throw and leaves the player unloaded. The pause
        // that follows then writes no CurrentMoney, so a failed load also keeps the save from
        // running.
        put("CurrentGems", "many");
        assertThrows(RuntimeException.class, this::launch);
        assertFalse(main._player._hasloaded);
        main._activity_pause(false);
        assertFalse(main._kvs._containskey("CurrentMoney"));
    }
}
