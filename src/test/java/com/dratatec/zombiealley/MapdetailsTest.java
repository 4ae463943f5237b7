/*
 * Tests mapdetails bonuses on a fresh map after main has started. Each bonus's ticks are read from
 * _currentbonuses in the order the bonuses were added.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: map bonuses. */
@RunWith(RobolectricTestRunner.class)
public class MapdetailsTest {
    private mapdetails m;

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        m = new mapdetails();
        m._initialize(main.processBA);
    }

    private long ticksLeft(int index) {
        return ((main._bonus) m._currentbonuses.Get(index)).TicksLeft;
    }

    @Test
    public void aBonusLastsThreeFiveOrTenMinutes() throws Exception {
        // Third arguments of 5, 10 and 15 give 180, 300 and 600 ticks: three, five and ten minutes
        // at one tick a second.
        m._addbonus(1, 10, 5);
        m._addbonus(1, 10, 10);
        m._addbonus(1, 10, 15);
        assertEquals(180, ticksLeft(0));
        assertEquals(300, ticksLeft(1));
        assertEquals(600, ticksLeft(2));
    }

    @Test
    public void amountsSumOneTypeAndExpiredBonusesAreDropped() throws Exception {
        m._addbonus(1, 10, 5);
        m._addbonus(2, 7, 5);
        m._addbonus(1, 100, 5);
        m._addbonus(1, 5, 10);
        ((main._bonus) m._currentbonuses.Get(2)).TicksLeft = -1;
        assertEquals(15, m._getbonusamount(1));
        assertEquals(3, m._currentbonuses.getSize());
        assertEquals(0, m._getbonusamount(3));
    }

    @Test
    public void theTimeIsTheShortestOfTheType() throws Exception {
        m._addbonus(1, 10, 15);
        m._addbonus(2, 10, 5);
        m._addbonus(1, 10, 10);
        // Type 1 has bonuses of 600 and 300 ticks, so the shorter one, 300, is reported. A type
        // with no bonus gives 0.
        assertEquals(300, m._getbonustime(1));
        assertEquals(0, m._getbonustime(3));
    }
}
