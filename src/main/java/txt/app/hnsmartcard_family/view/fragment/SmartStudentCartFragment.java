/*
 * Shows the student card page: a header with the student's name, school and class, and card
 * number, above a list of features. The list comes from the R.array.xuehuka strings paired with an
 * icon table and is built in onCreateView. The header is refilled on every onResume from user info
 * cached in ServerController's result data and from the host's preferences. A missing name
 * triggers a login-timeout alert.
 */
package txt.app.hnsmartcard_family.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import txt.app.hnsmartcard_family.MainActivity;
import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseFragment;

import unnamed.ListUtil;
import unnamed.Logger;
import unnamed.LoginTimeoutListener;
import unnamed.ServerController;
import unnamed.SmartCardItemClickListener;
import unnamed.SmartSettingAdapter;
import unnamed.ValueUtil;

/**
 * 智能卡界面
 */
public class SmartStudentCartFragment extends BaseFragment {
	private String tag = SmartStudentCartFragment.class.getSimpleName();

	private View rootView;
	private ListView cardListView;
	private SmartSettingAdapter cardAdapter;

	private TextView nameText;
	private TextView sexAgeText;
	private TextView cardNumText;

	private List<String> cardTitles;
	/**
	 * Icons pair by position with the R.array.xuehuka strings, so both must stay in the same
	 * order.
	 */
	private int[] cardIcons = { R.drawable.icon_termina,
			R.drawable.icon_attendance_query, R.drawable.icon_message,
			R.drawable.icon_location_query, R.drawable.icon_history,
			R.drawable.call };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Any failure while inflating or wiring the views is only logged, and whatever rootView
		// holds is returned, possibly null.
		try {
			rootView = inflater.inflate(R.layout.fragment_smart_student_cart,
					container, false);
			initViews(rootView);
			setListeners();
		} catch (Exception e) {
			Logger.errorWithException(tag, "no view", e);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onResume relies on this being set, and it runs after onActivityCreated.
		hostActivity = (MainActivity) getActivity();

	}

	private void setListeners() {
		cardListView.setOnItemClickListener(new SmartCardItemClickListener(this));
	}

	private void initViews(View rootView) {
		String[] str = getResources().getStringArray(R.array.xuehuka);
		cardTitles = ListUtil.arrayToList(str);
		cardListView = (ListView) rootView.findViewById(R.id.lv_smart_card);
		cardListView.setDividerHeight(0);
		cardAdapter = new SmartSettingAdapter(rootView.getContext(),
				cardTitles, cardIcons);
		cardListView.setAdapter(cardAdapter);
		nameText = (TextView) rootView.findViewById(R.id.tv_name);
		sexAgeText = (TextView) rootView.findViewById(R.id.tv_sexy_age);
		cardNumText = (TextView) rootView.findViewById(R.id.tv_cardnum);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		String schoolName = "";
		String className = "";
		// If the user info or its "name" entry is missing, the NullPointerException leads to the
		// login-timeout alert instead of a crash.
		try {
			nameText.setText(ServerController.getInstance(hostActivity)
					.getResultData().getUserInfo().get("name").toString());
		} catch (NullPointerException e) {
			hostActivity.toaster.showAlert("登录超时，请重新登录",
					new LoginTimeoutListener(this));
		}
		// School and class default to "". If schoolName is read but className fails, schoolName is
		// kept, e.g. "A" and a missing class gives "A  ".
		try {
			schoolName = ServerController.getInstance(hostActivity)
					.getResultData().getUserInfo().get("schoolName").toString();
			className = ServerController.getInstance(hostActivity)
					.getResultData().getUserInfo().get("className").toString();
		} catch (Exception e) {
			Logger.warnWithException(tag, schoolName + "" + "**无数据", e);
		}
		sexAgeText.setText(schoolName + "  " + className);
		// The card number line is set only when the stored studentCode is non-empty; otherwise the
		// text view keeps its previous text.
		if (!ValueUtil.isNullOrEmpty(hostActivity.preferences.getString(
				"studentCode", ""))) {
			cardNumText
					.setText("学生证号："
							+ hostActivity.preferences
									.getString("studentCode", ""));
		}
	}
}
