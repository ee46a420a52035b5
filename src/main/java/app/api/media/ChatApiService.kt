package app.api.media

/** The chat media service (FragmentServiceSupplier kind 1); its callers call no endpoint of it. */
interface ChatApiService
