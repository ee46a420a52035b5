/*
 * Wraps either a cookie string or Room's WorkDatabase_Impl, and the two fields hold different
 * types in each role. In the cookie role, parseCookies splits the string on ';' and groups each
 * cookie with the Path and Domain parts that follow it. It returns one header string per cookie
 * and overwrites domain with the first Domain value seen. In the database role, source is the
 * database and domain is an insertion adapter for the WorkName table, used by insert.
 * getNamesForWorkSpecId reads names back with a pooled query.
 */
package app.network;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.pelvivio.link.common.feature.view.webview.AlkCookieItemEntity;

import android.database.Cursor;
import android.util.Log;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One object serves two roles, chosen by the constructor. Built from a cookie string, it supports
 * only parseCookies. Built from a WorkDatabase_Impl, it supports only insert and getNamesForWorkSpecId. Calling the
 * other side fails on the casts of source or domain.
 */
public final class CookieExtractor {
    /**
     * Holds either the cookie String or the WorkDatabase_Impl, depending on the constructor.
     */
    public final Object source;
    /**
     * In the cookie role this is a domain string, set at construction and replaced by
     * parseCookies. In the database role it is the EntityInsertionAdapter<WorkName>.
     */
    public Object domain;

    public CookieExtractor(String cookieString) {
        Intrinsics.checkNotNullParameter(cookieString, "cookieString");
        this.source = cookieString;
        // This default lasts only until parseCookies runs. parseCookies always replaces it, using
        // a different fallback when no Domain part exists.
        this.domain = ".booking-portal.example";
    }

    public final void insert(WorkName workName) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.source;
        // This blocking call is rejected inside a suspending transaction. The explicit begin/end
        // pair makes the insert atomic, and endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached, for example when the adapter throws.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            EntityInsertionAdapter<WorkName> insertionAdapter = (EntityInsertionAdapter<WorkName>) domain;
            insertionAdapter.insert(workName);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final ArrayList getNamesForWorkSpecId(String id) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.source;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1);
        // A null id binds SQL NULL, and work_spec_id=NULL is never true, so the result is then an
        // empty list.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Capacity comes from getCount. Each row adds its name, or null for a NULL column, in
            // cursor order; no rows gives an empty list.
            ArrayList names = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                names.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return names;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading throws,
            // so statement must not be used afterwards.
            cursor.close();
            statement.release();
        }
    }

    public CookieExtractor(WorkDatabase_Impl database) {
        this.source = database;
        // INSERT OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing, so
        // such a duplicate is dropped without an error.
        this.domain = new EntityInsertionAdapter<WorkName>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WorkName entity) {
                // Values bind in the query's column order: name first, then work_spec_id.
                statement.bindString(1, entity.getName());
                statement.bindString(2, entity.getWorkSpecId());
            }
        };
    }

    /**
     * Example: "a=1; Path=/; Domain=.x.test; b=2" gives the parts "a=1", "Path=/",
     * "Domain=.x.test" and "b=2". "a=1" starts a cookie, and Path and Domain attach to it whole.
     * "b=2" flushes a's header and starts its own cookie, and the end flushes b. This returns two
     * headers, when buildCookieHeader returns non-null, and sets domain to ".x.test".
     */
    public final ArrayList parseCookies() {
        ArrayList cookies = new ArrayList<>();
        // Limit 0 splits on every ';' and each part is trimmed before matching. A trailing ';'
        // leaves an empty part, which starts a cookie named "" below.
        Iterable parts = StringsKt.split((String) source, new String[]{";"}, false, 0);
        ArrayList trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            trimmedParts.add(StringsKt.trim((CharSequence) part).toString());
        }
        CookieResultHandler current = null;
        String currentName = null;
        Object cookieDomain = null;
        for (String part : (ArrayList<String>) trimmedParts) {
            Locale locale = Locale.ROOT;
            // A part that does not start with an attribute keyword (compared lowercased in
            // Locale.ROOT) starts a new cookie. The bare flags Secure and HttpOnly match only whole,
            // so a cookie whose name begins with those words still starts a new cookie.
            if (!part.toLowerCase(locale).startsWith("path=")
                    && !part.toLowerCase(locale).startsWith("domain=")
                    && !part.toLowerCase(locale).startsWith("samesite=")
                    && !part.toLowerCase(locale).startsWith("expires=")
                    && !part.toLowerCase(locale).equals("secure")
                    && !part.toLowerCase(locale).startsWith("max-age=")
                    && !part.toLowerCase(locale).equals("httponly")) {
                // Only the cookie name is logged, never its value
                int separator = part.indexOf('=');
                // A part with no '=' uses the whole part as the name.
                String propertyName = separator < 0 ? part : part.substring(0, separator);
                Log.d("CCMCookieExtractor", "newProperty = " + propertyName);
                // The previous cookie is flushed before a new one starts; a null header is
                // dropped.
                if (current != null) {
                    String header = current.buildCookieHeader();
                    if (header != null) {
                        cookies.add(header);
                    }
                }
                // The whole part, value included, goes to setName, while currentName keeps just
                // the name for the logs.
                current = new CookieResultHandler(0);
                ((AlkCookieItemEntity) current.obj).setName(part);
                currentName = propertyName;
            } else {
                // An attribute that arrives before any cookie is logged and then ignored, because
                // current is null.
                String label = currentName == null ? "unkonw property" : currentName;
                Log.d("CCMCookieExtractor", label + "'s keyword:[" + part + "]");
                // Only Path and Domain are stored, each as the whole part including the keyword.
                // SameSite, Expires, Secure, Max-Age and HttpOnly are only logged.
                if (part.toLowerCase(locale).startsWith("path=")) {
                    if (current != null) {
                        ((AlkCookieItemEntity) current.obj).setPath(part);
                    }
                } else if (part.toLowerCase(locale).startsWith("domain=")) {
                    if (current != null) {
                        ((AlkCookieItemEntity) current.obj).setDomain(part);
                    }
                    // Only the first Domain value across all cookies is kept for the domain field.
                    // Limit 2 keeps any later '=' inside the value, and "Domain=" yields an empty
                    // string.
                    if (cookieDomain == null) {
                        List pieces = StringsKt.split(part, new String[]{"="}, false, 2);
                        if (pieces.size() >= 2) {
                            cookieDomain = pieces.get(1);
                        }
                    }
                } else if (!part.toLowerCase(locale).startsWith("samesite=")
                        && !part.toLowerCase(locale).startsWith("expires=")
                        && !part.toLowerCase(locale).startsWith("secure")) {
                    String lowered = part.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
                    StringsKt.startsWith(lowered, "httponly", false);
                }
            }
        }
        // Flushes the last cookie, which no following name part would otherwise close.
        if (current != null) {
            String header = current.buildCookieHeader();
            if (header != null) {
                cookies.add(header);
            }
        }
        String resolvedDomain = (String) cookieDomain;
        // With no Domain part anywhere, domain gets this fixed fallback rather than the
        // constructor's default.
        domain = resolvedDomain == null ? ".main-site.example" : resolvedDomain;
        return cookies;
    }
}
