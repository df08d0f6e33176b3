/*
 * Feeds hand-built MotionEvents to the editor's photo views and to three gesture detectors, then
 * checks the results. touch builds an event with one pointer for each x, y pair. The view tests
 * dispatch those events and read back translation, scale and rotation. The detector tests pass
 * them through send and compare what each listener callback appended to deltas. setUp resets
 * AppFlow before every test.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GesturesTest {
    private static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE;
    /**
     * Pointer-down with pointer index 1 in the index bits, which reads as a second finger joining
     * the first.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    /**
     * With no index bits the pointer index is 0, so the first finger lifts while the second stays
     * down.
     */
    private static final int FIRST_UP = MotionEvent.ACTION_POINTER_UP;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Listener callbacks fill this in call order, and it is new and empty for each test.
     */
    private final List<Float> deltas = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void oneFingerDragsThePhotoAndTwoFingersScaleAndTurnIt() {
        ImageView photo = AppFlow.editor(AppFlow.photo(400, 300)).findViewById(R.id.iv_back_img1);
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        assertTrue(photo.dispatchTouchEvent(touch(DOWN, x, y)));
        photo.dispatchTouchEvent(touch(MOVE, x + 30, y + 20));
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(20, photo.getTranslationY(), 0.01);

        // Two fingers about the middle spread from 40 to 80 apart, then turn a quarter clockwise
        // (events come in the view's own coordinates, which are now scaled by 2).
        photo.dispatchTouchEvent(touch(DOWN, x - 20, y));
        photo.dispatchTouchEvent(touch(SECOND_DOWN, x - 20, y, x + 20, y));
        // The span goes from 40 to 80 while the midpoint stays at (x, y), so the scale is 80 / 40
        // = 2 and there is no extra translation.
        photo.dispatchTouchEvent(touch(MOVE, x - 40, y, x + 40, y));
        assertEquals(2, photo.getScaleX(), 0.01);
        // The pair turns from horizontal to vertical about the same midpoint. On screen, where y
        // grows downwards, that is a quarter turn clockwise.
        photo.dispatchTouchEvent(touch(MOVE, x, y - 20, x, y + 20));
        assertEquals(90, photo.getRotation(), 0.01);
        // The new span is 40 in view coordinates, which at scale 2 is still 80 on screen, so the
        // scale stays 2.
        assertEquals(2, photo.getScaleY(), 0.01);
        // Every two-finger midpoint sat at (x, y), so the 30 from the first drag is unchanged.
        assertEquals(30, photo.getTranslationX(), 0.01);
    }

    @Test
    public void photoFollowsTheFingerClicksOnATapAndLetsTouchesBesideThePicturePass() {
        // A wide photo leaves empty bands above and below it; a tall photo 2 lies beneath it, and
        // a drag that starts beside photo 1's picture moves photo 2.
        ColorsView1 editor = AppFlow.editor(AppFlow.photo(400, 100));
        ImageView photo = editor.findViewById(R.id.iv_back_img1);
        ImageView second = editor.findViewById(R.id.iv_back_img);
        assertFalse(new MultiTouchListener().onTouch(second, touch(DOWN, 5, 5)));
        second.setImageBitmap(AppFlow.photo(100, 400));
        AppFlow.idle();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        ViewGroup canvas = editor.findViewById(R.id.vg_canvas);
        // y = 2 falls in the empty band above photo 1's 400 x 100 picture, so this drag goes to
        // photo 2 and moves it 10 px down.
        canvas.dispatchTouchEvent(touch(DOWN, x, 2));
        canvas.dispatchTouchEvent(touch(MOVE, x, 12));
        canvas.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, 12));
        assertEquals(10, second.getTranslationY(), 0.01);
        assertEquals(0, photo.getTranslationY(), 0.01);

        // The finger goes 30 right and then 30 more; the view has moved under it, so both moves
        // arrive at x + 30 in its own coordinates.
        photo.dispatchTouchEvent(touch(DOWN, x, y));
        photo.dispatchTouchEvent(touch(MOVE, x + 30, y));
        photo.dispatchTouchEvent(touch(MOVE, x + 30, y));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 30, y));
        assertEquals(60, photo.getTranslationX(), 0.01);
        // A drag is not a click, so the target marker stays 0.
        assertEquals(0, Const.imgsts1);
        // A tap reaches the editor's click listener, which makes this photo the target.
        photo.dispatchTouchEvent(touch(DOWN, x, y));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        assertEquals(1, Const.imgsts1);
    }

    @Test
    public void moveDetectorReportsHowFarTheFocusWentWithoutJumpsWhenFingersChange() {
        MoveGestureDetector detector = new MoveGestureDetector(context, new MoveGestureDetector.SimpleOnMoveGestureListener() {
            @Override
            public boolean onMove(MoveGestureDetector detector) {
                deltas.addAll(Arrays.asList(detector.getFocusDelta().x, detector.getFocusDelta().y));
                return true;
            }
        });
        send(detector, touch(DOWN, 10, 10), touch(MOVE, 20, 15), touch(SECOND_DOWN, 20, 15, 60, 55),
                touch(MOVE, 30, 15, 70, 55), touch(FIRST_UP, 30, 15, 70, 55), touch(MOVE, 70, 65));
        // Trace: the first move, (20,15) minus (10,10), gives 10, 5. The second finger's down
        // shifts the focus to (40,35) but reports nothing. The next move puts the focus at
        // (50,35), giving 10, 0. The first finger's lift reports nothing. The last move, with only
        // (70,55) left, gives 0, 10.
        assertEquals(Arrays.asList(10f, 5f, 10f, 0f, 0f, 10f), deltas);
    }

    @Test
    public void rotateDetectorReportsTheTurnTheShortWayRound() {
        RotateGestureDetector detector = new RotateGestureDetector(context, new RotateGestureDetector.SimpleOnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                deltas.add(detector.getRotationDegreesDelta());
                return true;
            }
        });
        // A quarter turn clockwise on the screen, then across the left: from 179.4 to -179.4 degrees.
        send(detector, touch(DOWN, 0, 0), touch(SECOND_DOWN, 0, 0, 100, 0), touch(MOVE, 0, 0, 0, 100),
                touch(MOVE, 0, 0, -100, 1), touch(MOVE, 0, 0, -100, -1));
        assertEquals(-90, deltas.get(0), 0.01);
        // Index 2 is the third move. (-100, 1) and (-100, -1) each sit about 0.57 degrees off the
        // horizontal, so the step is about 1.15 degrees. It is still clockwise and so negative,
        // not a near-full turn of about 358.85.
        assertEquals(-1.15, deltas.get(2), 0.01);
    }

    @Test
    public void shoveDetectorReportsFingersSlidingTogetherButNotAPinch() {
        ShoveGestureDetector detector = new ShoveGestureDetector(context, new ShoveGestureDetector.SimpleOnShoveGestureListener() {
            @Override
            public boolean onShove(ShoveGestureDetector detector) {
                deltas.add(detector.getShovePixelsDelta());
                return true;
            }
        });
        send(detector, touch(DOWN, 0, 100), touch(SECOND_DOWN, 0, 100, 100, 100), touch(MOVE, 0, 120, 100, 120),
                touch(MOVE, 0, 110, 100, 130), touch(MOVE, 0, 100, 100, 120));
        // The first move lowers both fingers by 20. The second moves them 10 in opposite ways,
        // which keeps their average, and brings no onShove call. The third raises both by 10 from
        // there, giving -10.
        assertEquals(Arrays.asList(20f, -10f), deltas);
    }

    /**
     * Passes the events in order to the matching onTouchEvent. Anything that is not a move or
     * rotate detector is cast to ShoveGestureDetector.
     */
    private static void send(Object detector, MotionEvent... events) {
        for (MotionEvent event : events) {
            if (detector instanceof MoveGestureDetector) {
                ((MoveGestureDetector) detector).onTouchEvent(event);
            } else if (detector instanceof RotateGestureDetector) {
                ((RotateGestureDetector) detector).onTouchEvent(event);
            } else {
                ((ShoveGestureDetector) detector).onTouchEvent(event);
            }
        }
    }

    /** An event with one finger for each x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Pointer i takes xy[2i] and xy[2i+1] and id i, so ids match indices; an odd trailing
        // value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
