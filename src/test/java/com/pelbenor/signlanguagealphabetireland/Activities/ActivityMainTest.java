package com.pelbenor.signlanguagealphabetireland.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbenor.signlanguagealphabetireland.R;
import com.pelbenor.signlanguagealphabetireland.fragments.LetterDisplayFragment;
import com.pelbenor.signlanguagealphabetireland.fragments.LetterInputFragment;
import com.pelbenor.signlanguagealphabetireland.fragments.WordDisplayFragment;
import com.pelbenor.signlanguagealphabetireland.fragments.WordInputFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	private Intent launch;
	private ActivityMain activity;

	@Before
	public void launch() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelbenor.signlanguagealphabetireland");
		activity = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private int backStack() {
		return activity.getSupportFragmentManager().getBackStackEntryCount();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void type(String letters) {
		for (char letter : letters.toCharArray()) {
			click(activity.getResources().getIdentifier("button_" + Character.toLowerCase(letter), "id",
					activity.getPackageName()));
		}
	}

	/** A fling across the letter image, leftwards when toX is below fromX. */
	private void swipe(float fromX, float toX) {
		View image = activity.findViewById(R.id.letter_image);
		long down = SystemClock.uptimeMillis();
		float step = (toX - fromX) / 3;
		image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, fromX + step, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, fromX + 2 * step, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, toX, 100, 0));
		idle();
	}

	private void speak(int resultCode, String... results) {
		Intent data = new Intent();
		data.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results)));
		activity.onActivityResult(1, resultCode, data);
		idle();
	}

	@Test
	public void launchShowsLetterGridWithLetterButtonHovered() {
		assertEquals(ActivityMain.class.getName(), launch.getComponent().getClassName());
		ViewGroup grid = (ViewGroup) shown().getView();
		assertTrue(shown() instanceof LetterInputFragment);
		assertEquals(26, grid.getChildCount());
		for (int i = 0; i < 26; i++) {
			assertEquals(String.valueOf((char) ('A' + i)), ((Button) grid.getChildAt(i)).getText().toString());
		}
		assertEquals(R.drawable.btn_single_hover, image(R.id.button_letter));
		assertEquals(R.drawable.btn_enter_a_word, image(R.id.button_word));
		assertEquals(R.drawable.btn_share, image(R.id.button_send_message));
		assertEquals(R.drawable.btn_email_me, image(R.id.button_email));
	}
}
