/*
 * Drives ActivityMain under Robolectric and checks each screen by which fragment fills
 * fragment_container, how deep the fragment back stack is, and which texts and drawable resource
 * ids the views show. Input comes from simulated taps, flings on the letter image,
 * speech-recognition results, and back or home. Every helper that causes work ends by idling the
 * main looper, so queued fragment transactions and posted steps finish before a test asserts. A
 * few tests skip that idle on purpose, to show that a change waits for queued work. The fields are
 * rebuilt before every test, so no state carries from one test to the next.
 */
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

/**
 * Robolectric runs the Android framework on the JVM, so the activity, its fragments and its views
 * are real objects here.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	/**
	 * Kept so the first test can check which activity class the launcher intent resolves to.
	 */
	private Intent launch;
	private ActivityMain activity;

	@Before
	public void launch() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelbenor.signlanguagealphabetireland");
		// setup() takes the activity through create, start, postCreate, resume and visible.
		activity = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
		// Without this idle, fragment transactions queued during start-up would not have committed
		// when the test first looks.
		idle();
	}

	private static void idle() {
		// Runs the tasks queued on the main looper, such as fragment commits and posted steps, so
		// that queued effects become visible.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		// performClick calls the listener at once, and the idle then runs whatever that listener
		// posted.
		activity.findViewById(id).performClick();
		idle();
	}

	private Fragment shown() {
		// The fragment in fragment_container is the screen the user currently sees.
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private int backStack() {
		return activity.getSupportFragmentManager().getBackStackEntryCount();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		// Robolectric records the resource id each drawable was loaded from, so images are
		// compared by R.drawable id rather than by pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void type(String letters) {
		for (char letter : letters.toCharArray()) {
			// Each character is mapped to a button id by name, so 'C' becomes button_c; a
			// character with no such id finds no view to click.
			click(activity.getResources().getIdentifier("button_" + Character.toLowerCase(letter), "id",
					activity.getPackageName()));
		}
	}

	/** A fling across the letter image, leftwards when toX is below fromX. */
	private void swipe(float fromX, float toX) {
		View image = activity.findViewById(R.id.letter_image);
		long down = SystemClock.uptimeMillis();
		// The fling is split into thirds. For swipe(300, 50) the step is about -83.3, giving moves
		// at about 216.7 and 133.3 and the up at 50, 10 ms apart, all at y 100.
		float step = (toX - fromX) / 3;
		// All four events share one down time, so they form a single gesture.
		image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, fromX + step, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, fromX + 2 * step, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, toX, 100, 0));
		idle();
	}

	private void speak(int resultCode, String... results) {
		Intent data = new Intent();
		// putStringArrayListExtra needs an ArrayList, which the list from Arrays.asList is not, so
		// it is copied into one.
		data.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results)));
		// Calls onActivityResult directly with request code 1, as if a recognizer had answered,
		// without launching one.
		activity.onActivityResult(1, resultCode, data);
		idle();
	}

	@Test
	public void launchShowsLetterGridWithLetterButtonHovered() {
		assertEquals(ActivityMain.class.getName(), launch.getComponent().getClassName());
		ViewGroup grid = (ViewGroup) shown().getView();
		assertTrue(shown() instanceof LetterInputFragment);
		// The grid's direct children are exactly 26 buttons in alphabetical order, so child 2
		// reads "C".
		assertEquals(26, grid.getChildCount());
		for (int i = 0; i < 26; i++) {
			assertEquals(String.valueOf((char) ('A' + i)), ((Button) grid.getChildAt(i)).getText().toString());
		}
		// The hover drawable marks the section in use; on launch that is the letter section.
		assertEquals(R.drawable.btn_single_hover, image(R.id.button_letter));
		assertEquals(R.drawable.btn_enter_a_word, image(R.id.button_word));
		assertEquals(R.drawable.btn_share, image(R.id.button_send_message));
		assertEquals(R.drawable.btn_email_me, image(R.id.button_email));
		for (int id : new int[] {R.id.button_letter, R.id.button_word, R.id.button_send_message, R.id.button_email}) {
			// All four bar buttons must have an elevation of exactly 4, since the delta is zero.
			assertEquals(4f, activity.findViewById(id).getElevation(), 0f);
		}
	}

	@Test
	public void letterTapOpensItsSign() {
		click(R.id.button_c);
		assertTrue(shown() instanceof LetterDisplayFragment);
		assertEquals("C", text(R.id.text_view_letter));
		assertEquals(R.drawable.alphabet_c, image(R.id.letter_image));
		// Tapping a letter pushes one entry on top of the grid, bringing the count to 2.
		assertEquals(2, backStack());
	}

	@Test
	public void letterViewerStepsAfterSlideOut() {
		click(R.id.button_c);
		// No idle after this click: the letter stays C until the queued work runs.
		activity.findViewById(R.id.button_next).performClick();
		assertEquals("C", text(R.id.text_view_letter));
		idle();
		assertEquals("D", text(R.id.text_view_letter));
		assertEquals(R.drawable.alphabet_d, image(R.id.letter_image));
		click(R.id.button_previous);
		assertEquals("C", text(R.id.text_view_letter));
		// A leftward fling advances one letter and a rightward fling goes back one.
		swipe(300, 50);
		assertEquals("D", text(R.id.text_view_letter));
		swipe(50, 300);
		assertEquals("C", text(R.id.text_view_letter));
		assertEquals(R.drawable.alphabet_c, image(R.id.letter_image));
	}

	@Test
	public void letterViewerWrapsAround() {
		// Z then next gives A, and A then previous gives Z, so stepping wraps across the 26
		// letters.
		click(R.id.button_z);
		click(R.id.button_next);
		assertEquals("A", text(R.id.text_view_letter));
		assertEquals(R.drawable.alphabet_a, image(R.id.letter_image));
		click(R.id.button_previous);
		assertEquals("Z", text(R.id.text_view_letter));
		assertEquals(R.drawable.alphabet_z, image(R.id.letter_image));
	}

	@Test
	public void letterButtonPopsToGrid() {
		click(R.id.button_letter);
		// Tapping the letter button while the grid is showing leaves the count at 1.
		assertEquals(1, backStack());
		click(R.id.button_c);
		click(R.id.button_word);
		// Grid, letter C and keyboard make 3 entries; the letter button then pops back to the
		// grid's single entry instead of pushing.
		assertEquals(3, backStack());
		click(R.id.button_letter);
		assertTrue(shown() instanceof LetterInputFragment);
		assertEquals(1, backStack());
		assertEquals(R.drawable.btn_single_hover, image(R.id.button_letter));
	}

	@Test
	public void wordButtonOpensKeyboard() {
		click(R.id.button_word);
		assertTrue(shown() instanceof WordInputFragment);
		assertEquals(R.drawable.btn_enter_a_word_hover, image(R.id.button_word));
		assertEquals(R.drawable.btn_single, image(R.id.button_letter));
		click(R.id.button_word);
		// Unlike the letter button, each tap on the word button pushes a new entry: grid 1, then
		// 2, then 3.
		assertEquals(3, backStack());
	}

	@Test
	public void keyboardTypesDeletesAndSubmits() {
		click(R.id.button_word);
		// Delete and done on an empty word do nothing; the keyboard stays with empty text.
		click(R.id.button_delete);
		click(R.id.button_done);
		assertTrue(shown() instanceof WordInputFragment);
		assertEquals("", text(R.id.text_view_word));
		type("CATS");
		// CATS minus its last letter leaves CAT; done then opens the word viewer on its first
		// letter.
		click(R.id.button_delete);
		assertEquals("CAT", text(R.id.text_view_word));
		click(R.id.button_done);
		assertTrue(shown() instanceof WordDisplayFragment);
		assertEquals("C", text(R.id.text_underlined));
	}

	@Test
	public void keyboardStopsAt36Letters() {
		click(R.id.button_word);
		// 37 letters are typed but only the first 36 are kept, so the final K is dropped.
		type("ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJK");
		assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJ", text(R.id.text_view_word));
	}

	@Test
	public void wordViewerMovesOneLetter() {
		// The spoken "cat" is shown in upper case and split into the text before, the underlined
		// letter and the text after.
		speak(Activity.RESULT_OK, "cat");
		assertEquals("", text(R.id.text_start));
		assertEquals("C", text(R.id.text_underlined));
		assertEquals("AT", text(R.id.text_end));
		assertEquals(R.drawable.alphabet_c, image(R.id.letter_image));
		// No idle: the text split moves at once, but the image changes only after the queued work
		// runs.
		activity.findViewById(R.id.button_next).performClick();
		assertEquals("C", text(R.id.text_start));
		assertEquals("A", text(R.id.text_underlined));
		assertEquals("T", text(R.id.text_end));
		assertEquals(R.drawable.alphabet_c, image(R.id.letter_image));
		idle();
		assertEquals(R.drawable.alphabet_a, image(R.id.letter_image));
		swipe(300, 50);
		assertEquals("T", text(R.id.text_underlined));
		swipe(50, 300);
		assertEquals("A", text(R.id.text_underlined));
		click(R.id.button_previous);
		assertEquals("C", text(R.id.text_underlined));
		assertEquals(R.drawable.alphabet_c, image(R.id.letter_image));
	}

	@Test
	public void wordViewerStopsAtBothEnds() {
		speak(Activity.RESULT_OK, "go");
		// Previous on the first letter stays on G, and next past the last letter stays on O with
		// nothing after it.
		click(R.id.button_previous);
		assertEquals("G", text(R.id.text_underlined));
		click(R.id.button_next);
		click(R.id.button_next);
		assertEquals("G", text(R.id.text_start));
		assertEquals("O", text(R.id.text_underlined));
		assertEquals("", text(R.id.text_end));
		assertEquals(R.drawable.alphabet_o, image(R.id.letter_image));
	}

	@Test
	public void spokenWordOpensViewerOnFirstWord() {
		// A cancelled result leaves the grid in place. An OK result uses only the first result and
		// only its first word, so "hello" gives H and ELLO.
		speak(Activity.RESULT_CANCELED, "ignored");
		assertTrue(shown() instanceof LetterInputFragment);
		speak(Activity.RESULT_OK, "hello world", "yellow world");
		assertTrue(shown() instanceof WordDisplayFragment);
		assertEquals("H", text(R.id.text_underlined));
		assertEquals("ELLO", text(R.id.text_end));
		// The word viewer is pushed directly onto the grid, giving 2 entries.
		assertEquals(2, backStack());
	}

	@Test
	public void shareButtonOffersTextChooser() {
		click(R.id.button_send_message);
		// The activity starts a chooser, and the actual share intent travels inside it under
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void emailButtonOffersMailChooser() {
		click(R.id.button_email);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.email_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// SENDTO with a mailto URI as its data limits the chooser to mail apps.
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:feedback@mail.example", email.getDataString());
		assertEquals(activity.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.email_text), email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAndHomePopOneScreenThenBackCloses() {
		click(R.id.button_c);
		click(R.id.button_word);
		// Back from the keyboard pops to the letter viewer; home then pops one more entry, to the
		// grid.
		activity.onBackPressed();
		idle();
		assertTrue(shown() instanceof LetterDisplayFragment);
		// clickMenuItem returns true only when the activity handled the home item.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		idle();
		assertTrue(shown() instanceof LetterInputFragment);
		// The activity is not finishing, which shows that home popped a screen rather than closing
		// the activity.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// Back on the grid closes the activity instead of popping to an empty container.
		assertTrue(activity.isFinishing());
	}
}
