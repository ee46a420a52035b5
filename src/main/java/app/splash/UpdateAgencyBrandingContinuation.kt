/*
 * Suspends while the splash view model refreshes its agency data.
 */
package app.splash

import com.pelvivio.link.splash.SplashVM

suspend fun updateAgencyBranding(viewModel: SplashVM) {
    viewModel.agencyRepository.refreshAgency()
}
