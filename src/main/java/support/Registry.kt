package support

/**
 * What CookieResultHandler's kind 4 starts out holding (its other kinds hold a cookie item, a
 * repository or a label). Nothing reads it yet, so it has no members.
 */
class Registry
