/*
 * A RadioButton with no added behavior, built only through its single-Context constructor.
 */
package txt.app.hnsmartcard_family.widget;

import android.content.Context;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }


}
