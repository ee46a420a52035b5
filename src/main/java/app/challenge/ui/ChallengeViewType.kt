package app.challenge.ui

/** The cells of a challenge grid: a challenge card, or the "view more" cell. */
enum class ChallengeViewType { DEFAULT, EXPAND }
