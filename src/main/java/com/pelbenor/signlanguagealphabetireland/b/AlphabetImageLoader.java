/*
 * Maps a single upper-case letter from A to Z onto that letter's alphabet drawable id. When one
 * matches, it passes the context and id to a_2.a and sets the result as the image view's drawable;
 * any other string leaves the view as it was.
 */
package com.pelbenor.signlanguagealphabetireland.b;

import android.content.Context;
import android.widget.ImageView;

import com.pelbenor.signlanguagealphabetireland.R;

/**
 * Holds no state, so one instance can serve any number of calls.
 */
public class AlphabetImageLoader {

  public void showLetterImage(final Context context, final ImageView imageView,
                              final String letter) {
    // -1 marks no match: only the exact strings A to Z set an id, so lower-case, multi-character
    // or empty input keeps -1, and a null letter makes the string switch throw
    // NullPointerException.
    int imageId = -1;
    switch (letter) {
      case "A":
        imageId = R.drawable.alphabet_a;
        break;
      case "B":
        imageId = R.drawable.alphabet_b;
        break;
      case "C":
        imageId = R.drawable.alphabet_c;
        break;
      case "D":
        imageId = R.drawable.alphabet_d;
        break;
      case "E":
        imageId = R.drawable.alphabet_e;
        break;
      case "F":
        imageId = R.drawable.alphabet_f;
        break;
      case "G":
        imageId = R.drawable.alphabet_g;
        break;
      case "H":
        imageId = R.drawable.alphabet_h;
        break;
      case "I":
        imageId = R.drawable.alphabet_i;
        break;
      case "J":
        imageId = R.drawable.alphabet_j;
        break;
      case "K":
        imageId = R.drawable.alphabet_k;
        break;
      case "L":
        imageId = R.drawable.alphabet_l;
        break;
      case "M":
        imageId = R.drawable.alphabet_m;
        break;
      case "N":
        imageId = R.drawable.alphabet_n;
        break;
      case "O":
        imageId = R.drawable.alphabet_o;
        break;
      case "P":
        imageId = R.drawable.alphabet_p;
        break;
      case "Q":
        imageId = R.drawable.alphabet_q;
        break;
      case "R":
        imageId = R.drawable.alphabet_r;
        break;
      case "S":
        imageId = R.drawable.alphabet_s;
        break;
      case "T":
        imageId = R.drawable.alphabet_t;
        break;
      case "U":
        imageId = R.drawable.alphabet_u;
        break;
      case "V":
        imageId = R.drawable.alphabet_v;
        break;
      case "W":
        imageId = R.drawable.alphabet_w;
        break;
      case "X":
        imageId = R.drawable.alphabet_x;
        break;
      case "Y":
        imageId = R.drawable.alphabet_y;
        break;
      case "Z":
        imageId = R.drawable.alphabet_z;
        break;
    }
    // Skipping the call on -1 means an unknown letter neither clears nor replaces the image
    // already showing.
    if (imageId != -1) {
      imageView.setImageDrawable(android.support.v4.a.a_2.a(context, imageId));
    }
  }
}
