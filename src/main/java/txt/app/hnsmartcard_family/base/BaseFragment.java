package txt.app.hnsmartcard_family.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
	/** 所在的Activity */
	public BaseActivity hostActivity;
}
