/*
 * WordDisplayFragment spells a word one letter at a time. The text is split across three
 * TextViews: the part before the current letter, the underlined current letter, and the part after
 * it. The current letter's image is shown alongside. index marks the current position, and the
 * move methods clamp it and call updateText. updateText recomputes the three parts and starts a
 * slide-out. onAnimationEnd then draws the new letter's image and slides it in from the opposite
 * side. The word is the uppercased "word" extra that ActivityMain.onActivityResult puts on the
 * intent.
 */
package com.pelbenor.signlanguagealphabetireland.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.e;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbenor.signlanguagealphabetireland.R;
import com.pelbenor.signlanguagealphabetireland.Activities.ActivityMain;
import com.pelbenor.signlanguagealphabetireland.c.SwipeListener;

/**
 * A fragment that shows a word letter by letter.
 */
public class WordDisplayFragment extends e implements
		View.OnClickListener, Animation.AnimationListener {

	ImageView previousButton, nextButton, letterImage;
	TextView textStart, textUnderlined, textEnd;
	String word, currentLetter, wordEnd;
	/**
	 * The position of the current letter, starting at 0 and kept between 0 and word.length() - 1
	 * by the move methods.
	 */
	int index;
	Animation slideOutLeftAnimation, slideOutRightAnimation;
	Animation slideInLeftAnimation, slideInRightAnimation;
	/**
	 * Direction codes read by animateDirection: previous slides right, next slides left, and
	 * current draws without animation.
	 */
	private final int DIRECTION_PREVIOUS = -1;
	private final int DIRECTION_CURRENT = 0;
	private final int DIRECTION_NEXT = 1;
	/**
	 * Starts empty, which matches index 0, where no letters come before the current one.
	 */
	String wordStart = "";


	private void moveToPrevious() {
		// There is no wrap-around here. On the first letter, previous does nothing.
		if (index > 0) {
			index--;
			updateText(DIRECTION_PREVIOUS);
		}
	}

	private void moveToNext() {
		// For "CAT" (length 3), index stops at 2, and next does nothing on "T".
		if (index < word.length() - 1) {
			index++;
			updateText(DIRECTION_NEXT);
		}
	}

	private SwipeListener createTouchListener() {
		return new SwipeListener(g()) {

			@Override
			public void onSwipeLeft() {
				moveToNext();
			}

			@Override
			public void onSwipeRight() {
				moveToPrevious();
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
	}

	private void updateText(int direction) {
		// For "CAT" at index 1, the start is "C", the current letter is "A" and the end is "T".
		wordStart = word.substring(0, index);
		currentLetter = word.substring(index, index + 1);
		wordEnd = word.substring(index + 1, word.length());

		textStart.setText(wordStart);
		textUnderlined.setText(currentLetter);
		textEnd.setText(wordEnd);

		// The text changes at once, but the image only changes when the slide-out ends.
		animateDirection(direction);
	}

	private void animateDirection(int direction) {
		switch (direction) {
			case DIRECTION_PREVIOUS:
				letterImage.startAnimation(slideOutRightAnimation);
				break;
			case DIRECTION_NEXT:
				letterImage.startAnimation(slideOutLeftAnimation);
				break;
			case DIRECTION_CURRENT:
				((ActivityMain) g()).imageLoader.showLetterImage(g(), letterImage, currentLetter);
				break;
			default:
				break;
		}
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(
				R.layout.fragment_word_display, container, false);

		previousButton = (ImageView) view
				.findViewById(R.id.button_previous);
		nextButton = (ImageView) view
				.findViewById(R.id.button_next);
		textStart = (TextView) view.findViewById(R.id.text_start);
		textUnderlined = (TextView) view.findViewById(R.id.text_underlined);
		textEnd = (TextView) view.findViewById(R.id.text_end);
		letterImage = (ImageView) view.findViewById(R.id.letter_image);

		letterImage.setOnTouchListener(createTouchListener());

		slideOutLeftAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_out_to_left);
		slideOutRightAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_out_to_right);
		slideInLeftAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_in_from_left);
		slideInRightAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_in_from_right);

		slideOutLeftAnimation.setAnimationListener(this);
		slideOutRightAnimation.setAnimationListener(this);
		slideInLeftAnimation.setAnimationListener(this);
		slideInRightAnimation.setAnimationListener(this);

		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		textStart.setText(wordStart);
		textUnderlined.setText(currentLetter);
		// underline the current letter
		textUnderlined.setPaintFlags(textUnderlined.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		textEnd.setText(wordEnd);

		animateDirection(DIRECTION_CURRENT);

		return view;

	}

	@Override
	public void f(Bundle savedInstanceState) {
		super.f(savedInstanceState);
		// Uppercased, so "cat" is spelled as "CAT".
		word = g().getIntent().getStringExtra("word").toUpperCase();
		// Sets the starting split for index 0: current is the first letter, and the end is the
		// rest of the word.
		currentLetter = word.substring(0, 1);
		wordEnd = word.substring(1, word.length());
	}

	@Override
	public void n() {
		super.n();
		((ActivityMain) g()).setWordButtonHover();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_previous:
				moveToPrevious();
				break;
			case R.id.button_next:
				moveToNext();
				break;
			default:
				break;
		}

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		((ActivityMain) g()).imageLoader.showLetterImage(g(), letterImage, currentLetter);
		if(animation == slideOutRightAnimation) {
			letterImage.startAnimation(slideInLeftAnimation);
		} else if(animation == slideOutLeftAnimation) {
			letterImage.startAnimation(slideInRightAnimation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
