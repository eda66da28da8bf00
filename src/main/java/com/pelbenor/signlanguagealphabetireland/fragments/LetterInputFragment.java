/*
 * LetterInputFragment shows a grid of 26 letter buttons that share one click handler. A click
 * reads the letter from the button's own label and opens LetterDisplayFragment for it. The letter
 * travels as the "letter" extra on the host activity's intent, and those extras are also handed
 * over as args. The back step is requested, so back returns to this grid.
 */
package com.pelbenor.signlanguagealphabetireland.fragments;

import android.os.Bundle;
import android.support.v4.app.e;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelbenor.signlanguagealphabetireland.R;
import com.pelbenor.signlanguagealphabetireland.Activities.ActivityMain;

/**
 * A fragment containing a simple view.
 */
public class LetterInputFragment extends e implements
		View.OnClickListener {

	/**
	 * Each time n runs, the letter button in the activity is switched to its hover image.
	 */
	@Override
	public void n() {
		super.n();
		((ActivityMain) g()).setLetterButtonHover();
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(
				R.layout.fragment_letter_input, container, false);

        /*
		 * Sets up the class components.
		 */
		Button
				buttonA = (Button) view.findViewById(R.id.button_a),
				buttonB = (Button) view.findViewById(R.id.button_b),
				buttonC = (Button) view.findViewById(R.id.button_c),
				buttonD = (Button) view.findViewById(R.id.button_d),
				buttonE = (Button) view.findViewById(R.id.button_e),
				buttonF = (Button) view.findViewById(R.id.button_f),
				buttonG = (Button) view.findViewById(R.id.button_g),
				buttonH = (Button) view.findViewById(R.id.button_h),
				buttonI = (Button) view.findViewById(R.id.button_i),
				buttonJ = (Button) view.findViewById(R.id.button_j),
				buttonK = (Button) view.findViewById(R.id.button_k),
				buttonL = (Button) view.findViewById(R.id.button_l),
				buttonM = (Button) view.findViewById(R.id.button_m),
				buttonN = (Button) view.findViewById(R.id.button_n),
				buttonO = (Button) view.findViewById(R.id.button_o),
				buttonP = (Button) view.findViewById(R.id.button_p),
				buttonQ = (Button) view.findViewById(R.id.button_q),
				buttonR = (Button) view.findViewById(R.id.button_r),
				buttonS = (Button) view.findViewById(R.id.button_s),
				buttonT = (Button) view.findViewById(R.id.button_t),
				buttonU = (Button) view.findViewById(R.id.button_u),
				buttonV = (Button) view.findViewById(R.id.button_v),
				buttonW = (Button) view.findViewById(R.id.button_w),
				buttonX = (Button) view.findViewById(R.id.button_x),
				buttonY = (Button) view.findViewById(R.id.button_y),
				buttonZ = (Button) view.findViewById(R.id.button_z);

		// All 26 buttons share onClick, which treats every letter the same way.
		buttonA.setOnClickListener(this);
		buttonB.setOnClickListener(this);
		buttonC.setOnClickListener(this);
		buttonD.setOnClickListener(this);
		buttonE.setOnClickListener(this);
		buttonF.setOnClickListener(this);
		buttonG.setOnClickListener(this);
		buttonH.setOnClickListener(this);
		buttonI.setOnClickListener(this);
		buttonJ.setOnClickListener(this);
		buttonK.setOnClickListener(this);
		buttonL.setOnClickListener(this);
		buttonM.setOnClickListener(this);
		buttonN.setOnClickListener(this);
		buttonO.setOnClickListener(this);
		buttonP.setOnClickListener(this);
		buttonQ.setOnClickListener(this);
		buttonR.setOnClickListener(this);
		buttonS.setOnClickListener(this);
		buttonT.setOnClickListener(this);
		buttonU.setOnClickListener(this);
		buttonV.setOnClickListener(this);
		buttonW.setOnClickListener(this);
		buttonX.setOnClickListener(this);
		buttonY.setOnClickListener(this);
		buttonZ.setOnClickListener(this);

		return view;

	}

	/**
	 * The new screen is animated, and backToo decides whether a back step is added.
	 */
	private void openLetter(String letter, boolean backToo) {

		// Overwrites any earlier letter on the shared intent. LetterDisplayFragment reads this
		// extra, not its args.
		g().getIntent().putExtra("letter", letter);
		Bundle args = g().getIntent().getExtras();
		LetterDisplayFragment letterDisplay = new LetterDisplayFragment();
		((ActivityMain) g()).showFragmentWithOptionalBack(letterDisplay, args, backToo);

	}

	@Override
	public void onClick(View view) {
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
				// The letter is taken from the button label, not its id. Labels must therefore be
				// single uppercase letters A to Z, which LetterDisplayFragment's code arithmetic
				// from 65 to 90 relies on.
				Button button = (Button) view;
				String letter = button.getText().toString();
				//For debug:
				Log.d("TEST - ", letter);
				// Passing true means back leads from the letter screen to this grid.
				openLetter(letter, true);
				break;
		}

	}

}
