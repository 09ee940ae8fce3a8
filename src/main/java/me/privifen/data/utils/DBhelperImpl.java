package me.privifen.data.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBhelperImpl implements DbHelper {
    private Context context;
    private LiteOrm liteOrm;
    public static final String DB_NAME = "galbetia.db";

    @Inject
    public DBhelperImpl(Context context) {
        this.context = context;
    }

    /**
     * The database file is DB_NAME in the app's private database folder, out of other apps' reach
     * and out of the cache folders that clearing the cache empties.
     */
    public void initDB() {
        StringBuilder path = new StringBuilder();
        DataBaseConfig config = new DataBaseConfig(context, path.append(context.getDatabasePath(DB_NAME).getPath()).toString());
        System.out.print(path.toString());
        config.debugged = true;
        // When dbVersion is raised, onUpdate is the place to migrate, and it currently does
        // nothing.
        config.dbVersion = 1;
        config.onUpdateListener = new SQLiteHelper.OnUpdateListener() {
            @Override
            public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };
        // Creates the LiteOrm through the library's single-instance factory, using this config.
        liteOrm = LiteOrm.newSingleInstance(config);
    }

    @Override
    public LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            initDB();
        }
        return liteOrm;
    }
}
