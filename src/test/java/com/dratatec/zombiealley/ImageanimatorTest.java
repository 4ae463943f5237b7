/*
 * Tests imageanimator on a 40 x 20 bitmap placed in the rectangle 80,10 to 120,30. Each test
 * drives it one step at a time with _computenextstep, then reads the image, the rectangle, the
 * animation step and the frame counter. The animator helper builds a new rectangle for each
 * animator and keeps it in the shared rect field. So assertRect checks the rectangle of the most
 * recently built animator, which is the one the test then steps.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper;

import com.rootsoft.imageprocessing.RSImageProcessing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the image animator. */
@RunWith(RobolectricTestRunner.class)
public class ImageanimatorTest {
    private BitmapWrapper base;
    private RectWrapper rect;
    private imageanimator a;

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        // Every animator built in a test shares this bitmap wrapper, and the unload test expects
        // this very bitmap to be recycled.
        base = AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        a = animator(0, 1, 2, false);
    }

    private imageanimator animator(int type, float speed, float threshold, boolean repeating) throws Exception {
        rect = new RectWrapper();
        rect.Initialize(80, 10, 120, 30);
        imageanimator animator = new imageanimator();
        // Each animator gets its own RSImageProcessing, which the unload test expects to be
        // released from _rs.
        animator._initialize(main.processBA, base, rect, type, speed, threshold, repeating, new RSImageProcessing());
        return animator;
    }

    private void assertRect(int left, int top, int right, int bottom) {
        assertArrayEquals(new int[] {left, top, right, bottom},
                new int[] {rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom()});
    }

    private void steps(imageanimator animator, int count) throws Exception {
        for (int i = 0; i < count; i++)
            animator._computenextstep();
    }

    @Test
    public void typeZeroSkewsTheImageAndSwingsOnce() throws Exception {
        // Type 0 has speed 1 and threshold 2. One step doubles the base width of 40 to 80. The
        // rectangle grows by 20 on each side, from 80..120 to 60..140, while top and bottom stay.
        a._computenextstep();
        assertEquals(80, a._image().getWidth());
        assertRect(60, 10, 140, 30);
        steps(a, 6);
        // After seven steps in all, the step value is -2, the negative of the threshold. The next
        // step ends the single swing, and after a restart the first step gives 2.
        assertEquals(-2, a._i_animationstep, 0);
        assertEquals(80, a._image().getWidth());
        assertRect(60, 10, 140, 30);
        assertFalse(a._isdone());
        a._computenextstep();
        assertTrue(a._isdone());
        a._restart();
        a._computenextstep();
        assertFalse(a._isdone());
        assertEquals(2, a._i_animationstep, 0);
    }

    @Test
    public void typesOneToThreeRiseWidenOrGrow() throws Exception {
        // With speed 2, type 1 raises the top by 2, from 10 to 8. Type 2 also widens by 1 on each
        // side. Type 3 widens by 2 on each side and also lowers the bottom by 2.
        steps(animator(1, 2, 10, false), 1);
        assertRect(80, 8, 120, 30);
        steps(animator(2, 2, 10, false), 1);
        assertRect(79, 8, 121, 30);
        imageanimator grow = animator(3, 2, 10, false);
        steps(grow, 1);
        assertRect(78, 8, 122, 32);
        // With threshold 10, the growing animator is still unfinished after 15 steps and is done
        // on the 16th.
        steps(grow, 14);
        assertFalse(grow._isdone());
        grow._computenextstep();
        assertTrue(grow._isdone());
    }

    @Test
    public void aRepeatingActionWaitsBetweenRounds() throws Exception {
        // This animator has threshold 3, speed 2 and a delay of 2 between rounds. After five steps
        // the step is back at 0, and it stays 0 through two waiting steps. The next step starts a
        // new round at 2, and the animator is not done.
        imageanimator rise = animator(1, 2, 3, true);
        rise._setactionbetweendelay(2);
        steps(rise, 5);
        assertEquals(0, rise._i_animationstep, 0);
        steps(rise, 2);
        assertEquals(0, rise._i_animationstep, 0);
        rise._computenextstep();
        assertEquals(2, rise._i_animationstep, 0);
        assertFalse(rise._isdone());
    }

    @Test
    public void framesWrapPingPongAndPause() throws Exception {
        // Pausing before any frame maximum is set leaves the delay at 0. With a maximum of 3, the
        // default repeat type wraps the counter from 3 to 0. From the fifth call repeat type 1
        // applies, so the counter climbs to 3, walks back down 2, 1, 0, then turns up again.
        a._pauseframes(2);
        assertEquals(0, a._frameanimationdelay);
        a._framemax = 3;
        int[] seen = new int[11];
        for (int i = 0; i < 11; i++) {
            if (i == 4)
                a._framerepeattype = 1;
            a._incrementframe();
            seen[i] = a._framecount;
        }
        assertArrayEquals(new int[] {1, 2, 3, 0, 1, 2, 3, 2, 1, 0, 1}, seen);
        // A pause of 2 holds the counter at 1 for two calls, and the third call moves it on to 2.
        a._pauseframes(2);
        a._incrementframe();
        a._incrementframe();
        assertEquals(1, a._framecount);
        a._incrementframe();
        assertEquals(2, a._framecount);
    }

    @Test
    public void settingATypeOrUnloadingRecyclesTheImages() throws Exception {
        // One step first creates a skewed working image. Setting a new type is expected to recycle
        // it and fall back to the base wrapper. Unloading then recycles the base bitmap and clears
        // _rs.
        a._computenextstep();
        Bitmap skewed = a._workingimage.getObject();
        a._setanimationtype(1, 2, 10, true);
        assertTrue(skewed.isRecycled());
        assertSame(base, a._image());
        assertTrue(a._isrepeating());
        a._unload();
        assertTrue(base.getObject().isRecycled());
        assertNull(a._rs);
    }
}
