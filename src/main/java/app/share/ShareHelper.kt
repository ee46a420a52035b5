package app.share

/**
 * The photo viewer's share helper (FragmentServiceSupplier kind 0); the share itself (the picture
 * written to the cache and offered to the share sheet) runs inline in ActionDispatcher kind 0.
 */
class ShareHelper
