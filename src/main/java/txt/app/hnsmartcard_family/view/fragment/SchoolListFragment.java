/*
 * Shows the school list screen by inflating its layout; nothing else is set up here.
 */
package txt.app.hnsmartcard_family.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseFragment;

/**
 * 学校列表界面
 */
public class SchoolListFragment extends BaseFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the container's layout parameters are not applied to
		// the root view.
		rootView = inflater.inflate(R.layout.fragment_list, null);
		return rootView;
	}

}
