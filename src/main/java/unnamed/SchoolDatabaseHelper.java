/*
 * SQLite open helper that creates and upgrades the database from SQL script files in the assets
 * "schema" folder. onCreate runs one creation script, and onUpgrade runs one step script per
 * version from old to new. Both run their scripts through executeSchemaFile.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SchoolDatabaseHelper extends SQLiteOpenHelper {
	 private Context context;
	 
	    public SchoolDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {

	        super(context, name, factory, version);
	        this.context = context;
	    }


	    private void executeSchemaFile(SQLiteDatabase db, String schemaFileName) {
	        BufferedReader in = null;
	        try {
	            in = new BufferedReader(new InputStreamReader(context.getAssets().open(
	                    "schema/" + schemaFileName)));
	            Logger.info("mydatabase","路径:schema/" + schemaFileName);
	            String line;
	            String buffer = "";
	            // Lines are joined with no separator until one ends in ";", so a statement split
	            // over several lines needs its own spaces at line ends. Text after the last ";" is
	            // never run.
	            while ((line = in.readLine()) != null) {
	                buffer += line;
	                if (line.trim().endsWith(";")) {
	                    // Every ";" is removed before execSQL, including any inside string
	                    // literals.
	                    db.execSQL(buffer.replace(";", ""));
	                    buffer = "";
	                }
	            }

	        } catch (IOException e) {
	            // A read error is logged and swallowed, so statements that already ran stay
	            // applied and the rest are skipped.
	            Logger.error("db-error", e.toString());
	        } finally {
	            try {
	                if (null != in)
	                    in.close();
	            } catch (IOException e) {
	                Logger.error("db-error", e.toString());
	            }
	        }

	    }

	    /* (non-Javadoc)
	     * @see android.database.sqlite.SQLiteOpenHelper#getReadableDatabase()
	     */
	    @Override
	    public synchronized SQLiteDatabase getReadableDatabase() {

	        return super.getReadableDatabase();
	    }


	    @Override
	    public void onCreate(SQLiteDatabase db) {

	        executeSchemaFile(db, "tbl_school.sql");
	        System.out.println("创建表");
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
	        if (newVersion > oldVersion) {
	            
	    		//如果是third_version更新到fourth_version，则执行update3_4.sql
	    		UpgradeState.currentVersion = oldVersion;
	    		int diffVersion = newVersion - oldVersion;
	    		// Going from version 3 to 5 runs update3_4.sql, then update4_5.sql.
	    		for (int i = 0; i < diffVersion; i++) {
	    			String fileName = "update" + (oldVersion + i) + "_"
                        + (oldVersion + i + 1) + ".sql";
					executeSchemaFile(sqLiteDatabase, fileName);

	    		}
            }
	        
	        
	    }
}
