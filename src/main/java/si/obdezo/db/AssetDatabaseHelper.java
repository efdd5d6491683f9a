/*
 * Wraps an SQLite database whose tables and rows are built from a raw SQL resource when the
 * database file is first created, and offers read and write helpers over those tables. Quiz
 * statistics and challenge progress are written through ContentValues inserts and updates. The
 * quiz-content readers build SELECT text by joining an optional `_id` bound taken from Settings
 * with a caller-supplied tail such as a LIMIT clause. Every list reader maps cursor columns by
 * position starting at index 1, so each entity depends on its table's column order. Each of the
 * four writer methods closes the database when done, and the next call reopens it through
 * getWritableDatabase or getReadableDatabase.
 */
package si.obdezo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import si.obdezo.R;
import si.obdezo.entity.Challenge;
import si.obdezo.entity.NHL_Player;
import si.obdezo.entity.NHL_coy;
import si.obdezo.entity.Nhl_awarded_player;
import si.obdezo.entity.Nhl_finals_mvp;
import si.obdezo.entity.Nhl_legends;
import si.obdezo.entity.Nhl_roy;
import si.obdezo.entity.Nhl_team;
import si.obdezo.entity.Nhl_teams_finals;
import si.obdezo.entity.QuizStats;
import si.obdezo.quiz.logic.Settings;

public class AssetDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept so onCreate can open the raw SQL resource, which runs after construction when the
     * database is first opened.
     */
    private Context context;
    private String dbName;

    /**
     * Uses schema version 1 and no custom cursor factory.
     */
    public AssetDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.dbName = databaseName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The whole creation script comes from this one raw resource, so table layouts and
            // seed rows are set entirely by its contents.
            InputStream insertsStream = context.getResources().openRawResource(R.raw.nhlteam);
            BufferedReader insertReader = new BufferedReader(new InputStreamReader(insertsStream));

            // Each line is taken as one complete SQL statement, so a statement spread over several
            // lines would be split and fail.
            while (insertReader.ready()) {
                try {
                    String insertStmt = insertReader.readLine();
                    // Trimming drops leading and trailing whitespace, such as a stray carriage
                    // return, before the statement is executed.
                    db.execSQL(insertStmt.trim());
                } catch (SQLException e) {
                    // A failing statement is only logged, so the loop goes on and the remaining
                    // lines still run.
                    Log.e("Error db", e.getMessage());
                }
            }
            insertReader.close();
        } catch (IOException e) {
            // Because the IOException is not rethrown, onCreate returns normally and the
            // statements already executed stay in the new database.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Marks as done every challenge row whose number matches, and returns how many rows changed,
     * which is 0 when no row has that number.
     */
    public int updateChallenges(int number) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("done", 1);

        // The number is passed as a bound argument, so it is matched against the stored value
        // without being spliced into the SQL text.
        int ret = db.update("challenge", values, "number = ?",
                new String[]{String.valueOf(number)});
        db.close();

        return ret;
    }


    /**
     * Removes every row of quizStats, which leaves the table itself in place.
     */
    public void deleteAllQuizzesData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("quizStats", null, null);
        db.close();
    }

    /**
     * Keeps the challenge rows and clears progress by setting done back to 0 on all of them.
     */
    public void deleteAllChallenges() {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("done", 0);
        db.update("challenge", values, null, null);
        db.close();
    }

    /**
     * A non-null, non-empty sql replaces the default query. Its result must keep the quizStats
     * column positions: index 1 correct, 2 incorrect, 3 in-a-row, 4 level, 5 date, 6 bonus, with
     * index 0 never read.
     */
    public List<QuizStats> getAllQuizes(String sql) {
        List<QuizStats> ret = new ArrayList<QuizStats>();


        String query = "SELECT * FROM quizStats";
        if (sql != null && !"".equals(sql)) {
            query = sql;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst returns false on an empty result, so no rows means an empty list and never
        // an exception.
        if (cursor.moveToFirst()) {
            do {
                QuizStats c = new QuizStats();
                c.setCorrect(cursor.getInt(1));
                c.setInCorrect(cursor.getInt(2));
                c.setInARow(cursor.getInt(3));
                c.setLevel(cursor.getString(4));
                c.setDate(cursor.getString(5));
                c.setBonus(cursor.getInt(6));

                ret.add(c);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ret;
    }

    /**
     * A custom sql must return columns in challenge order: index 1 text, 2 number, 3 type, 4 done;
     * index 0 is skipped.
     */
    public List<Challenge> getAllChallenges(String sql) {
        List<Challenge> ret = new ArrayList<Challenge>();


        String query = "SELECT * FROM challenge";
        if (sql != null && !"".equals(sql)) {
            query = sql;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Challenge c = new Challenge();
                c.setText(cursor.getString(1));
                c.setNumber(cursor.getInt(2));
                c.setType(cursor.getInt(3));
                // The stored integer becomes a boolean, so 1 or any other positive value means
                // done and 0 or a negative value means not done.
                c.setDone(cursor.getInt(4) > 0);
                ret.add(c);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ret;
    }

    /**
     * Appends one quizStats row stamped with today's date; the row id is left to the database.
     */
    public void addNewQuizzStats(int numbOfCorrects, int numberOfIncorrects, int inARow, String level, int bonus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("correct", numbOfCorrects);
        values.put("incorrect", numberOfIncorrects);
        values.put("inarow", inARow);
        values.put("level", level);
        values.put("bonus", bonus);
        // Stays null if formatting throws, in which case the date column is stored as NULL.
        String date_ = null;
        try {
            // The pattern gives a four-digit year, then the month and day each padded to two
            // digits, joined by hyphens.
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
            date_ = dt.format(new Date());
        } catch (Exception ex) {

        }
        values.put("date", date_);
        db.insert("quizStats", null, values);
        db.close();
    }


    /**
     * The limit string is appended verbatim after the ORDER BY. For example, "LIMIT 5" gives
     * "SELECT * FROM nhl_finals_team Order by random() LIMIT 5", and an empty string returns every
     * row in random order.
     */
    public List<Nhl_teams_finals> getAllNBAFinalsTeams(String limit) {
        List<Nhl_teams_finals> ret = new ArrayList<Nhl_teams_finals>();
        String query = "SELECT * FROM nhl_finals_team Order by random() " + limit;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Nhl_teams_finals t = new Nhl_teams_finals();
                t.setFinals(cursor.getInt(1));
                t.setTeamName(cursor.getString(2));
                t.setWins(cursor.getInt(3));
                t.setLosses(cursor.getInt(4));
                t.setProcentage(cursor.getInt(5));
                t.setAppereances(cursor.getString(6));
                ret.add(t);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The rows arrive in random order from SQLite and are then shuffled again in memory before
        // being returned.
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * Returns up to the limit's count of nhl_team rows in random order, mapping columns 1 to 5 to
     * name, team, city, stadium and division.
     */
    public List<Nhl_team> getAllNba_team(String limit) {
        List<Nhl_team> ret = new ArrayList<Nhl_team>();
        String query = "SELECT * FROM nhl_team Order by random() " + limit;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Nhl_team t = new Nhl_team();
                t.setName(cursor.getString(1));
                t.setTeam(cursor.getString(2));
                t.setCity(cursor.getString(3));
                t.setStadium(cursor.getString(4));
                t.setDivision(cursor.getString(5));
                ret.add(t);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Collections.shuffle(ret);
        return ret;
    }

    public List<Nhl_finals_mvp> getAllNba_finals_mvp(String limit, Settings settings) {
        List<Nhl_finals_mvp> ret = new ArrayList<Nhl_finals_mvp>();
        // Uses <=, whereas the other season-bounded queries use <. With season_from 30, a row
        // whose _id is 30 is kept here but dropped by the nhl_coy, nhl_roy, nhl_goaly, nhl_doy and
        // nhl_mvp queries.
        String query = "SELECT * FROM nhl_finals_mvp where _id <=" + settings.getSeason_from() + " Order by random() " + limit;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Nhl_finals_mvp t = new Nhl_finals_mvp();
                t.setYear(cursor.getString(1));
                t.setTeam_win(cursor.getString(2));
                t.setTeam_lost(cursor.getString(3));
                t.setMvp(cursor.getString(4));
                ret.add(t);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * When an SQLException is thrown, the list holds the rows read before the failure, and the
     * cursor is closed if rawQuery had returned one.
     */
    public List<Nhl_legends> getAllNBA_legends(String limit) {
        List<Nhl_legends> ret = new ArrayList<Nhl_legends>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM nhl_legends Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    Nhl_legends p = new Nhl_legends();
                    p.setNumber(cursor.getInt(1));
                    p.setPlayer(cursor.getString(2));
                    p.setNickname(cursor.getString(3));
                    p.setTeam(cursor.getString(4));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        // cursor is still null when the exception comes before rawQuery returns, so the check
        // prevents a NullPointerException.
        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * Keeps only rows whose _id is strictly below season_from, then applies the caller's limit
     * tail.
     */
    public List<NHL_coy> getAllNba_coy(String limit, Settings settings) {
        List<NHL_coy> ret = new ArrayList<NHL_coy>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM nhl_coy WHERE _id <" + settings.getSeason_from() + " Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    NHL_coy p = new NHL_coy();
                    p.setYear(cursor.getString(1));
                    p.setCoach(cursor.getString(2));
                    p.setTeam(cursor.getString(3));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * Maps columns 1 to 3 to year, rookie and team for rows whose _id is strictly below
     * season_from.
     */
    public List<Nhl_roy> getAllNba_roy(String limit, Settings settings) {
        List<Nhl_roy> ret = new ArrayList<Nhl_roy>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM nhl_roy where _id <" + settings.getSeason_from() + " Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    Nhl_roy p = new Nhl_roy();
                    p.setYear(cursor.getString(1));
                    p.setRookie(cursor.getString(2));
                    p.setTeam(cursor.getString(3));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * The query applies no _id bound, so every Player row can be chosen regardless of the season
     * setting.
     */
    public List<NHL_Player> getAllNba_players(String limit, Settings settings) {
        List<NHL_Player> ret = new ArrayList<NHL_Player>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM Player Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    NHL_Player p = new NHL_Player();
                    p.setNumber(cursor.getInt(1));
                    p.setName(cursor.getString(2));
                    p.setTeam(cursor.getString(3));
                    // Column 4 is read as a floating-point value, unlike the integer and text
                    // columns the other readers use.
                    p.setFactor(cursor.getDouble(4));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * Returns the integer in the first column of the first row. The query must yield at least one
     * row, as "SELECT COUNT(*) FROM challenge" always does even when the table is empty.
     */
    public int countQueryResult(String sql) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mCount = db.rawQuery(sql, null);
        mCount.moveToFirst();
        int count = mCount.getInt(0);
        mCount.close();
        return count;
    }


    /**
     * Closes the database this helper has open; a later read or write call opens it again.
     */
    public void closeDB() {
        this.close();
    }

    /**
     * nhl_goaly, nhl_doy and nhl_mvp share one row shape, so the three readers all build
     * Nhl_awarded_player from year, player and team in columns 1 to 3.
     */
    public List<Nhl_awarded_player> getAllNba_goally(String limit, Settings settings) {
        List<Nhl_awarded_player> ret = new ArrayList<Nhl_awarded_player>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM nhl_goaly  WHERE _id <" + settings.getSeason_from() + " Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    Nhl_awarded_player p = new Nhl_awarded_player();
                    p.setYear(cursor.getString(1));
                    p.setPlayer(cursor.getString(2));
                    p.setTeam(cursor.getString(3));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * Same mapping and strict _id bound as the nhl_goaly reader, applied to nhl_doy.
     */
    public List<Nhl_awarded_player> getAllNba_doy(String limit, Settings settings) {
        List<Nhl_awarded_player> ret = new ArrayList<Nhl_awarded_player>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM nhl_doy WHERE _id <" + settings.getSeason_from() + " Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    Nhl_awarded_player p = new Nhl_awarded_player();
                    p.setYear(cursor.getString(1));
                    p.setPlayer(cursor.getString(2));
                    p.setTeam(cursor.getString(3));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }

    /**
     * Same mapping and strict _id bound as the nhl_goaly reader, applied to nhl_mvp; on an
     * SQLException it returns the rows gathered so far, shuffled.
     */
    public List<Nhl_awarded_player> getAllNba_mvp(String limit, Settings settings) {
        List<Nhl_awarded_player> ret = new ArrayList<Nhl_awarded_player>();

        Cursor cursor = null;
        try {
            String query = "SELECT * FROM nhl_mvp WHERE _id <" + settings.getSeason_from() + " Order by random() " + limit;

            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    Nhl_awarded_player p = new Nhl_awarded_player();
                    p.setYear(cursor.getString(1));
                    p.setPlayer(cursor.getString(2));
                    p.setTeam(cursor.getString(3));
                    ret.add(p);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        Collections.shuffle(ret);
        return ret;
    }
}
