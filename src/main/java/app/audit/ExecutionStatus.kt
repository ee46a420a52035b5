package app.audit

/** How the audited action ended. */
enum class ExecutionStatus { SUCCESS, FAILURE }
