/*
 * Robolectric tests of sprite's per-tick animation and hit, explosion and turning logic. Each case
 * starts from a freshly initialised sprite whose rect is 100 x 100 at left 0, top 100. The case
 * sets fields directly, then either drives _incrementframe through frames() or calls the method
 * under test, and finally checks fields.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 10 to 13: frames and states, hits, explosions, rotation. */
@RunWith(RobolectricTestRunner.class)
public class SpriteTest {
    /**
     * Rebuilt by start() before every test, so no state carries over between cases.
     */
    private sprite s;

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        s = new sprite();
        s._initialize(main.processBA);
        s._currentrect.Initialize(0, 100, 100, 200);
    }

    /**
     * Ticks the sprite the given number of times and records _frame after each tick, so index 0 is
     * the frame after the first tick.
     */
    private int[] frames(int ticks) throws Exception {
        int[] seen = new int[ticks];
        for (int i = 0; i < ticks; i++) {
            s._incrementframe();
            seen[i] = s._frame;
        }
        return seen;
    }

    @Test
    public void framesLoopPlayBackAndForthOrPlayOnce() throws Exception {
        // With the initial fields, one tick leaves frame 0. With _maxframes 2, the default repeat
        // type counts 1, 2 and wraps to 0.
        assertArrayEquals(new int[] {0}, frames(1));
        s._maxframes = 2;
        assertArrayEquals(new int[] {1, 2, 0}, frames(3));
        s._repeattype = 1;
        // Repeat type 1 bounces from 0: up to 2, down through 1 to 0, then up to 1 again.
        assertArrayEquals(new int[] {1, 2, 1, 0, 1}, frames(5));
        s._frame = 0;
        s._framedirection = 1;
        // Repeat type 2 plays once: from frame 0 going up, two ticks reach the last frame 2 with
        // the sprite still active, and the third tick deactivates it.
        s._repeattype = 2;
        frames(2);
        assertTrue(s._active);
        frames(1);
        assertFalse(s._active);
    }

    @Test
    public void aPendingDelayHoldsTheTick() throws Exception {
        s._maxframes = 3;
        s._delay = 2;
        // A _delay of 2 is expected to hold frame 0 for two ticks, so only the third tick advances
        // to 1.
        assertArrayEquals(new int[] {0, 0, 1}, frames(3));
    }

    @Test
    public void anExplosionStopsOnItsLastFrame() throws Exception {
        s._maxframes = 1;
        s._inexplosion = true;
        // In an explosion the frame stops at the last frame, 1, instead of wrapping to 0, and the
        // sprite ends inactive.
        assertArrayEquals(new int[] {1, 1}, frames(2));
        assertFalse(s._active);
    }

    @Test
    public void aHitAnimationReturnsToTheAttack() throws Exception {
        s._maxframes = 3;
        s._hasrightimage = true;
        s._hasattackingimage = true;
        s._righthitimage.MaxFrames = 2;
        // With a right image present, _sethit(1) switches to image type 1 and marks the hit.
        s._sethit(1);
        assertTrue(s._inhit);
        assertEquals(1, s._activeimagetype);
        // Once the right hit image's 2 frames have played, the sprite goes back to image type 5
        // with the attack still on. _frame stays 0 throughout, since the hit image counts its own
        // frames.
        s._inattack = true;
        assertArrayEquals(new int[] {0, 0}, frames(2));
        assertFalse(s._inhit);
        assertEquals(5, s._activeimagetype);
        assertTrue(s._inattack);
    }

    @Test
    public void theDeathAnimationLiftsTheSprite() throws Exception {
        s._maxframes = 3;
        s._hasdeathimage = true;
        s._deathimage.MaxFrames = 10;
        // Image type -1 is the death animation. One tick advances the death image's own Frame and
        // lifts the rect's top by 15 scaled by main._masterscaley.
        s._sethit(-1);
        assertEquals(-1, s._activeimagetype);
        frames(1);
        assertEquals(1, s._deathimage.Frame);
        assertEquals((int) (100 - 15.0 * main._masterscaley), s._currentrect.getTop());
        // A later _sethit(0) must not leave the death animation.
        s._sethit(0);
        assertEquals(-1, s._activeimagetype);
    }

    @Test
    public void meltingWidensItem104AndPlaysAMeltSound() throws Exception {
        s._itemtype = 104;
        s._hasmeltingimage = true;
        s._sethit(4);
        assertEquals(4, s._activeimagetype);
        assertEquals(240, s._currentrect.getWidth());
        // playedSounds is read by reflection from Robolectric's SoundPool shadow. The sound is
        // posted to the main looper, so it only plays once the looper is idled.
        List<?> played = ReflectionHelpers.getField(shadowOf(main._soundpool), "playedSounds");
        assertEquals(0, played.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, played.size());
    }

    @Test
    public void burningWithoutAnImageFallsToDeath() throws Exception {
        s._hasdeathimage = true;
        // With no burning image, hit type 6 falls back to death (-1) while a death image exists.
        // Without one, starting from type 0, it deactivates the sprite.
        s._sethit(6);
        assertEquals(-1, s._activeimagetype);
        assertTrue(s._active);
        s._hasdeathimage = false;
        s._activeimagetype = 0;
        s._sethit(6);
        assertFalse(s._active);
    }

    @Test
    public void explodingResizesTheRectAroundItsCentre() throws Exception {
        // The rect is 60 x 40 centred on (100, 200). The explosion keeps left 70, right 130 and
        // bottom 220, but the top moves from 180 to 170, 10 above where a 40-high rect centred at
        // y 200 starts.
        s._currentrect.Initialize(70, 180, 130, 220);
        s._explosionimageid = 1;
        s._explosionwidth = 60;
        s._explosionheight = 40;
        s._explosionyoffset = 10;
        s._explodesprite();
        assertTrue(s._inexplosion);
        assertEquals(main._imageframes[1], s._maxframes);
        assertEquals(170, s._currentrect.getTop());
        assertEquals(70, s._currentrect.getLeft());
        assertEquals(130, s._currentrect.getRight());
        assertEquals(220, s._currentrect.getBottom());
        sprite dud = new sprite();
        dud._initialize(main.processBA);
        // With an explosion image id of -1 no explosion plays, and the sprite just turns inactive.
        dud._explosionimageid = -1;
        dud._explodesprite();
        assertFalse(dud._active);
    }

    @Test
    public void rotateToTurnsTenDegreesOrSnapsWithinTwenty() throws Exception {
        // Centred on (0,0), the target (0,10) lies at 90 degrees. From 0 the turn is capped at 10.
        // From 80 the remaining 10 is within 20, so it snaps to 90. The target (0,-10) lies at
        // -90, so one step the other way from 0 wraps to 350.
        s._currentrect.Initialize(-10, -10, 10, 10);
        s._rotateto(0, 10);
        assertEquals(10, s._rotation, 0.001);
        s._rotation = 80;
        s._rotateto(0, 10);
        assertEquals(90, s._rotation, 0.001);
        s._rotation = 0;
        s._rotateto(0, -10);
        assertEquals(350, s._rotation, 0.001);
    }

    @Test
    public void getDW2AndHasHit() throws Exception {
        s._rotation = 30;
        // The expected 60 matches the 90-degree direction from (0,0) to (0,10) minus the rotation
        // of 30.
        assertEquals(60, s._getdw2(0, 0, 0, 10), 0.001);
        s._hitenemies.Add(5);
        // _hashit is expected to report only ids added to _hitenemies.
        assertTrue(s._hashit(5));
        assertFalse(s._hashit(6));
    }
}
