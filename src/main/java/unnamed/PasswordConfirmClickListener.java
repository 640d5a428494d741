/*
 * Trims both password fields of RegistFouActivity and passes the password to doSubmitOrder only if
 * it has at least six characters and both entries match.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.RegistFouActivity;

public class PasswordConfirmClickListener implements OnClickListener {

	final RegistFouActivity activity;
	
	public PasswordConfirmClickListener(RegistFouActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String password1 = RegistFouActivity.getPasswordEdit(activity).getText().toString().trim();
		String password2 = RegistFouActivity.getPasswordConfirmEdit(activity).getText().toString().trim();
		
		// Length is checked before equality, so entering "abc" twice fails on length and never
		// reaches the match check.
		if (password1.length() < 6) {
			activity.toaster.showMessage("密码至少有6个字符");
			return ;
		}
		if (!password2.equals(password1)) {
			activity.toaster.showMessage("两次输入不一致");
			return ;
		}
		
		RegistFouActivity.doSubmitOrder(activity,password1);
	}

}
