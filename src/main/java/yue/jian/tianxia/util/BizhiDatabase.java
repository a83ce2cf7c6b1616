/*
 * Reads image URLs from a bundled SQLite file that is copied out of the app's assets on first use.
 * loadImageUrls opens the database through openDatabase and collects the imgurl column of every
 * bizhientity row. It then closes the cursor and the database. openDatabase opens the copy in the
 * databases folder if it exists. Otherwise it copies the asset there and calls itself again, so
 * the file now present takes the open branch.
 */
package yue.jian.tianxia.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import yue.jian.tianxia.App;

public class BizhiDatabase {
    public static List<String> loadImageUrls() {
        BizhiDatabase bizhiDatabase = new BizhiDatabase();
        SQLiteDatabase sqLiteDatabase = bizhiDatabase.openDatabase(App.getContext());
        // A null database, from a failed copy, yields an empty list rather than an exception.
        if (sqLiteDatabase == null) {
            return new ArrayList<>();
        }
        Cursor cursor = sqLiteDatabase.rawQuery("select * from bizhientity", null);
        List<String> images = new ArrayList<>();
        // When moveToFirst returns false there are no rows, so the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                String url = cursor.getString(cursor.getColumnIndex("imgurl"));
                images.add(url);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return images;
    }

    public SQLiteDatabase openDatabase(Context context) {
        // getDatabasePath gives the full file path; its parent is the databases folder, and the
        // file path is rebuilt from that.
        String databasesPath = context.getDatabasePath("sucai.db").getParent();
        String dbfile = databasesPath + "/sucai.db";
        File pathFile = new File(dbfile);
        if (pathFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(pathFile, null);
        } else {
            File pathFileDir = new File(databasesPath);
            Log.i("test", "pathStr=" + pathFileDir);
            // mkdir also returns false when the folder already exists, so the result is only
            // logged and the copy goes ahead either way.
            boolean success = pathFileDir.mkdir();
            if (success) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                inputStream = context.getAssets().open("sucai.db");
                Log.i("test", inputStream + "");
                fileOutputStream = new FileOutputStream(pathFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks until read reports no more bytes.
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                // The recursive call now finds the file and opens it. It recurses at most once,
                // because the file exists after a successful copy.
                return openDatabase(context);

            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {
                }
                // A partial copy would pass the exists() check above and open as a broken database.
                pathFile.delete();
            }

        }
        return null;
    }

}
