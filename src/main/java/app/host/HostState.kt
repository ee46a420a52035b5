package app.host

/** What a [Host] does on back: its back-navigation provider (app/provider ProviderFactory kind 5 builds it). */
class HostState(val backNavigateProvider: () -> Boolean)
