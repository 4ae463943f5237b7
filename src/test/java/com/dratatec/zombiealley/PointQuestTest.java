/*
 * Robolectric tests that start the main activity before each case and then check two things. The
 * first is that point formats its two coordinates as colon-joined text. The second is that a
 * freshly initialised quest carries its default field values.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 15 and 16: point formatting and quest defaults. */
@RunWith(RobolectricTestRunner.class)
public class PointQuestTest {
    @Before
    public void start() {
        // The setup runs before every test, so main.processBA is in place when each _initialize
        // below receives it.
        Robolectric.buildActivity(main.class).setup();
    }

    @Test
    public void pointFormatting() throws Exception {
        point pt = new point();
        pt._initialize(main.processBA, 3.14159, 2);
        // The expected text has x cut to two fraction digits (3.14159 gives 3.14) and y as a bare
        // 2, joined by a colon.
        assertEquals("3.14:2", pt._asdoublestring(1, 2));
        pt._initialize(main.processBA, 1234.6, 0.0);
        // 1234.6 is expected to round up to 1235, and 0.0 to print as 0, with no fraction digits.
        assertEquals("1235:0", pt._asintstring());
    }

    @Test
    public void aNewQuestHasMinusOneDefaults() throws Exception {
        quest q = new quest();
        q._initialize(main.processBA);
        assertEquals(-1, q._qtype);
        assertEquals(-1, q._interval);
        assertEquals(-1, q._requirementtype);
        assertEquals(-1, q._required);
        assertEquals(-1, q._requirescompletionof);
        // _memberbonus is the only default checked that is not -1, and _rewards must be an empty
        // array rather than null.
        assertEquals(2, q._memberbonus);
        assertEquals(0, q._rewards.length);
    }
}
