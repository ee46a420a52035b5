package com.pelvivio.link.splash

/** Where the splash sends the user: choose a region and agency, sign in, or the home screen. */
enum class LaunchResult {
    SELECT_AGENCY,
    LOGIN,
    HOME,
}
