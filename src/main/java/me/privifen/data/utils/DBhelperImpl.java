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
     * The database file is the cache directory path with DB_NAME appended directly, with no
     * separator added between them.
     */
    public void initDB() {
        StringBuilder path = new StringBuilder();
        String cacheDir = FileUtils.getExternalCacheDir(context);
        DataBaseConfig config = new DataBaseConfig(context, path.append(cacheDir).append(DB_NAME).toString());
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
