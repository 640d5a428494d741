/*
 * Loads every school row from the local tbl_school table off the UI thread and then rebuilds the
 * activity's school lists from them. doInBackground fills and returns the activity's school bean
 * list; onPostExecute hands it to showSchools, which replaces the item maps and name strings.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.bean.SchoolDataBean;
import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class SchoolLoadTask extends AsyncTask {

	final RegistSecActivity activity;

	public SchoolLoadTask(RegistSecActivity activity) {
		this.activity = activity;

	}
	protected void showSchools(List schools)
    {
        // Both lists are replaced, not appended to, so a second run does not duplicate entries.
        RegistSecActivity.setSchoolItems(activity, new ArrayList());
        RegistSecActivity.setSchoolNames(activity, new ArrayList());
        for(int i = 0; i < schools.size(); i++)
        {
            Map map = new HashMap();
            // The "info" key matches the one ChooseItemClickListener reads for display, and
            // "schCode" carries the code alongside it.
            map.put("info", ((SchoolDataBean)schools.get(i)).getSchoolName());
            map.put("schCode", ((SchoolDataBean)schools.get(i)).getSchoolCode());
            RegistSecActivity.getSchoolItems(activity).add(map);
            // Name entries join code and name with no separator, e.g. code A01 and name Lake give
            // A01Lake.
            RegistSecActivity.getSchoolNames(activity).add((new StringBuilder()).append(((SchoolDataBean)schools.get(i)).getSchoolCode()).append(((SchoolDataBean)schools.get(i)).getSchoolName()).toString());
        }
        super.onPostExecute(schools);
    }
	
	protected List<SchoolDataBean> loadSchools(Void params[])
    {
        RegistSecActivity.setSchoolList(activity, new ArrayList<SchoolDataBean>());
        RegistSecActivity.setDb(activity, activity.dbHelper.getReadableDatabase());
        Cursor cursor = RegistSecActivity.getDb(activity).query("tbl_school", new String[] {
            "ID", "SchoolCode", "SchoolName"
        }, null, null, null, null, "ID");
        // Rows are read in ID order until moveToNext fails; an empty table leaves the list empty
        // and logs size 0.
        do
        {
            if(!cursor.moveToNext())
                break;
            SchoolDataBean bean = new SchoolDataBean();
            // Column indexes follow the projection above: 0 is ID, 1 SchoolCode, 2 SchoolName.
            bean.setID(cursor.getInt(0));
            bean.setSchoolCode(cursor.getString(1));
            bean.setSchoolName(cursor.getString(2));
            RegistSecActivity.getSchoolList(activity).add(bean);
        } while(true);
       
        Logger.info(RegistSecActivity.logTag, (new StringBuilder()).append("listMap.size()===").append(RegistSecActivity.getSchoolList(activity).size()).toString());
        cursor.close();
        // The cursor is closed first, before the database it came from.
        RegistSecActivity.getDb(activity).close();
        return RegistSecActivity.getSchoolList(activity);
    }
	
	@Override
	protected Object doInBackground(Object params[])
    {
        return loadSchools(new Void[0]);
    }
	
	@Override
	protected void onPostExecute(Object result)
    {
        showSchools((List)result);
    }
}
