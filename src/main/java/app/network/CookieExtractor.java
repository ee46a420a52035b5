package app.network;

import Ca.n_2;

import P1.WorkName;
import P1.WorkNameDao;
import P1.r;

import Qa.Intrinsics;

import com.pelvivio.link.common.feature.view.webview.AlkCookieItemEntity;

import gc.m_2;
import gc.q_2;

import handlers.StringUtils;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One object serves two roles, chosen by the constructor. Built from a cookie string, it supports
 * only parseCookies. Built from a WorkDatabase_Impl, it supports only insert and b. Calling the
 * other side fails on the casts of source or domain.
 */
public final class CookieExtractor implements WorkNameDao {
    public final Object source;
    public Object domain;

    public CookieExtractor(String cookieString) {
        Intrinsics.f(cookieString, "cookieString");
        this.source = cookieString;
        // This placeholder domain is always overwritten by parseCookies.
        this.domain = ".booking-portal.example";
    }

    @Override
    public final void insert(WorkName workName) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.source;
        // endTransaction in the finally rolls the insert back unless setTransactionSuccessful was
        // reached.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            r insertionAdapter = (r) domain;
            insertionAdapter.i(workName);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList b(String id) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.source;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1);
        // A null id binds SQL NULL. "work_spec_id = NULL" never matches, so the list comes back
        // empty.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = b5.c_2.h(database, statement);
        try {
            ArrayList names = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name column yields a null entry rather than being skipped.
                names.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return names;
        } finally {
            // Cursor and statement are released even if reading throws.
            cursor.close();
            statement.j();
        }
    }

    public CookieExtractor(WorkDatabase_Impl database) {
        this.source = database;
        this.domain = new r(database);
    }

    public final ArrayList parseCookies() {
        ArrayList cookies = new ArrayList<>();
        Iterable parts = q_2.e0((String) source, new String[]{";"}, 6);
        ArrayList trimmedParts = new ArrayList<>(n_2.y(parts, 10));
        for (String part : (Iterable<String>) parts) {
            trimmedParts.add(q_2.l0(part).toString());
        }
        CookieResultHandler current = null;
        String currentName = null;
        Object cookieDomain = null;
        for (String part : (ArrayList<String>) trimmedParts) {
            Locale locale = Locale.ROOT;
            // A part that does not start with an attribute keyword (compared lowercased in
            // Locale.ROOT) starts a new cookie. Matching is by prefix, so a part beginning with
            // "secure" or "httponly" is always read as an attribute.
            if (!StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "path=")
                    && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "domain=")
                    && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "samesite=")
                    && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "expires=")
                    && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "secure")
                    && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "httponly")) {
                // Only the cookie name is logged, never its value
                int separator = part.indexOf('=');
                String propertyName = separator < 0 ? part : part.substring(0, separator);
                Log.d("CCMCookieExtractor", "newProperty = " + propertyName);
                // Flush the previous cookie before starting the next one; a null header drops it.
                if (current != null) {
                    String header = current.buildCookieHeader();
                    if (header != null) {
                        cookies.add(header);
                    }
                }
                // The whole part, value included, becomes the name, e.g. "sid=abc". Only "sid"
                // goes to the log.
                current = new CookieResultHandler(0);
                ((AlkCookieItemEntity) current.target).setName(part);
                currentName = propertyName;
            } else {
                String label = currentName == null ? "unkonw property" : currentName;
                Log.d("CCMCookieExtractor", label + "'s keyword:[" + part + "]");
                if (StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "path=")) {
                    // Attributes seen before any cookie name have no cookie to attach to and are
                    // dropped.
                    if (current != null) {
                        ((AlkCookieItemEntity) current.target).setPath(part);
                    }
                } else if (StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "domain=")) {
                    if (current != null) {
                        ((AlkCookieItemEntity) current.target).setDomain(part);
                    }
                    // Only the first Domain attribute sets the extractor's domain, even across
                    // cookies. For example, "a=1; Domain=.x.example; b=2; Domain=.y.example"
                    // leaves ".x.example".
                    if (cookieDomain == null) {
                        List pieces = q_2.e0(part, new String[]{"="}, 2);
                        if (pieces.size() >= 2) {
                            cookieDomain = pieces.get(1);
                        }
                    }
                } else if (!StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "samesite=")
                        && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "expires=")
                        && !StringUtils.lowercaseStartsWith(part, locale, "toLowerCase(...)", "secure")) {
                    String lowered = part.toLowerCase(locale);
                    Intrinsics.e(lowered, "toLowerCase(...)");
                    m_2.M(lowered, "httponly");
                }
            }
        }
        // Without this final flush the last cookie would be lost.
        if (current != null) {
            String header = current.buildCookieHeader();
            if (header != null) {
                cookies.add(header);
            }
        }
        String resolvedDomain = (String) cookieDomain;
        // Falls back to this value when no Domain attribute was present.
        domain = resolvedDomain == null ? ".main-site.example" : resolvedDomain;
        return cookies;
    }
}
