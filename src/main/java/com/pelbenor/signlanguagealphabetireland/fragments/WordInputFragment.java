/*
 * Builds an on-screen A to Z keyboard whose taps build a word in currentWord and echo it in
 * wordTextView, then hands the finished word to ActivityMain for display. a inflates the layout
 * and registers this object as click listener on every key, on delete and on done, and onClick
 * edits currentWord. The done key goes through submitWord, which stores the word as the intent
 * extra "word" and shows a WordDisplayFragment built from those extras. n clears currentWord, so
 * the next entry starts from empty.
 */
package com.pelbenor.signlanguagealphabetireland.fragments;

import android.os.Bundle;
import android.support.v4.app.e;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelbenor.signlanguagealphabetireland.Activities.ActivityMain;
import com.pelbenor.signlanguagealphabetireland.R;
import com.pelbenor.signlanguagealphabetireland.b.WordStore;

/**
 * Fragment to display the word input screen, showing a very simple virtual
 * keyboard to allow the user to input a word to display.
 */
public class WordInputFragment extends e implements View.OnClickListener {

  private TextView wordTextView;
  /**
   * The word typed so far; it starts empty and grows by the tapped button's text on each letter
   * tap.
   */
  private String currentWord = "";
  private WordStore wordStore;

  public WordInputFragment() {
  }

  /**
   * Must run before onClick can work, since it assigns wordTextView, which onClick writes to; the
   * layout is inflated with attachToRoot false and the root view is returned to the caller.
   */
  @Override
  public View a(final LayoutInflater inflater, final ViewGroup container,
                final Bundle savedInstanceState) {
    final View rootView =
        inflater.inflate(R.layout.fragment_word_input, container, false);
    final Button charAButton = (Button) rootView.findViewById(R.id.button_a);
    final Button charBButton = (Button) rootView.findViewById(R.id.button_b);
    final Button charCButton = (Button) rootView.findViewById(R.id.button_c);
    final Button charDButton = (Button) rootView.findViewById(R.id.button_d);
    final Button charEButton = (Button) rootView.findViewById(R.id.button_e);
    final Button charFButton = (Button) rootView.findViewById(R.id.button_f);
    final Button charGButton = (Button) rootView.findViewById(R.id.button_g);
    final Button charHButton = (Button) rootView.findViewById(R.id.button_h);
    final Button charIButton = (Button) rootView.findViewById(R.id.button_i);
    final Button charJButton = (Button) rootView.findViewById(R.id.button_j);
    final Button charKButton = (Button) rootView.findViewById(R.id.button_k);
    final Button charLButton = (Button) rootView.findViewById(R.id.button_l);
    final Button charMButton = (Button) rootView.findViewById(R.id.button_m);
    final Button charNButton = (Button) rootView.findViewById(R.id.button_n);
    final Button charOButton = (Button) rootView.findViewById(R.id.button_o);
    final Button charPButton = (Button) rootView.findViewById(R.id.button_p);
    final Button charQButton = (Button) rootView.findViewById(R.id.button_q);
    final Button charRButton = (Button) rootView.findViewById(R.id.button_r);
    final Button charSButton = (Button) rootView.findViewById(R.id.button_s);
    final Button charTButton = (Button) rootView.findViewById(R.id.button_t);
    final Button charUButton = (Button) rootView.findViewById(R.id.button_u);
    final Button charVButton = (Button) rootView.findViewById(R.id.button_v);
    final Button charWButton = (Button) rootView.findViewById(R.id.button_w);
    final Button charXButton = (Button) rootView.findViewById(R.id.button_x);
    final Button charYButton = (Button) rootView.findViewById(R.id.button_y);
    final Button charZButton = (Button) rootView.findViewById(R.id.button_z);
    // Delete and done are cast to TextView, so their layout elements need only be a TextView or a
    // subclass such as Button.
    final TextView deleteButton = (TextView) rootView.findViewById(R.id.button_delete);
    final TextView doneButton = (TextView) rootView.findViewById(R.id.button_done);
    wordTextView = (TextView) rootView.findViewById(R.id.text_view_word);
    charAButton.setOnClickListener(this);
    charBButton.setOnClickListener(this);
    charCButton.setOnClickListener(this);
    charDButton.setOnClickListener(this);
    charEButton.setOnClickListener(this);
    charFButton.setOnClickListener(this);
    charGButton.setOnClickListener(this);
    charHButton.setOnClickListener(this);
    charIButton.setOnClickListener(this);
    charJButton.setOnClickListener(this);
    charKButton.setOnClickListener(this);
    charLButton.setOnClickListener(this);
    charMButton.setOnClickListener(this);
    charNButton.setOnClickListener(this);
    charOButton.setOnClickListener(this);
    charPButton.setOnClickListener(this);
    charQButton.setOnClickListener(this);
    charRButton.setOnClickListener(this);
    charSButton.setOnClickListener(this);
    charTButton.setOnClickListener(this);
    charUButton.setOnClickListener(this);
    charVButton.setOnClickListener(this);
    charWButton.setOnClickListener(this);
    charXButton.setOnClickListener(this);
    charYButton.setOnClickListener(this);
    charZButton.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    doneButton.setOnClickListener(this);
    return rootView;
  }

  @Override
  public void f(final Bundle savedInstanceState) {
    super.f(savedInstanceState);
    // A fresh WordStore replaces any earlier one each time f runs.
    wordStore = new WordStore();
  }

  @Override
  public void n() {
    super.n();
    ((ActivityMain) g()).setWordButtonHover();
    // Resetting here makes the next letter tap start a new word rather than extend the previous
    // one.
    currentWord = "";
  }

  private void submitWord(final String word, final boolean showBack) {
    // The word is written into the intent before getExtras is read, so the bundle passed on
    // already carries it under "word".
    g().getIntent().putExtra("word", word);
    final Bundle bundle = g().getIntent().getExtras();
    final WordDisplayFragment wordDisplay = new WordDisplayFragment();
    ((ActivityMain) g()).showFragmentWithOptionalBack(wordDisplay, bundle,
        showBack);
  }

  @Override
  public void onClick(final View view) {
    // newWord stays null for a no-op (delete on an empty word, done, or the default case). Only a
    // non-null value is copied into currentWord and the text view.
    String newWord = null;
    switch (view.getId()) {
      case R.id.button_a:
      case R.id.button_b:
      case R.id.button_c:
      case R.id.button_d:
      case R.id.button_e:
      case R.id.button_f:
      case R.id.button_g:
      case R.id.button_h:
      case R.id.button_i:
      case R.id.button_j:
      case R.id.button_k:
      case R.id.button_l:
      case R.id.button_m:
      case R.id.button_n:
      case R.id.button_o:
      case R.id.button_p:
      case R.id.button_q:
      case R.id.button_r:
      case R.id.button_s:
      case R.id.button_t:
      case R.id.button_u:
      case R.id.button_v:
      case R.id.button_w:
      case R.id.button_x:
      case R.id.button_y:
      case R.id.button_z:
        // The appended character comes from the button's own text, so the key labels decide what
        // is typed.
        final String letter = ((Button) view).getText().toString();
        // The check runs before appending, so a 35-character word still accepts one more letter;
        // at length 36 further taps are ignored, and the word never exceeds 36 characters.
        if (currentWord.length() > 35) {
          // Don't allow the user to enter more than this.
          return;
        }
        newWord = currentWord + letter;
        break;
      case R.id.button_delete:
        if (currentWord.length() > 0) {
          // Drops the last character, e.g. "CAT" becomes "CA".
          newWord = currentWord.substring(0, currentWord.length() - 1);
        }
        break;
      case R.id.button_done:
        // An empty word is never submitted; done always passes showBack true and leaves
        // currentWord and the text unchanged.
        if (currentWord.length() > 0) {
          submitWord(currentWord, true);
        }
        break;
      default:
        break;
    }
    if (newWord != null) {
      currentWord = newWord;
      wordTextView.setText(currentWord);
    }
  }
}
