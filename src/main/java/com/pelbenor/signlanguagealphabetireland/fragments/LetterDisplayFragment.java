/*
 * LetterDisplayFragment shows one letter from A to Z with its image, stepping through the alphabet
 * with wrap-around. The starting letter is the "letter" extra that LetterInputFragment writes on
 * the activity's intent. Buttons and swipes only start a slide-out animation. onAnimationEnd then
 * changes the letter and starts the matching slide-in, so the image switches while it is off
 * screen.
 */
package com.pelbenor.signlanguagealphabetireland.fragments;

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

public class LetterDisplayFragment extends e implements View.OnClickListener, Animation.AnimationListener {

	String letter;
	ImageView previousButton, nextButton, letterImage;
	TextView textViewLetter;

	Animation slideOutLeftAnimation, slideOutRightAnimation;
	Animation slideInLeftAnimation, slideInRightAnimation;

	/**
	 * Turns a code point into a one-character string, for example 66 gives "B".
	 */
	public String codePointToString(int code) {
		return String.valueOf(Character.toChars(code));
	}

	@Override
	public void f(Bundle savedInstanceState) {
		super.f(savedInstanceState);

		((ActivityMain) g()).loadButtonImages();

		// Reads the letter chosen in LetterInputFragment.openLetter from the shared intent extra.
		letter = g().getIntent().getStringExtra("letter");

	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /*
		 * Inflate the layout for this fragment
		 */
		View view = inflater.inflate(
				R.layout.fragment_letter_display, container, false);

        /*
		 * Sets up the class components.
         */
		previousButton = (ImageView) view
				.findViewById(R.id.button_previous);
		nextButton = (ImageView) view
				.findViewById(R.id.button_next);
		textViewLetter = (TextView) view.findViewById(R.id.text_view_letter);
		letterImage = (ImageView) view.findViewById(R.id.letter_image);

		letterImage.setOnTouchListener(createTouchListener());

		slideOutLeftAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_out_to_left);
		slideOutRightAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_out_to_right);
		slideInLeftAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_in_from_left);
		slideInRightAnimation = AnimationUtils.loadAnimation(g(), R.anim.slide_in_from_right);

		// All four animations report here, but onAnimationEnd reacts only to the two slide-outs.
		// The end of a slide-in therefore stops the chain.
		slideOutLeftAnimation.setAnimationListener(this);
		slideOutRightAnimation.setAnimationListener(this);
		slideInLeftAnimation.setAnimationListener(this);
		slideInRightAnimation.setAnimationListener(this);

		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		textViewLetter.setText(letter);
		updateLetterImage();

		return view;

	}


	@Override
	public void n() {
		super.n();
		((ActivityMain) g()).setLetterButtonHover();
	}

	private SwipeListener createTouchListener() {
		// A left swipe behaves like the next button and a right swipe like the previous button.
		return new SwipeListener(g()) {

			@Override
			public void onSwipeLeft() {
				letterImage.startAnimation(slideOutLeftAnimation);
			}

			@Override
			public void onSwipeRight() {
				letterImage.startAnimation(slideOutRightAnimation);
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
	}

	private void previousLetter() {
		int code = currentLetterCode() - 1;

		// 65 and 90 are the codes of 'A' and 'Z'. From "A", code 64 wraps to 90, giving "Z".
		if(code < 65) {
			code = 90;
		}
		letter = codePointToString(code);
		textViewLetter.setText(letter);

		updateLetterImage();

	}

	private void nextLetter() {
		int code = currentLetterCode() + 1;

		// From "Z", code 91 wraps to 65, giving "A".
		if(code > 90) {
			code = 65;
		}

		letter = codePointToString(code);
		textViewLetter.setText(letter);

		updateLetterImage();
	}

	private int currentLetterCode() {
		// Only the first character counts, and the arithmetic above assumes it is an uppercase A
		// to Z.
		return (int) letter.charAt(0);
	}

	private void updateLetterImage() {
		((ActivityMain) g()).imageLoader.showLetterImage(g(), letterImage, letter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_previous:
				// Previous slides the image out to the right, and next slides it out to the left.
				// The letter itself changes in onAnimationEnd.
				letterImage.startAnimation(slideOutRightAnimation);
				break;
			case R.id.button_next:
				letterImage.startAnimation(slideOutLeftAnimation);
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
		// For example, from "C" the right slide-out ends, the letter becomes "B", and the new
		// image slides in from the left.
		if(animation == slideOutRightAnimation) {
			previousLetter();
			letterImage.startAnimation(slideInLeftAnimation);
		} else if(animation == slideOutLeftAnimation) {
			nextLetter();
			letterImage.startAnimation(slideInRightAnimation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
