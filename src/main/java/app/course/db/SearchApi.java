/*
 * Reads and writes the search table through Observables that do their work only when subscribed,
 * once per subscription. Each run opens a database handle from DatabaseManager and closes it in a
 * finally block. Success is reported as a reply with resultCode "200" and failure through onError.
 * The two writes share the helper write; the read builds a SearchWordsResponse itself.
 */
package app.course.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.response.SearchWordsResponse;
import base.BaseResponse;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The local search history (table search), answered in the server's reply shapes so the search
 * page treats it like any other reply. Newest keyword first, each keyword once.
 */
public class SearchApi {

    /**
     * Deleting the old row before inserting gives the keyword a new, higher autoincrement id, so
     * it moves to the front instead of appearing twice. Example: saving "cat", "dog", "cat" leaves
     * dog with id 2 and cat with id 3, and the history reads cat, dog.
     */
    public static Observable<BaseResponse> saveKeyword(final String keyword) {
        return write(db -> {
            db.delete("search", "keyword=?", new String[]{keyword});
            ContentValues values = new ContentValues();
            values.put("keyword", keyword);
            db.insert("search", null, values);
        });
    }

    public static Observable<SearchWordsResponse> loadHistory() {
        return Observable.create(new Observable.OnSubscribe<SearchWordsResponse>() {
            @Override
            public void call(Subscriber<? super SearchWordsResponse> subscriber) {
                SQLiteDatabase db = null;
                Cursor cursor = null;
                try {
                    db = DatabaseManager.getInstance().getReadableDatabase();
                    // Highest ids first, at most 10, so only the ten most recently saved keywords
                    // come back.
                    cursor = db.rawQuery("select keyword from search order by id desc limit 10", null);
                    List<String> words = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        words.add(cursor.getString(0));
                    }
                    SearchWordsResponse response = new SearchWordsResponse();
                    response.setResultCode("200");
                    response.setWords(words);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // This catches failures both from opening the database and from the query. If
                    // opening fails, db stays null and nothing is closed below.
                    subscriber.onError(e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                }
            }
        });
    }

    public static Observable<BaseResponse> clearHistory() {
        // A null where clause deletes every row.
        return write(db -> db.delete("search", null, null));
    }

    /** Runs one change on the writable database and answers 200, or the error it threw. */
    private static Observable<BaseResponse> write(final Consumer<SQLiteDatabase> change) {
        // Runs change again on every subscription. An exception thrown by change reaches the
        // subscriber as onError, and the handle is still closed.
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                SQLiteDatabase db = null;
                try {
                    db = DatabaseManager.getInstance().getWritableDatabase();
                    change.accept(db);
                    BaseResponse response = new BaseResponse();
                    response.setResultCode("200");
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    if (db != null) {
                        db.close();
                    }
                }
            }
        });
    }
}
