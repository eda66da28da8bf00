// Stub: the shrinker's short name for the support library's Fragment; hands on to it.
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e extends Fragment {

	/** onCreateView. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/** onCreate. */
	public void f(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** onResume. */
	public void n() {
		super.onResume();
	}

	/** getActivity. */
	public final FragmentActivity g() {
		return getActivity();
	}

	/** setArguments. */
	public void b(Bundle args) {
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		f(savedInstanceState);
	}

	@Override
	public void onResume() {
		n();
	}
}
