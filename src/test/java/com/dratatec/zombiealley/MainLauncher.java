package com.dratatec.zombiealley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric (mvn -q test -Dtest=MainLauncher): main starts with its logs on
 * stdout, is paused (the save), starts again (the load), and the loaded player is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLauncher {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<main> first = Robolectric.buildActivity(main.class).setup();
        first.pause();
        Robolectric.buildActivity(main.class).setup();
        clsplayer p = main._player;
        System.out.println("Loaded player: money " + p._currentmoney + ", gems " + p._currentgems + ", days in a row "
                + p._daysinarow + ", max map " + p._maxmap + ", quests " + p._quests.getSize() + ", drones "
                + p._drones.getSize() + ", install date " + main._kvs._getsimple("InstallDate"));
    }
}
