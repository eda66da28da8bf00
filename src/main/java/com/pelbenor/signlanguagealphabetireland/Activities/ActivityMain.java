/*
 * ActivityMain hosts four image buttons and one container in which it swaps the letter grid,
 * single-letter, word-input and word-spelling screens. Every screen change goes through
 * replaceFragment, and the show* helpers differ only in the back-stack and animation flags they
 * pass to it. The fragments call back into the shared imageLoader and the two hover helpers. A
 * speech result in onActivityResult is cut to its first word and stored under "word" on the
 * activity's intent. A new WordDisplayFragment then reads that same extra.
 */
package com.pelbenor.signlanguagealphabetireland.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.a.a_2;
import android.support.v4.app.e;
import android.support.v4.app.j;
import android.support.v4.app.o;
import android.support.v7.app.c;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

import com.pelbenor.signlanguagealphabetireland.R;
import com.pelbenor.signlanguagealphabetireland.fragments.WordInputFragment;
import com.pelbenor.signlanguagealphabetireland.fragments.LetterInputFragment;
import com.pelbenor.signlanguagealphabetireland.fragments.WordDisplayFragment;
import com.pelbenor.signlanguagealphabetireland.b.AlphabetImageLoader;

public class ActivityMain extends c implements View.OnClickListener {

	/**
	 * Public and shared: the display fragments draw every letter image through this field, so it
	 * must be assigned before any fragment is shown.
	 */
	public AlphabetImageLoader imageLoader;

	private ImageView buttonLetter, buttonWord, buttonSendMessage, buttonEmail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		a.a.a.a.c.a(this, new com.a.a.a_2());

		setContentView(R.layout.activity_main);

		// Created before showFragment is called below, because the fragments reach this loader to
		// draw their letter images.
		imageLoader = new AlphabetImageLoader();

		buttonLetter = (ImageView) findViewById(R.id.button_letter);
		buttonWord = (ImageView) findViewById(R.id.button_word);
		buttonSendMessage = (ImageView) findViewById(R.id.button_send_message);
		buttonEmail = (ImageView) findViewById(R.id.button_email);

		// Elevation exists from LOLLIPOP on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			buttonLetter.setElevation(4);
			buttonWord.setElevation(4);
			buttonSendMessage.setElevation(4);
			buttonEmail.setElevation(4);

		}

		//use the listener
		buttonLetter.setOnClickListener(this);
		buttonWord.setOnClickListener(this);
		buttonSendMessage.setOnClickListener(this);
		buttonEmail.setOnClickListener(this);

		// The first screen goes through showFragmentWithBackStack with null args, back flag true
		// and no animation.
		showFragment(new LetterInputFragment());

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home item always reports the event handled, even when popFragmentIfAny found nothing
		// to pop.
		switch (item.getItemId()) {

			case android.R.id.home:
				popFragmentIfAny();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than cancelled is handled, whatever the requestCode. Only the first
		// entry of EXTRA_RESULTS is read.
		if (resultCode != RESULT_CANCELED) {
			ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			String word = thingsYouSaid.get(0);

			// only the first spoken word is used
			if (word.contains(" ")) {
				// For example, "hello there" gives index 5, so word becomes "hello". Only the
				// first space is looked at.
				int index = word.indexOf(" ");
				word = word.substring(0, index);
			}

			// The word goes onto the activity's own intent because WordDisplayFragment reads it
			// back from there, not from its args. getExtras below therefore also carries it as
			// args.
			getIntent().putExtra("word", word);

			Bundle args = getIntent().getExtras();
			WordDisplayFragment wordDisplay = new WordDisplayFragment();
			showFragmentWithOptionalBack(wordDisplay, args, true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	}

	/**
	 * Stores args on the fragment, then replaces the screen with the back flag set and no
	 * animation.
	 */
	public void showFragmentWithBackStack(e _fragment, Bundle args) {

		_fragment.b(args);
		replaceFragment(_fragment, true, false);

	}

	/**
	 * Same as showFragmentWithBackStack, but always animated, and the caller chooses whether the
	 * back step is added.
	 */
	public void showFragmentWithOptionalBack(e _fragment, Bundle args,
	                                         boolean backToo) {

		_fragment.b(args);
		replaceFragment(_fragment, backToo, true);

	}

	/**
	 * This is the single place that commits a screen change. The optional back step and the
	 * animation step are added to tx before the fragment is placed in R.id.fragment_container, and
	 * tx.b() is called last.
	 */
	private void replaceFragment(e _fragment, boolean backToo,
	                             boolean animate) {


		o tx = f().a();

		if (backToo) {
			tx.a(null);
		}
		if (animate) {
			// The four animations are passed in the order slide in from right, slide out to left,
			// slide in from left, slide out to right.
			tx.a(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
					R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		}

		tx.a(R.id.fragment_container, _fragment);

		tx.b();

	}

	public void showFragment(e _fragment) {
		showFragmentWithBackStack(_fragment, null);
	}

	/**
	 * Unlike the other helpers, no args are stored on the fragment here.
	 */
	public void showFragmentWithAnimation(e _fragment) {
		replaceFragment(_fragment, true, true);
	}

	/**
	 * Loads the button images.
	 */
	public void loadButtonImages() {
		// Resets all four buttons to their normal images. The hover helpers call this first so
		// that at most one button looks highlighted. On a NullPointerException it shows a toast
		// and recreates the activity.
		try {
			buttonLetter.setImageDrawable(a_2.a(this, R.drawable.btn_single));
			buttonWord.setImageDrawable(a_2.a(this, R.drawable.btn_enter_a_word));
			buttonSendMessage.setImageDrawable(a_2.a(this, R.drawable.btn_share));
			buttonEmail.setImageDrawable(a_2.a(this, R.drawable.btn_email_me));
		} catch (NullPointerException e) {
			e.printStackTrace();
			Toast.makeText(this, getResources().getString(R.string.asset_not_found), Toast.LENGTH_SHORT).show();
			recreate();
		}
	}

	/**
	 * Colours the letter button to show hover state.
	 */
	public void setLetterButtonHover() {
		// Resetting first removes any hover image left on the word button.
		loadButtonImages();
		buttonLetter.setImageDrawable(a_2.a(this, R.drawable.btn_single_hover));
	}

	/**
	 * Colours the word button to show hover state.
	 */
	public void setWordButtonHover() {
		loadButtonImages();
		buttonWord.setImageDrawable(a_2.a(this, R.drawable.btn_enter_a_word_hover));
	}


	/**
	 * Calls fm.b() only while fm.d() is above 1, so the first screen is never popped this way. A
	 * false result makes onBackPressed finish the activity.
	 */
	public boolean popFragmentIfAny() {

		boolean result = true;

		j fm = f();

		if (fm.d() > 1) {
			fm.b();
		} else {
			result = false;
		}

		return result;

	}

	/**
	 * Pops from the back stack until home is found
	 */
	public void popToHome() {

		// Reached from the letter button. Nothing happens when fm.d() is 0.
		j fm = f();

		if (fm.d() > 0) {

			for (int i = 0; i < fm.d() - 1; i++) {
				fm.b();
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Back pops one screen when possible, and otherwise closes the activity.
		if (!popFragmentIfAny()) {
			finish();
		}
	}

	private void showWordInputFragment() {
		showFragmentWithAnimation(new WordInputFragment());
	}

	/**
	 * Opens a chooser to share the app text.
	 */
	private void shareText() {
		try {
			// Builds a plain-text ACTION_SEND with subject and body from resources and offers it
			// through a chooser. A NullPointerException only produces a share_failed toast.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
					getResources().getString(
							R.string.share_subject));
			sharingIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							getResources().getString(
									R.string.share_text));
			startActivity(Intent
					.createChooser(
							sharingIntent,
							getResources().getString(
									R.string.share_using)));
		} catch (NullPointerException e) {
			Toast.makeText(
					ActivityMain.this,
					getResources().getString(
							R.string.share_failed),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens an email to the developer.
	 */
	private void sendEmail() {
		try {
			// ACTION_SENDTO with a mailto URI, so the chooser offers email apps. Subject and body
			// come from resources.
			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SENDTO,
					Uri.fromParts(
							"mailto",
							getResources()
									.getString(
											R.string.email_address),
							null));
			emailIntent.setType("text/plain");
			emailIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					getResources().getString(
							R.string.email_subject));
			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							getResources().getString(
									R.string.email_text));
			// On an Intent, setType clears any data URI and setData clears the type. The mailto
			// data is therefore set again here, after setType.
			emailIntent.setData(Uri
					.parse("mailto:feedback@mail.example"));
			startActivity(Intent
					.createChooser(
							emailIntent,
							getResources().getString(
									R.string.email_using)));
		} catch (NullPointerException e) {
			Toast.makeText(
					ActivityMain.this,
					getResources().getString(
							R.string.share_failed),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View view) {
		// Letter goes back toward the first screen, word slides in the input screen, and the other
		// two leave the app through a chooser.
		switch (view.getId()) {
			case R.id.button_letter:
				popToHome();
				break;
			case R.id.button_word:
				showWordInputFragment();
				break;
			case R.id.button_send_message:
				shareText();
				break;
			case R.id.button_email:
				sendEmail();
				break;
		}
	}



}
