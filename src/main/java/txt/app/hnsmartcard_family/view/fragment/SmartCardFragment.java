/*
 * Shows the smart card page with four tappable rows. This fragment itself handles all four clicks
 * in onClick, which switches on the view id and for now only logs which row was tapped.
 */
package txt.app.hnsmartcard_family.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import txt.app.hnsmartcard_family.MainActivity;
import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseFragment;

import unnamed.Logger;

/**
 * 智能卡界面
 */
public class SmartCardFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Log tag taken from the class name.
	 */
	private String tag = SmartCardFragment.class.getSimpleName();
	private View rootView;
	
	private RelativeLayout terminalLayout;
	private RelativeLayout smsLayout;
	private RelativeLayout locationLayout;
	private RelativeLayout historyLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_card, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This cast throws if the fragment sits in any activity other than MainActivity.
		hostActivity = (MainActivity) getActivity();

		// Done here because rootView already exists once onCreateView has returned.
		initViews();
		
	}
	
	private void initViews(){
		terminalLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_terminal);
		smsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sms);
		locationLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_location);
		historyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_history);
		terminalLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
	
	}
	@Override
	public void onClick(View v) {
		// Ids other than the four rows fall to default, and nothing happens.
		switch (v.getId()) {
		case R.id.rl_terminal:
			Logger.debug(tag, "rl_terminal");
			break;
		case R.id.rl_sms:
			Logger.debug(tag, "rl_sms");
			break;
		case R.id.rl_location:
			Logger.debug(tag, "rl_location");
			break;
		case R.id.rl_history:
			Logger.debug(tag, "rl_history");
			break;
		default:
			break;
		}
	}
}
